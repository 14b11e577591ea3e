/*
 * Forwards the ad SDK's load and dismiss callbacks as messages to the activity's adHandler, with
 * the ad as the message object, so that the handler does the view work on the main thread.
 */
package com.talribex.calcoid;

import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

/**
 * Hands the interstitial ad's events to the activity's adHandler.
 */
final class AdEventListener implements IMInterstitialListener {
	/**
	 * These are the message codes that AdMessageHandler switches on, so both classes must agree on
	 * them.
	 */
	static final int AD_READY = 1;
	static final int AD_DISMISSED = 2;

	private final CalcoidActivity activity;

	AdEventListener(CalcoidActivity activity) { this.activity = activity; }

	@Override
	public void onInterstitialLoaded(final IMInterstitial ad) {
		activity.adHandler.obtainMessage(AD_READY, ad).sendToTarget();
	}

	@Override
	public void onDismissInterstitialScreen(final IMInterstitial ad) {
		activity.adHandler.obtainMessage(AD_DISMISSED, ad).sendToTarget();
	}
}
