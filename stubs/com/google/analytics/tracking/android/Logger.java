// Stand-in for Google Analytics v3's logger.
package com.google.analytics.tracking.android;

public final class Logger {
	ap level;

	public void a(final ap level) {
		this.level = level;
	}
}
