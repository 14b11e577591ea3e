/*
 * Takes the set of owned SKUs from the billing query and, for each theme from 2 to 10, hands that
 * theme's setter whether its SKU string is in the set.
 */
package com.talribex.calcoid;

import com.talribex.calcoid.iab.InventoryListener;

import java.util.Set;

/**
 * Unlocks each of themes 2 to 10 that is owned and shows the lock on the others.
 */
final class InventoryQueryListener implements InventoryListener {
	private final CalcoidActivity activity;

	InventoryQueryListener(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public void onQueryInventoryFinished(final Set<String> ownedSkus) {
		// Each SKU comes from a string resource, so a theme matches only when the resource equals
		// the store's SKU exactly; an empty set passes false to all nine setters.
		activity.setBg2Locked(ownedSkus.contains(activity.getString(R.string.SKU_SEXY_RED)));
		activity.setBg3Locked(ownedSkus.contains(activity.getString(R.string.SKU_RICH_PURPLE)));
		activity.setBg4Locked(ownedSkus.contains(activity.getString(R.string.SKU_COOL_WATER)));
		activity.setBg5Locked(ownedSkus.contains(activity.getString(R.string.SKU_INCREDIBLE_GREEN)));
		activity.setBg6Locked(ownedSkus.contains(activity.getString(R.string.SKU_MAGIC_MAGENTA)));
		activity.setBg7Locked(ownedSkus.contains(activity.getString(R.string.SKU_TANGO_MANGO)));
		activity.setBg8Locked(ownedSkus.contains(activity.getString(R.string.SKU_OLIVE_BROWN)));
		activity.setBg9Locked(ownedSkus.contains(activity.getString(R.string.SKU_SPACE_GRAY)));
		activity.setBg10Locked(ownedSkus.contains(activity.getString(R.string.SKU_MIGNIGHT_BLUE)));
	}
}
