/*
 * A number token holding a double parsed from its text; the text itself is kept unchanged.
 */
package com.talribex.calcoid.expression.evaluator.token;

public final class DoubleValue extends NumberToken {
	public final double value;

	/**
	 * Throws NumberFormatException when the text is not a number.
	 */
	DoubleValue(final String text) {
		super(text);
		value = Double.parseDouble(text);
	}
}
