package com.talribex.calcoid.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.talribex.calcoid.AttrIds;

public class CustomEditText extends EditText {

    /**
     * When built from code no attributes are read, and the typeface stays as the superclass set
     * it.
     */
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.attrs);
        String typefaceName = a.getString(0);
        loadTypeface(context, typefaceName);
        // The TypedArray is recycled after reading and must not be used afterwards.
        a.recycle();
    }

    /**
     * A null name makes the cache throw. That is caught and logged, and the typeface stays
     * unchanged.
     */
    private boolean loadTypeface(Context context, String typefaceName) {
        Typeface tf;
        try {
            tf = TypefaceCache.load(typefaceName, context);
        } catch(Exception e) {
            Log.e("", "Could not get typeface: " + e.getMessage());
            return false;
        }

        this.setTypeface(tf);
        return true;
    }
    
    /**
     * The {@link android.view.inputmethod.EditorInfo} creation is done internally by the OS. In the method we first call the super class
     * implementation of onCreateInputConnection to give the system a chance to create the InputConnection. Then we clear
     * bit 0x40000000 (EditorInfo.IME_FLAG_NO_ENTER_ACTION) from outAttrs.imeOptions.
     */
    @Override
    public InputConnection onCreateInputConnection(final EditorInfo outAttrs) {
        // super has to run first because it fills outAttrs. Clearing the flag before the call
        // would have no lasting effect, since super sets imeOptions again.
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return ic;
    }
}
