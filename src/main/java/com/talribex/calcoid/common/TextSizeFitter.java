package com.talribex.calcoid.common;

import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

/**
 * Checks whether the view's text fits into given bounds at a given text size.
 */
final class TextSizeFitter implements FitChecker
{
    // view whose text will be resized.
    final AutoResizeTextView view;
    
    // measured bounds of the text
    final RectF bounds;
    
    TextSizeFitter(AutoResizeTextView view)
    {
        this.view   = view;
        this.bounds = new RectF();
    }
    
    /**
     * Never returns 0: -1 when the measured text fits, 1 otherwise, so searchFontSize never stops
     * early with this checker.
     */
    @Override
    public final int fitsAt(final int size, final RectF targetRef)
    {
        final String text;                  // the text to draw.
        StaticLayout layout;                // StaticLayout object stores info about the layout
        
        /* Measure with the candidate text size. */
        view.textPaint.setTextSize(size);
        text = view.getText().toString();

        boolean oneLine = (view.getMaxLines() == 1);
        
        // StaticLayout wraps at contentWidth, so the line count and the total height mostly decide
        // the fit.
        if (oneLine == false)
        {
            // layout will do the line wrapping, measured with the view's paint
            layout = new StaticLayout(text, view.textPaint, 
                    view.contentWidth, Layout.Alignment.ALIGN_NORMAL, view.lineSpacingMultiplier,
                    view.lineSpacingExtra, true);
            
            // -1 lets any number of lines through.
            if (view.getMaxLines() != -1 &&
                    layout.getLineCount() > view.getMaxLines())
            {
                // too many lines: does not fit
                return 1;
            }
            bounds.bottom = layout.getHeight();
            
            int maxWidth = -1;
            for (int i = 0; i < layout.getLineCount(); i++) 
            {
                if (maxWidth < layout.getLineWidth(i)) 
                {
                    maxWidth = (int) layout.getLineWidth(i);
                }
            }
            bounds.right = maxWidth;
        }
        else
        {
            // On one line the height is the font spacing and the width is the unwrapped text
            // width.
            bounds.bottom = view.textPaint.getFontSpacing();
            bounds.right  = view.textPaint.measureText(text);
        }
        
        // Both rectangles start at 0,0. RectF.contains is false for an empty target, so a zero or
        // negative content height never fits.
        bounds.offsetTo(0,  0);     // move the bounds to the top-left
        
        // the text fits if the target bounds entirely contain the text bounds

        if (targetRef.contains(bounds))
        {
            // fits
            return -1;
        }
        else
        {
            // does not fit
            return 1;
        }
    }
}
