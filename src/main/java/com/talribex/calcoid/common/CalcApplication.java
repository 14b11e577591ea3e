package com.talribex.calcoid.common;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talribex.calcoid.R;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger.LogLevel;
import com.google.analytics.tracking.android.Tracker;

/**
 * Our own application class for putting code in that needs to be run once when our application is started.
 */
public class CalcApplication extends Application {
    private static GoogleAnalytics analytics;
    private static Tracker tracker;

    private static final LogLevel logLevel = LogLevel.INFO;

    /**
     * Preferences hold their listeners weakly, so this field keeps the tracking listener alive.
     */
    private TrackingPreferenceListener trackingListener;

    /**
     * Returns null until onCreate has run, because the tracker is only assigned there.
     */
    public static Tracker getTracker() {
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        analytics = GoogleAnalytics.getInstance(getApplicationContext());

        tracker = analytics.getTracker(getString(R.string.GA_PROPERTY_ID));

        GAServiceManager.getInstance().dispatchLocalHits();

        analytics.b();

        analytics.getLogger().setLogLevel(logLevel);

        // The stored 'trackingPreference' is applied here at startup; the listener applies later
        // changes.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        analytics.setAppOptOut(prefs.getBoolean("trackingPreference", false));

        // Listen for changes to the tracking preference
        trackingListener = new TrackingPreferenceListener(this);
        prefs.registerOnSharedPreferenceChangeListener(trackingListener);
    }
}
