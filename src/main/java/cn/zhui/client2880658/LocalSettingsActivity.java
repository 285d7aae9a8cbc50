/*
 * Shows the notification settings from the local_settings resource and keeps each one's summary
 * line in step with its value. onCreate loads the preferences and fills the interval arrays. Then,
 * for each of the five preferences, it sets the current summary and attaches a change listener
 * that is given both this activity and that preference.
 */
package cn.zhui.client2880658;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/** The notification settings: quiet hours, check interval, vibration and background checks. */
public final class LocalSettingsActivity extends PreferenceActivity
{
  // Parallel arrays of the interval's stored values and the names shown for them.
  public String[] intervalValues;
  public CharSequence[] intervalNames;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must come before the findPreference calls, which find nothing until this resource is loaded.
    addPreferencesFromResource(R.xml.local_settings);
    this.intervalValues = getResources().getStringArray(R.array.interval_values);
    this.intervalNames = getResources().getTextArray(R.array.interval_names);
    ListPreference start = (ListPreference)findPreference("starttime");
    // The summary is the stored hour followed by the hour label, such as "22" and then the label.
    start.setSummary(start.getValue() + getString(R.string.label_hour));
    start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
    ListPreference end = (ListPreference)findPreference("endtime");
    end.setSummary(end.getValue() + getString(R.string.label_hour));
    end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
    ListPreference interval = (ListPreference)findPreference("interval");
    // The interval shows its entry, the readable name, not the stored value.
    interval.setSummary(interval.getEntry());
    interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
    CheckBoxPreference vibrate = (CheckBoxPreference)findPreference("vibrate");
    // Each checkbox's summary is the on or off label, picked from its current checked state.
    vibrate.setSummary(vibrate.isChecked() ? R.string.label_on : R.string.label_off);
    vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
    CheckBoxPreference background = (CheckBoxPreference)findPreference("bgnotification");
    background.setSummary(background.isChecked() ? R.string.label_on : R.string.label_off);
    background.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, background));
  }
}
