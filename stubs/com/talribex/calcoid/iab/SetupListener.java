// Part of the stand-in for Play in-app billing (see BillingHelper).
package com.talribex.calcoid.iab;

public interface SetupListener {
	void onSetupFinished(boolean success);
}
