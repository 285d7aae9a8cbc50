/*
 * Handles a new start-time choice by showing it as the summary with a fixed string resource
 * appended. It saves the value under "starttime" in the app's shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2880658.LocalSettingsActivity;

public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference preference){this.activity = activity;this.preference = preference;}
	public final boolean onPreferenceChange(Preference preference,Object o2) {
		this.preference.setSummary((String)o2+activity.getString(0x7f070015));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2880658_preferences",
				Context.MODE_PRIVATE).edit();
		editor.putString("starttime",(String)o2);
		editor.commit();
		// The value arrives as a String, as ListPreference supplies; returning true lets the
		// preference store it too.
		return true;
	}
}
