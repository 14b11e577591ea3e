/*
 * Finishes the activity when the licence dialog's Exit button is pressed.
 */
package com.talribex.calcoid;

import android.view.View;

/**
 * Exit on the licence dialog closes the calculator.
 */
final class CloseClickListener implements View.OnClickListener {
	private final CalcoidActivity activity;

	CloseClickListener(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
