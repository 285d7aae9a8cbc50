/*
 * Handles a change of the interval list preference in LocalSettingsActivity. It looks up the
 * chosen value among the activity's intervalValues and shows the name at the same position as the
 * summary. It saves the raw value under "interval" in the app's named preferences file. When
 * string resource 2131165725 reads "http", it also stops and restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2880658.CheckNewService;
import cn.zhui.client2880658.LocalSettingsActivity;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener{

	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public IntervalPreferenceListener(LocalSettingsActivity activity,ListPreference preference){
		this.activity=activity;
		this.preference=preference;
	}
	

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue){
		
		int i=0;
		// Only three entries are searched, and the index of the match selects the name; for
		// example, a match at index 1 shows intervalNames[1].
		for(i=0;i<3;i++){
			
			
			if(this.activity.intervalValues[i].equals(newValue)){
				
				break;
			}
			
		}
		this.preference.setSummary(this.activity.intervalNames[i]);
		
		SharedPreferences preferences=this.activity.getSharedPreferences("cn.zhui.client2880658_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=preferences.edit();
		editor.putString("interval", (String)newValue);
		// commit writes synchronously, so the value is saved before the service is restarted.
		editor.commit();
		
		
		//重新开启检查服务
		if(this.activity.getString(2131165725).equals("http")){
			
			//如果正在run，那么先停掉这个线程，然后再开启
		    this.activity.stopService(new Intent(this.activity,CheckNewService.class));
			this.activity.startService(new Intent(this.activity,CheckNewService.class));
			
			
		}
		
		
		
		
		// Returning true also lets the preference store the new value itself.
		return true;
	}

}
