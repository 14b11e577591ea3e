/*
 * Ends held-key deletion on finger up or cancel by clearing mbDelete and emptying delayHandler's
 * queue.
 */
package com.talribex.calcoid;

import android.view.MotionEvent;
import android.view.View;

/**
 * Releasing the delete key stops the deleting that holding it began.
 */
final class TouchReleaseListener implements View.OnTouchListener {
	private final CalcoidActivity activity;

	TouchReleaseListener(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// ACTION_CANCEL covers a touch that a parent view takes away, which would otherwise leave
		// the deletion running.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.mbDelete = false;
			// The null token removes every pending callback and message on delayHandler, not only
			// the watcher's deletion.
			activity.delayHandler.removeCallbacksAndMessages(null);
		}
		// Not consumed, so the key still clicks and long-clicks.
		return false;
	}
}
