/*
 * Static helpers shared across the app: an API-level check, the angle mode that the evaluator
 * reads, a factorial over doubles and a date-range test on formatted text.
 */
package com.talribex.calcoid.common;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CalcUtils {
	/** 0 for degrees, 1 for radians; read by the evaluator's trigonometric functions. */
	private static int angleMode;

	/** Whether the system bars can be hidden in immersive mode (API 19 and later). */
	public static boolean isImmersiveSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static void setAngleMode(final int mode) {
		angleMode = mode;
	}

	public static int getAngleMode() {
		return angleMode;
	}

	/** 1·2·…·n. */
	public static double factorial(final double n) {
		double result = 1;
		// The loop counts up from 2, so n = 3 gives 6, and n ≤ 1 (zero and negatives too) gives 1.
		// A fraction stops at its floor, so 2.5 gives 2, and past 170 the double overflows to
		// Infinity.
		for (double i = 2; i <= n; i++)
			result *= i;
		return result;
	}

	/** Whether today lies between the two yyyy-MM-dd dates, both included. */
	public static boolean isTodayBetween(final String from, final String to) {
		// Dates in this form sort as text.
		final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		// Both bounds must also be zero-padded yyyy-MM-dd text, or the text comparison does not
		// follow the calendar.
		return today.compareTo(from) >= 0 && today.compareTo(to) <= 0;
	}
}
