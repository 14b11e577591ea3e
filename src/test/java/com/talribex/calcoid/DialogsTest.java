/*
 * Drives the activity's dialogs and the settings screen through real button clicks, and checks
 * what each leaves in shared preferences, in GoogleAnalytics and in the started intents.
 * Preferences persist across start() calls within a test, which is what lets each test check
 * behaviour on the next launch. ShadowDialog.getLatestDialog returns the last dialog ever shown,
 * so a later assertFalse on isShowing means no new dialog appeared.
 */
package com.talribex.calcoid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.talribex.calcoid.common.CalcApplication;
import com.talribex.calcoid.common.SettingsStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DialogsTest extends AppTestBase {
	/**
	 * The application context, so the stored settings are the ones the activity and the
	 * application read.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	private static void click(final Dialog dialog, final String button) {
		// Finds the button by its text inside the dialog's window, clicks it and drains the main
		// looper.
		Launch.find(dialog.getWindow().getDecorView(), button).performClick();
		idle();
	}

	private void assertStorePageOpened(final Activity from) {
		final Intent store = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The package comes from CALC_PACKAGE, so this also pins that resource to the app's own
		// id.
		assertEquals("market://details?id=com.talribex.calcoid", store.getDataString());
	}

	@Test
	public void settingsScreenSetsFullScreenAndTracking() {
		// Marking the Christmas dialog as seen keeps it from covering the keys; the rating and
		// licence tests do the same.
		SettingsStore.putInt(app, "christmas_dialog", 1);
		start();
		// With full_screen unset (default 1), the navigation bar starts hidden.
		assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		activity.toggleMenu();
		press("Settings");
		final Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

		final Activity screen = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
		// The box starts checked from the default, so this click stores 0.
		Launch.find(screen.getWindow().getDecorView(), "Full screen").performClick();
		// Preferences hold their listeners weakly; the application's must survive a collection.
		System.gc();
		Launch.find(screen.getWindow().getDecorView(), "Opt out of usage tracking").performClick();
		assertEquals(0, SettingsStore.getInt(app, "full_screen", 1));
		// SettingActivity only writes trackingPreference, yet the GoogleAnalytics flag follows it.
		assertTrue(GoogleAnalytics.getInstance(app).appOptOut);

		// After a restart the stored choice still holds.
		GoogleAnalytics.getInstance(app).setAppOptOut(false);
		((CalcApplication) app).onCreate();
		// Running the application's onCreate again reapplies the stored preference.
		assertTrue(GoogleAnalytics.getInstance(app).appOptOut);

		start();
		// With full_screen set to 0, no system UI flag is set.
		assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility());
	}

	@Test
	public void ratingDialogAfterThreeDays() {
		SettingsStore.putInt(app, "christmas_dialog", 1);
		// Background 3 should colour the dialog's title with theme_selector_color3.
		SettingsStore.putInt(app, "background", 3);
		final SharedPreferences rater = app.getSharedPreferences("apprater", 0);
		// The first launch is set four days back, past the three days that the test name refers
		// to.
		rater.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 86400000L).commit();

		start();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app.getResources().getColor(R.color.theme_selector_color3),
				((TextView) dialog.findViewById(R.id.ratingbtn_txtTitle)).getCurrentTextColor());
		// Later only closes the dialog; dontshowagain stays false, so the next start asks again.
		click(dialog, "Later");
		assertFalse(dialog.isShowing());
		assertFalse(rater.getBoolean("dontshowagain", false));

		start();
		dialog = ShadowDialog.getLatestDialog();
		// Rate now opens the store and also stores dontshowagain.
		click(dialog, "Rate now");
		assertStorePageOpened(activity);
		assertFalse(dialog.isShowing());
		assertTrue(rater.getBoolean("dontshowagain", false));

		rater.edit().putBoolean("dontshowagain", false).commit();
		start();
		// No thanks stores the flag without opening the store, and the start after it shows
		// nothing new.
		click(ShadowDialog.getLatestDialog(), "No thanks");
		assertTrue(rater.getBoolean("dontshowagain", false));
		start();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void christmasDialogShowsOnce() {
		// Nothing is stored for christmas_dialog, so this start shows the dialog.
		start();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		click(dialog, "OK");
		assertFalse(dialog.isShowing());
		assertEquals(1, SettingsStore.getInt(app, "christmas_dialog", 0));
		// OK also opened the menu on the theme strip, with backgroundScroll shown and
		// backgroundButton hidden.
		assertTrue(activity.mbMenuOpened);
		assertEquals(View.VISIBLE, activity.backgroundScroll.getVisibility());
		assertEquals(View.GONE, activity.backgroundButton.getVisibility());

		start();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// The value is reset to 0 to show the dialog once more and test Cancel, which stores 1 but
		// leaves the menu closed.
		SettingsStore.putInt(app, "christmas_dialog", 0);
		start();
		dialog = ShadowDialog.getLatestDialog();
		click(dialog, "Cancel");
		assertFalse(dialog.isShowing());
		assertEquals(1, SettingsStore.getInt(app, "christmas_dialog", 0));
		assertFalse(activity.mbMenuOpened);
	}

	@Test
	public void licenceDialogButtons() {
		SettingsStore.putInt(app, "christmas_dialog", 1);
		start();
		// Dialog id 0 is the licence dialog with its Buy app and Exit buttons.
		activity.showDialog(0);
		click(ShadowDialog.getLatestDialog(), "Buy app");
		assertStorePageOpened(activity);
		// RateAppClickListener leaves the dialog open, so the same dialog is still the latest one
		// for Exit.
		click(ShadowDialog.getLatestDialog(), "Exit");
		assertTrue(activity.isFinishing());
	}
}
