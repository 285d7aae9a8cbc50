package unnamed;

import android.content.SharedPreferences;

/** Writes single preferences, each stored as soon as it is put. */
final class PrefsEditor
{
  private SharedPreferences preferences;

  PrefsEditor(SharedPreferences preferences)
  {
    this.preferences = preferences;
  }

  void putString(String key, String value)
  {
    this.preferences.edit().putString(key, value).commit();
  }

  void putBoolean(String key, boolean value)
  {
    this.preferences.edit().putBoolean(key, value).commit();
  }
}
