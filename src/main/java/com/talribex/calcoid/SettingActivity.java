/*
 * Shows two check boxes bound to stored settings: full screen is kept in SettingsStore as 1 or 0,
 * and the tracking opt-out as a boolean in the default shared preferences. Each box is loaded
 * first and only then listened to, and each change is written at once.
 */
package com.talribex.calcoid;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.talribex.calcoid.common.SettingsStore;

/**
 * The settings that the app reads: full screen, and opting out of usage tracking.
 */
public class SettingActivity extends Activity implements CompoundButton.OnCheckedChangeListener {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		final CheckBox fullScreen = (CheckBox) findViewById(R.id.setting_chkFullScreen);
		final CheckBox tracking = (CheckBox) findViewById(R.id.setting_chkTracking);
		// A missing value counts as checked for full screen (default 1) and as unchecked for
		// tracking (default false).
		fullScreen.setChecked(SettingsStore.getInt(this, "full_screen", 1) == 1);
		tracking.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("trackingPreference", false));
		// The listeners are attached after the initial setChecked calls, so loading the boxes
		// writes nothing back.
		fullScreen.setOnCheckedChangeListener(this);
		tracking.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(final CompoundButton button, final boolean checked) {
		// Any box other than full screen is taken to be the tracking box.
		if (button.getId() == R.id.setting_chkFullScreen)
			SettingsStore.putInt(this, "full_screen", checked ? 1 : 0);
		else
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("trackingPreference", checked).commit();
	}
}
