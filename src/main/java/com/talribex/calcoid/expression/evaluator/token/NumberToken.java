/*
 * Keeps the number's text as it was read, so toString gives back "1.0E-5" rather than a
 * reformatted value; only this package can create one.
 */
package com.talribex.calcoid.expression.evaluator.token;

/**
 * A number as written in the expression; each subclass holds its value in one numeric type.
 */
public abstract class NumberToken implements Token {
	private final String text;

	NumberToken(final String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
