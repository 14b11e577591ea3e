/*
 * Starts the owned-items query only after billing setup reports success; a failed setup queries
 * nothing, and the query's result goes to the activity's mInventoryFinishedListener.
 */
package com.talribex.calcoid;

import com.talribex.calcoid.iab.SetupListener;

/**
 * Once billing is set up, asks which themes are owned.
 */
final class BillingSetupListener implements SetupListener {
	private final CalcoidActivity activity;

	BillingSetupListener(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public void onSetupFinished(final boolean success) {
		if (success)
			activity.billingHelper.queryInventoryAsync(activity.mInventoryFinishedListener);
	}
}
