package com.talribex.calcoid.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.EditText;

import com.talribex.calcoid.AttrIds;

/**
 * An EditText that picks the largest text size in its min..max range at which the text fits the
 * content area, as judged by TextSizeFitter.
 */
public class AutoResizeTextView extends EditText {

   /* Instance variables */
   private float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f,
           getResources().getDisplayMetrics());
   /**
    * Field initializers run after the EditText constructor, so this captures the size set from XML
    * and uses it as the upper bound of the search.
    */
   private float maxTextSize = getTextSize();

   // width of the view content, excluding insets or padding
   int contentWidth;
   
   /* Interface for the lines to have fit checks performed. */
   private final FitChecker fitChecker;
   private final RectF textBounds = new RectF();
   
   private boolean useCache;
   /**
    * Overridden methods called from the superclass constructor run before fitChecker is assigned,
    * so resizeText does nothing until this is true.
    */
   private boolean initialized;
   
   /* Cached text sizes, keyed by text length. */
   private final SparseIntArray sizeCache = new SparseIntArray();
   // copy of this.getPaint(), used for measuring
   TextPaint textPaint;
   
   /* The line spacing, as last set through setLineSpacing. */
   float lineSpacingMultiplier = 1.0f;
   float lineSpacingExtra = 0.0f;
   
   /**
    * No initializer: one would run after the superclass constructor and undo the count that the
    * layout's maxLines, lines or singleLine set through the overridden setters.
    */
   private int maxLines;
   
   public AutoResizeTextView(Context context, AttributeSet attrs)
   {
       this(context, attrs, 0);
   }

   public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle)
   {
       super(context, attrs, defStyle);

       if (maxLines == 0)
       {
           maxLines = -1;
       }
       
       fitChecker = new TextSizeFitter(this);
       useCache = true;
       // Read the typeface name from the custom attributes.
       TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.attrs);
       String typefaceName = a.getString(0);        
       a.recycle();
       loadTypeface(context, typefaceName); 
       initialized = true;
   }

   /**
    * Binary search over text sizes in [start, end) for a size that fits the given bounds.
    */
   private static int searchFontSize(
       final int start, final int end, final FitChecker fitChecker, final RectF bounds)
   {
       int fontSize = start;

       int lo = start;
       // end is exclusive: with start 12 and end 40 the search covers 12..39, and the first probe
       // is 25.
       int hi = end - 1;
       int mid;
       while (lo <= hi)
       {
           // Integer division without overflow.
           mid = (lo + hi) >>> 1;
           // A zero result counts as an exact match, and that size is returned at once.
           int midValCmp = fitChecker.fitsAt(mid, bounds);
           if (midValCmp < 0)
           {
               // fits, try larger
               fontSize = lo;
               lo = mid + 1;
           }
           else if (midValCmp > 0)
           {
               // does not fit, try smaller
               hi = mid - 1;
               fontSize = hi;
           }
           else
           {
               // it's a hit;
               return mid;
           }
       }
       return fontSize;
   }
   
   // Recomputes the text size that fits the current content area.
   private void resizeText()
   {
       // only once the constructor has finished
       if (initialized)
       {
           final int targetHeight = getMeasuredHeight() - this.getCompoundPaddingBottom()
                   - this.getCompoundPaddingTop();
           contentWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
           
           // Before the first measure pass the width is zero, so no size is computed until the
           // view has been laid out.
           if (contentWidth <= 0)
           {
               return;
           }
           
            String text = this.getText().toString();
            int text_len = text == null ? 0 : text.length();
           
            textBounds.right  = contentWidth;
            textBounds.bottom = targetHeight;
            
            // The bounds are cut to whole pixels. For example, 12sp at density 1.5 gives 18.
            int startSize = (int) minTextSize;
            int endSize   = (int) maxTextSize;
            int desiredSize;
            
            if (this.useCache == false)
            {
                desiredSize = searchFontSize(startSize, endSize, fitChecker, textBounds);
            }
            else
            {
                // check if it is in the cache, determine length of text first
                desiredSize = this.sizeCache.get(text_len); 
                // SparseIntArray returns 0 for a missing key, so 0 means not cached. Entries are
                // keyed by text length only, so texts of equal length share one size.
                if (desiredSize == 0)
                {
                    // we weren't cached.
                    desiredSize = searchFontSize(startSize, endSize, fitChecker, textBounds);
                    this.sizeCache.put(text_len, desiredSize);
                }
            }
            
            // done with resize.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, desiredSize);
       }
   }
   
   /**
    * typeface in xml may be null, in which case there will be an exception.
    */
   private boolean loadTypeface(Context context, String typefaceName)
   {
       Typeface tf;
       try 
       {
           tf = TypefaceCache.load(typefaceName, context);
       } 
       catch(Exception e) 
       {
           Log.e("", "Could not get typeface: " + e.getMessage());
           return false;
       }
       
       this.setTypeface(tf);
       return true;
   }
   
   /**
    * TextSizeFitter reads this class's own count, where -1 means no line limit.
    */
   @Override
   public int getMaxLines()
   {
       return maxLines;
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
       // Cached sizes depend on the old bounds, so they are dropped before any resize.
       sizeCache.clear();
       super.onSizeChanged(w, h, oldw, oldh);
       if (w != oldw || h != oldh) {
           resizeText();
       }
   }

   @Override
   protected void onTextChanged(final CharSequence text, final int start, final int before,
           final int after) {
       super.onTextChanged(text, start, before, after);
       resizeText();
   }

   @Override
   public void setLineSpacing(float add, float mult) {
       super.setLineSpacing(add, mult);
       // These are kept because TextSizeFitter passes them to StaticLayout when measuring.
       lineSpacingMultiplier = mult;
       lineSpacingExtra = add;
   }

   @Override
   public void setLines(int lines) {
       super.setLines(lines);
       maxLines = lines;
       if (initialized) sizeCache.clear();
       resizeText();
   }

   @Override
   public void setMaxLines(int maxlines) {
       super.setMaxLines(maxlines);
       maxLines = maxlines;
       if (initialized) sizeCache.clear();
       resizeText();
   }

   @Override
   public void setSingleLine() {
       super.setSingleLine();
       maxLines = 1;
       if (initialized) sizeCache.clear();
       resizeText();
   }

   @Override
   public void setSingleLine(boolean singleLine) {
       super.setSingleLine(singleLine);
       if (singleLine)
           maxLines = 1;
       else
           maxLines = -1;
       if (initialized) sizeCache.clear();
       resizeText();
   }

   @Override
   public void setTextSize(float size) {
       // Only the upper bound changes here; resizeText applies the shown size through
       // super.setTextSize.
       maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
               getResources().getDisplayMetrics());
       sizeCache.clear();
       resizeText();
   }

   @Override
   public void setTextSize(int unit, float size) {
       Context c = getContext();
       Resources r;

       // With no context, the system resources supply the display metrics.
       if (c == null)
           r = Resources.getSystem();
       else
           r = c.getResources();
       maxTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
       sizeCache.clear();
       resizeText();
   }

   @Override
   public void setTypeface(Typeface tf) {
       // textPaint has no initializer, so a copy made here during the superclass constructor is
       // kept. Measuring changes this copy, not the paint that draws the view.
       if (textPaint == null) {
           textPaint = new TextPaint(this.getPaint());
       }
       textPaint.setTypeface(tf);
       super.setTypeface(tf);
   }
}
