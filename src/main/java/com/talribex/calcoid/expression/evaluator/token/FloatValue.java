/*
 * A number token holding a float parsed from its text, so "3.141592653589793" keeps only about
 * seven significant digits.
 */
package com.talribex.calcoid.expression.evaluator.token;

public final class FloatValue extends NumberToken {
	public final float value;

	/**
	 * Throws NumberFormatException when the text is not a number.
	 */
	FloatValue(final String text) {
		super(text);
		value = Float.parseFloat(text);
	}
}
