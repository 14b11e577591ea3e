// Stand-in for Google Analytics v3's log level (the SDK's own obfuscated name).
package com.google.analytics.tracking.android;

public enum ap {
	INFO
}
