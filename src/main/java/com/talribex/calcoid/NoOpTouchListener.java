/*
 * A touch listener that answers true to every event and keeps no state.
 */
package com.talribex.calcoid;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes every touch on the display, so it shows no cursor and opens no soft keyboard.
 */
final class NoOpTouchListener implements View.OnTouchListener {
	/** The activity that the caller hands in is not needed: every touch is taken as it is. */
	NoOpTouchListener(CalcoidActivity activity) { }

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// Because even ACTION_DOWN is consumed, the view never starts its own press, focus or long
		// click.
		return true;
	}
}
