// Part of the stand-in for Play in-app billing (see BillingHelper).
package com.talribex.calcoid.iab;

import java.util.Set;

public interface InventoryListener {
	void onQueryInventoryFinished(Set<String> ownedSkus);
}
