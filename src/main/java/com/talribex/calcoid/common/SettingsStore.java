/*
 * Reads and writes int settings in one private preferences file named by FILE; every call looks
 * the file up again, and every write is committed synchronously.
 */
package com.talribex.calcoid.common;

import android.content.Context;

/**
 * The app's own settings: background, full_screen, christmas_dialog.
 */
public final class SettingsStore {
	private static final String FILE = "settings";

	public static int getInt(final Context context, final String key, final int defaultValue) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(key, defaultValue);
	}

	public static void putInt(final Context context, final String key, final int value) {
		// commit blocks until the value is written, so the value is stored before the call
		// returns.
		context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
}
