package com.talribex.calcoid.common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Hash table (cache) of 'looked up' typefaces.
 *
 * Provides a mapping for strings to Typefaces via a static method.
 * 
 */
public final class TypefaceCache
{
    /**
     * Typefaces already loaded, keyed by asset path.
     */
    private static Hashtable typefaceCache = new Hashtable();
    
    /**
     * Returns the typeface for the given asset path, loading and caching it on first use.
     * Returns null if the typeface cannot be loaded.
     * 
     * @param tfName String specifying the filename of typeface saved in assets
     * @param context context whose assets are used
     * @return appropriate typeface
     */
    public static Typeface load(String tfName, Context context)
    {
        // Hashtable rejects a null key with a NullPointerException, which callers catch when no
        // typeface name is set.
        Typeface _tf = (Typeface) typefaceCache.get(tfName);
        
        /*
         * If the typeface is not in the cache yet,
         *    load it from the assets and create the entry.
         */
        if (_tf == null)
        {
            // Failed loads are not cached, so every later call retries the asset.
            try
            {
                _tf = Typeface.createFromAsset(context.getAssets(), tfName);
            }
            catch (Exception e)
            {
                /* 
                 * Return null if the asset cannot be loaded.
                 */
                return _tf;
            }
            
            // get and put are separate calls, so two threads may both create a typeface, and the
            // later put wins.
            typefaceCache.put(tfName, _tf);
        }
        
        return _tf;
    }
}
