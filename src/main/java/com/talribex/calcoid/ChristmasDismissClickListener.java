/*
 * Stores christmas_dialog = 1 and then dismisses the dialog; ChristmasOkClickListener reuses this
 * so that both buttons leave the same mark.
 */
package com.talribex.calcoid;

import android.app.Dialog;
import android.view.View;

import com.talribex.calcoid.common.SettingsStore;

/**
 * Cancel on the Christmas dialog: it is not shown again.
 */
final class ChristmasDismissClickListener implements View.OnClickListener {
	private final CalcoidActivity activity;
	private final Dialog dialog;

	ChristmasDismissClickListener(CalcoidActivity activity, Dialog dialog) { this.activity = activity; this.dialog = dialog; }

	@Override
	public void onClick(final View v) {
		// The value is written before dismissing, with a synchronous commit, so the next start
		// already sees it.
		SettingsStore.putInt(activity, "christmas_dialog", 1);
		dialog.dismiss();
	}
}
