// Stand-in for Google Analytics v3's GoogleAnalytics, which no registry serves. It sends nothing
// anywhere: its trackers keep the hits they are sent.
package com.google.analytics.tracking.android;

import android.content.Context;

public final class GoogleAnalytics {
	private static GoogleAnalytics instance;

	private final Context context;
	private final Logger logger = new Logger();
	/** Set through setAppOptOut: while true, trackers drop their hits. */
	public boolean appOptOut;

	private GoogleAnalytics(final Context context) {
		this.context = context;
	}

	/** The one instance of the application. */
	public static GoogleAnalytics getInstance(final Context context) {
		// A new instance is made whenever the application context changes, as between Robolectric
		// tests, whereas the library keeps one instance.
		if (instance == null || instance.context != context.getApplicationContext())
			instance = new GoogleAnalytics(context.getApplicationContext());
		return instance;
	}

	/** A tracker for the property. */
	public Tracker getTracker(final String propertyId) {
		return new Tracker(this);
	}

	/** The SDK's start-up call: nothing to start here. */
	public void b() {
	}

	public Logger getLogger() {
		return logger;
	}

	/** Opts the app out of tracking, or back in. */
	public void setAppOptOut(final boolean optOut) {
		appOptOut = optOut;
	}
}
