// Stand-in for Google Analytics v3's Tracker: keeps each hit.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Tracker {
	private final GoogleAnalytics analytics;
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	Tracker(final GoogleAnalytics analytics) {
		this.analytics = analytics;
	}

	/** Sends a hit, unless the app has opted out. */
	public void send(final Map<String, String> hit) {
		if (!analytics.appOptOut)
			hits.add(hit);
	}
}
