/*
 * The opening and closing parenthesis tokens, each printing as its own symbol.
 */
package com.talribex.calcoid.expression.evaluator.token;

public enum Parenthesis implements Token {
	OPEN("("), CLOSE(")");

	private final String symbol;

	Parenthesis(final String symbol) {
		this.symbol = symbol;
	}

	@Override
	public String toString() {
		return symbol;
	}
}
