/*
 * Closes the Christmas dialog through the Cancel listener, then opens the menu and switches it to
 * the theme strip.
 */
package com.talribex.calcoid;

import android.app.Dialog;
import android.view.View;

/**
 * OK on the Christmas dialog: closes it as Cancel does, then opens the menu on the theme strip.
 */
final class ChristmasOkClickListener implements View.OnClickListener {
	private final CalcoidActivity activity;
	private final ChristmasDismissClickListener dismiss;

	ChristmasOkClickListener(CalcoidActivity activity, Dialog dialog) { this.activity = activity; this.dismiss = new ChristmasDismissClickListener(activity, dialog); }

	@Override
	public void onClick(final View v) {
		dismiss.onClick(v);
		// The menu is opened first, and then the background key's click turns it to the themes,
		// which DialogsTest checks by seeing the theme strip shown.
		activity.toggleMenu();
		activity.onClick(activity.backgroundButton);
	}
}
