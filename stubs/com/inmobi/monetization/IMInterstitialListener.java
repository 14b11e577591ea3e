// Stand-in for the InMobi 4 SDK's interstitial listener: the two events the app handles.
package com.inmobi.monetization;

public interface IMInterstitialListener {
	void onInterstitialLoaded(IMInterstitial ad);

	void onDismissInterstitialScreen(IMInterstitial ad);
}
