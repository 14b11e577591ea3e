package com.talribex.calcoid.common;

import android.view.View;

/**
 * A handler for when the user has clicked to be reminded to rate the app later.
 */
final class DismissClickListener implements View.OnClickListener {
    /**
     * Leaves 'dontshowagain' untouched, so the rating dialog can be shown again later.
     */
    @Override
    public final void onClick(final View view) {
        // Close the dialog.
        RatingDialog.ratingDialog.dismiss();
    }
}
