/*
 * Drives repeated deletion: each text change while mbDelete is set posts this runnable, whose
 * deleteLastDigit changes the text again, so the loop runs until TouchReleaseListener clears the
 * flag and the pending posts.
 */
package com.talribex.calcoid;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * While the delete key is held, each change of the display schedules the next deletion, one
 * pending at a time, delayMillis later.
 */
final class DisplayTextWatcher implements TextWatcher, Runnable {
	private final CalcoidActivity activity;

	DisplayTextWatcher(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public void afterTextChanged(final Editable s) {
		if (activity.mbDelete) {
			// Dropping the pending post first keeps at most one deletion queued, however many
			// changes arrive.
			activity.delayHandler.removeCallbacks(this);
			activity.delayHandler.postDelayed(this, activity.delayMillis);
		}
	}

	@Override
	public void run() {
		activity.deleteLastDigit();
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	}
}
