/*
 * Opens the store page for the package named in CALC_PACKAGE through a market: URI, and swallows
 * the failure when no app can handle it.
 */
package com.talribex.calcoid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Buy on the licence dialog opens the app's store page.
 */
final class RateAppClickListener implements View.OnClickListener {
	private final CalcoidActivity activity;

	RateAppClickListener(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public void onClick(final View v) {
		try {
			// The package comes from a string resource, and DialogsTest expects it to be the app's
			// own package.
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getString(R.string.CALC_PACKAGE))));
		} catch (final ActivityNotFoundException anfIgnored) {
			// No store app available: do nothing.
		}
	}
}
