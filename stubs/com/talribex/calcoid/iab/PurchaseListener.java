// Part of the stand-in for Play in-app billing (see BillingHelper).
package com.talribex.calcoid.iab;

public interface PurchaseListener {
	void onPurchaseFinished(boolean paid);
}
