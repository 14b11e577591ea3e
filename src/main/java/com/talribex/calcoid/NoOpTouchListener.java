package com.talribex.calcoid;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes every touch on the display, so it shows no cursor and opens no soft keyboard.
 */
final class NoOpTouchListener implements View.OnTouchListener {
	private final CalcoidActivity activity;

	NoOpTouchListener(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		return true;
	}
}
