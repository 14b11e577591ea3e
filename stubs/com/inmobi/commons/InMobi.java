// Stand-in for the InMobi 4 SDK, which no registry serves: no ad network is reached.
package com.inmobi.commons;

import android.content.Context;

public final class InMobi {
	public static void initialize(final Context context, final String appId) {
	}
}
