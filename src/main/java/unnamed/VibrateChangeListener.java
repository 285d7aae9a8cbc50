/*
 * Handles the vibrate checkbox by setting the summary to one of two strings according to the new
 * checked state. It saves that state under "vibrate" in the app's shared preferences and returns
 * true, so the preference keeps the change too.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2880658.LocalSettingsActivity;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference){this.activity = activity;this.preference = preference;}
	public final boolean onPreferenceChange(Preference preference,Object o2) {
		this.preference
		.setSummary((Boolean) o2 ? activity.getString(0x7f07009a)
				: activity.getString(0x7f07009b));
		
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2880658_preferences",
				Context.MODE_PRIVATE).edit();
		editor.putBoolean("vibrate",(Boolean) o2);
		editor.commit();
		return true;
	}
}
