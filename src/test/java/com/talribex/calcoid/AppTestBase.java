/*
 * A test base that starts the real activity under Robolectric, presses keys by their label and
 * reads the display. Every press is followed by draining the main looper, so posted work has run
 * before the next step.
 */
package com.talribex.calcoid;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts CalcoidActivity as the app does and presses its keys by the text on them.
 */
@RunWith(RobolectricTestRunner.class)
abstract class AppTestBase {
	CalcoidActivity activity;

	CalcoidActivity start() {
		// setup() runs the activity through create, start and resume, and the idle afterwards runs
		// anything the start posted, such as handler messages.
		activity = Robolectric.buildActivity(CalcoidActivity.class).setup().get();
		idle();
		return activity;
	}

	void press(final String... keys) {
		for (final String key : keys) {
			final View view = Launch.find(activity.getWindow().getDecorView(), key);
			// The failure message names the label that matched no view.
			assertNotNull("key " + key, view);
			view.performClick();
			idle();
		}
	}

	String display() {
		return ((TextView) activity.findViewById(R.id.Scienific_Activity_edtCalc)).getText().toString();
	}

	static void idle() {
		// Runs the tasks queued on the main looper, including adHandler's messages, before the
		// test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
