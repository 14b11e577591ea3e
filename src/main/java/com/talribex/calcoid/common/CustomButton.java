/*
 * Button whose typeface comes from the first entry of the custom attribute set in layout XML,
 * loaded through TypefaceCache; one built in code without attributes keeps its default typeface.
 */
package com.talribex.calcoid.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.talribex.calcoid.AttrIds;

public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Index 0 matches the first id in AttrIds.attrs and holds the typeface asset path.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.attrs);
        String typefaceName = a.getString(0);
        loadTypeface(context, typefaceName);
        a.recycle();
    }

    private boolean loadTypeface(Context context, String typefaceName) {
        Typeface tf;
        try {
            tf = TypefaceCache.load(typefaceName, context);
        } 
        catch(Exception e) {
            // A missing attribute gives a null name, and the Hashtable lookup then throws, so the
            // button keeps its default typeface.
            return false;
        }

        this.setTypeface(tf);
        return true;
    }

}
