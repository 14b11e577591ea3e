// Stand-in for Google Analytics v3's tracker (the SDK's own obfuscated name): keeps each hit.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ay {
	private final ak analytics;
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	ay(final ak analytics) {
		this.analytics = analytics;
	}

	/** Sends a hit, unless the app has opted out. */
	public void a(final Map<String, String> hit) {
		if (!analytics.appOptOut)
			hits.add(hit);
	}
}
