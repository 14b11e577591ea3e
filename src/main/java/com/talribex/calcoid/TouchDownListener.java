/*
 * Feeds every touch on the menu to the activity's gestureDetector, whose GestureListener closes
 * the menu on a downward fling.
 */
package com.talribex.calcoid;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the menu's touches to the gesture detector and keeps them from the keys below.
 */
final class TouchDownListener implements View.OnTouchListener {
	private final CalcoidActivity activity;

	TouchDownListener(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		activity.gestureDetector.onTouchEvent(event);
		// Consuming even the down event keeps the rest of the gesture coming to this listener.
		return true;
	}
}
