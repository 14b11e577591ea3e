package com.talribex.calcoid.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.talribex.calcoid.R;

/**
 * Saves 'dontshowagain' only after the store activity has started.
 */
final class RateNowClickListener implements View.OnClickListener
{
    private final Context context;
    private final SharedPreferences.Editor editor;
    
    RateNowClickListener(Context context, SharedPreferences.Editor editor)
    {
        this.context = context;
        this.editor = editor;
    }
    
    /**
     * Opens the app's store page and stops asking for a rating.
     */
    @Override
    public final void onClick(final View v)
    {
        try
        {
            final String packageName = context.getString(R.string.CALC_PACKAGE);
            final Intent rate = new Intent(android.content.Intent.ACTION_VIEW, 
                    Uri.parse("market://details?id=" + packageName));
                    context.startActivity(rate);        // open the store page
                    
                    RatingDialog.ratingDialog.dismiss();        // hide dialog
                    editor.putBoolean("dontshowagain", true);   // never ask again
                    // commit writes the preference synchronously on the calling thread.
                    editor.commit();                            // save
        }
        catch (final ActivityNotFoundException anfIgnored)
        {
            // No store app available: do nothing.
        }
        
    }
}
