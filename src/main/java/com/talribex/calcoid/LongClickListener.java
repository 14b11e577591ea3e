/*
 * Holding the delete key sets mbDelete and deletes once, and that first change starts
 * DisplayTextWatcher's repeating.
 */
package com.talribex.calcoid;

import android.view.View;

/**
 * Holding the delete key starts deleting; DisplayTextWatcher goes on while it is held.
 */
final class LongClickListener implements View.OnLongClickListener {
	private final CalcoidActivity activity;

	LongClickListener(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public boolean onLongClick(final View v) {
		// The flag is set before deleting, so the watcher already sees it on the change this
		// deletion makes.
		activity.mbDelete = true;
		activity.deleteLastDigit();
		// Returning true consumes the long click, so no ordinary click follows on release.
		return true;
	}
}
