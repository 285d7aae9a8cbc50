/*
 * Reacts to the background-notification checkbox being toggled. It starts or stops a background
 * service chosen by a string resource, updates the checkbox summary, and saves the new value under
 * "bgnotification" in the app's shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2880658.CheckNewService;
import cn.zhui.client2880658.LocalSettingsActivity;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	public BackgroundNotifyChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference){this.activity = activity;this.preference = preference;}
	public final boolean onPreferenceChange(Preference preference,Object o2) {
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2880658_preferences",
				Context.MODE_PRIVATE).edit();
		// o2 is the proposed new checked state, cast straight to Boolean.
		if ((Boolean) o2) {
			// The service is chosen by comparing a string resource against "http" and "socket". If
			// it matches neither, no service is started or stopped, but the summary and the saved
			// flag still change.
			if (activity.getString(0x7f07021d).equals("http"))
				activity.startService(new Intent(activity,
						CheckNewService.class));
			if (activity.getString(0x7f07021d).equals("socket"))
				activity.startService(new Intent(activity,
						TuisongService.class));
			this.preference
					.setSummary(activity.getString(0x7f07009a));
			editor.putBoolean("bgnotification", true);
			// commit writes the preference synchronously before the method returns.
			editor.commit();
		} else {
			if (activity.getString(0x7f07021d).equals("http"))
				activity.stopService(new Intent(activity,
						CheckNewService.class));
			if (activity.getString(0x7f07021d).equals("socket"))
				activity.stopService(new Intent(activity,
						TuisongService.class));
			this.preference
					.setSummary(activity.getString(0x7f07009b));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the CheckBoxPreference accept and store the new state as well.
		return true;
	}
}
