package com.talribex.calcoid.common;

import android.content.SharedPreferences;

import com.google.analytics.tracking.android.GoogleAnalytics;

/**
 * Reacts only to the 'trackingPreference' key and ignores all others. The value is read from prefs
 * on each change, and is false when missing.
 */
final class TrackingPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * The application whose context is used for analytics.
     */
    final CalcApplication application;
    
    TrackingPreferenceListener(CalcApplication app)
    {
        application = app;
    }

    /**
     * Called when a shared preference is changed, added, or removed.
     */
    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences prefs, final String key)
    {
        // only the tracking preference is of interest
        if (key.equals("trackingPreference"))
        {
            // Get the Google Analytics instance for the application.
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(application.getApplicationContext());
            
            // Apply the new preference value, defaulting to false.
            analytics.setAppOptOut(prefs.getBoolean(key, false));
        }
    }
}
