/*
 * Closes the open menu on a fling that is mostly downward, and leaves every other fling
 * unconsumed.
 */
package com.talribex.calcoid;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A downward fling on the open menu closes it.
 */
final class GestureListener extends GestureDetector.SimpleOnGestureListener {
	private final CalcoidActivity activity;

	GestureListener(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		// Screen y grows downward: vx = 200 with vy = 900 closes the menu, while vy = -900, an
		// upward fling, does not.
		if (activity.mbMenuOpened && velocityY > Math.abs(velocityX)) {
			activity.toggleMenu();
			return true;
		}
		return false;
	}
}
