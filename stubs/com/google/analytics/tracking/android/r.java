// Stand-in for Google Analytics v3's service manager (the SDK's own obfuscated name).
package com.google.analytics.tracking.android;

public final class r {
	private static final r instance = new r();

	public static r a() {
		return instance;
	}

	/** Hands queued hits on; the stand-in's trackers keep theirs, so there is nothing to do. */
	public void d() {
	}
}
