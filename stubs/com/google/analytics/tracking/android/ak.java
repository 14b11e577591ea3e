// Stand-in for Google Analytics v3's analytics object (the SDK's own obfuscated name), which no
// registry serves. It sends nothing anywhere: its trackers keep the hits they are sent.
package com.google.analytics.tracking.android;

import android.content.Context;

public final class ak {
	private static ak instance;

	private final Context context;
	private final Logger logger = new Logger();
	/** Set through a(boolean): while true, trackers drop their hits. */
	public boolean appOptOut;

	private ak(final Context context) {
		this.context = context;
	}

	/** The one instance of the application. */
	public static ak a(final Context context) {
		if (instance == null || instance.context != context.getApplicationContext())
			instance = new ak(context.getApplicationContext());
		return instance;
	}

	/** A tracker for the property. */
	public ay a(final String propertyId) {
		return new ay(this);
	}

	/** The SDK's start-up call: nothing to start here. */
	public void b() {
	}

	public Logger e() {
		return logger;
	}

	/** Opts the app out of tracking, or back in. */
	public void a(final boolean optOut) {
		appOptOut = optOut;
	}
}
