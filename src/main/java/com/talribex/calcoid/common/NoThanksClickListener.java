/*
 * Click handler for the no-thanks button: it records the refusal, then closes the shared rating
 * dialog.
 */
package com.talribex.calcoid.common;

import android.content.SharedPreferences;
import android.view.View;

final class NoThanksClickListener implements View.OnClickListener
{
    private final SharedPreferences.Editor editor;
    
    NoThanksClickListener(SharedPreferences.Editor editor)
    {
        this.editor = editor;
    }
    
    /**
     * Stops asking for a rating and closes the dialog.
     */
    @Override
    public final void onClick(final View v)
    {
        if (null != editor)
        {
            // commit writes synchronously before the dismiss; a null editor skips saving the flag,
            // but the dialog still closes.
            editor.putBoolean("dontshowagain", true);   // edit
            editor.commit();                            // commit
        }
        RatingDialog.ratingDialog.dismiss();            // hide
    }
}
