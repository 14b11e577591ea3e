// Stand-in for Google Analytics v3's logger.
package com.google.analytics.tracking.android;

public final class Logger {
	public enum LogLevel {
		INFO
	}

	LogLevel level;

	public void setLogLevel(final LogLevel level) {
		this.level = level;
	}
}
