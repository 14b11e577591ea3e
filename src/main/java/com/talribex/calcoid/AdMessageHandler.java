/*
 * Reacts on the main looper to the messages that AdEventListener sends: a ready ad reveals the
 * scroll key, and a dismissed one hides it and starts loading the next ad.
 */
package com.talribex.calcoid;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.inmobi.monetization.IMInterstitial;

/**
 * On the UI thread: shows the scroll key while an ad is ready; when the ad is dismissed, hides the
 * key and loads the next ad.
 */
final class AdMessageHandler extends Handler {
	private final CalcoidActivity activity;

	/**
	 * It is bound to the main looper, so the view calls below run on the UI thread whichever
	 * thread posted the message.
	 */
	AdMessageHandler(CalcoidActivity activity) { super(Looper.getMainLooper()); this.activity = activity; }

	@Override
	public void handleMessage(final Message msg) {
		if (msg.what == AdEventListener.AD_READY)
			activity.scrollButton.setVisibility(View.VISIBLE);
		else if (msg.what == AdEventListener.AD_DISMISSED) {
			// The key stays hidden until the next load sends AD_READY again; msg.obj must be the
			// ad itself, as AdEventListener puts it there.
			activity.scrollButton.setVisibility(View.GONE);
			((IMInterstitial) msg.obj).loadInterstitial();
		}
	}
}
