/*
 * A number token whose value is parsed as an exact BigDecimal from the same text it keeps for
 * display.
 */
package com.talribex.calcoid.expression.evaluator.token;

import java.math.BigDecimal;

public final class BigDecimalValue extends NumberToken {
	public final BigDecimal value;

	/**
	 * Throws NumberFormatException when the text is not a number.
	 */
	BigDecimalValue(final String text) {
		super(text);
		value = new BigDecimal(text);
	}
}
