/*
 * Refreshes theme ownership only when the purchase reports paid, by running the same inventory
 * query as at startup; otherwise nothing happens.
 */
package com.talribex.calcoid;

import com.talribex.calcoid.iab.PurchaseListener;

/**
 * After a paid purchase, asks for the owned themes again, which unlocks the one bought.
 */
final class PurchaseFinishedListener implements PurchaseListener {
	private final CalcoidActivity activity;

	PurchaseFinishedListener(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public void onPurchaseFinished(final boolean paid) {
		if (paid)
			activity.billingHelper.queryInventoryAsync(activity.mInventoryFinishedListener);
	}
}
