/*
 * Runs when the menu animation ends and, only if the menu is now marked closed, hides the menu and
 * restores its first page.
 */
package com.talribex.calcoid;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the menu has slid out, hides it and resets it to its first page.
 */
final class AnimationEndListener implements Animation.AnimationListener {
	private final CalcoidActivity activity;

	AnimationEndListener(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public void onAnimationEnd(final Animation animation) {
		// The flag is read only when the animation ends, so an animation that ends with the menu
		// marked open leaves the views as they are.
		if (!activity.mbMenuOpened) {
			activity.menuLayout.setVisibility(View.GONE);
			// Restores the first page: the background and setting keys are shown and the theme
			// strip is hidden.
			activity.backgroundButton.setVisibility(View.VISIBLE);
			activity.settingButton.setVisibility(View.VISIBLE);
			activity.backgroundScroll.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationStart(final Animation animation) {
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
	}
}
