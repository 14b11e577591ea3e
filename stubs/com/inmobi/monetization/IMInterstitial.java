// Stand-in for the InMobi 4 SDK's interstitial ad: a load is ready at once, and showing the ad
// dismisses it at once. Both are reported to the listener on the main thread.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class IMInterstitial {
	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private IMInterstitialListener listener;
	private boolean ready;

	/**
	 * Both arguments are ignored, whereas the SDK needs the app id to request ads.
	 */
	public IMInterstitial(final Activity activity, final String appId) {
	}

	public void setIMInterstitialListener(final IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		mainThread.post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				listener.onInterstitialLoaded(IMInterstitial.this);
			}
		});
	}

	public void show() {
		if (!ready)
			return;
		ready = false;
		mainThread.post(new Runnable() {
			@Override
			public void run() {
				listener.onDismissInterstitialScreen(IMInterstitial.this);
			}
		});
	}
}
