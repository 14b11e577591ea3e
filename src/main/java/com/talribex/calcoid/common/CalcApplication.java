package com.talribex.calcoid.common;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talribex.calcoid.R;
import com.google.analytics.tracking.android.ak;
import com.google.analytics.tracking.android.ap;
import com.google.analytics.tracking.android.ay;
import com.google.analytics.tracking.android.r;

/**
 * Our own application class for putting code in that needs to be run once when our application is started.
 */
public class CalcApplication extends Application {
    private static ak analytics;
    private static ay tracker;

    private static final ap logLevel = ap.INFO;

    /**
     * Preferences hold their listeners weakly, so this field keeps the tracking listener alive.
     */
    private TrackingPreferenceListener trackingListener;

    /**
     * Returns null until onCreate has run, because the tracker is only assigned there.
     */
    public static ay getTracker() {
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        analytics = ak.a(getApplicationContext());

        tracker = analytics.a(getString(R.string.GA_PROPERTY_ID));

        r.a().d();

        analytics.b();

        analytics.e().a(logLevel);

        // The stored 'trackingPreference' is applied here at startup; the listener applies later
        // changes.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        analytics.a(prefs.getBoolean("trackingPreference", false));

        // Listen for changes to the tracking preference
        trackingListener = new TrackingPreferenceListener(this);
        prefs.registerOnSharedPreferenceChangeListener(trackingListener);
    }
}
