package com.talribex.calcoid.common;

import android.graphics.RectF;

/**
 * A function object to check if the text at a given text size will fit into the display area.
 * Returns a negative value if it fits, a positive value otherwise.
 */

interface FitChecker
{
    /**
     * searchFontSize treats zero as an exact match and returns that size immediately.
     */
    int fitsAt(final int size, final RectF targetRef);
}
