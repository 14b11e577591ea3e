// Stand-in for Play in-app billing, which no registry serves: no store is reached and nothing is
// ever paid. Setup succeeds, the inventory owns only what a test's own markPaid call put there, and
// a purchase is answered paid only for such a SKU.
package com.talribex.calcoid.iab;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class BillingHelper {
	private final Set<String> owned = new HashSet<String>();

	public BillingHelper(final Context context, final String base64PublicKey) {
	}

	public void startSetup(final SetupListener listener) {
		listener.onSetupFinished(true);
	}

	public void queryInventoryAsync(final InventoryListener listener) {
		listener.onQueryInventoryFinished(new HashSet<String>(owned));
	}

	public void endAsyncOperation() {
	}

	public void launchPurchaseFlow(final Activity activity, final String sku, final int requestCode,
			final PurchaseListener listener, final String payload) {
		listener.onPurchaseFinished(owned.contains(sku));
	}

	/** For tests only. */
	public void markPaid(final String sku) {
		owned.add(sku);
	}
}
