// Stand-in for Google Analytics v3's GAServiceManager.
package com.google.analytics.tracking.android;

public final class GAServiceManager {
	private static final GAServiceManager instance = new GAServiceManager();

	public static GAServiceManager getInstance() {
		return instance;
	}

	/** Hands queued hits on; the stand-in's trackers keep theirs, so there is nothing to do. */
	public void dispatchLocalHits() {
	}
}
