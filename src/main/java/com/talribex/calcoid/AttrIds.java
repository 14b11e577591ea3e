package com.talribex.calcoid;

/**
 * The custom attributes that the project's widgets read from their layout.
 */
public final class AttrIds {
	/** Index 0: the name of the font file under assets/. */
	public static final int[] attrs = { R.attr.typeface };
}
