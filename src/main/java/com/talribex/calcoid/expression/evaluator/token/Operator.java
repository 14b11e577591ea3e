/*
 * Defines each operator's display symbol, its precedence from 1 (lowest) to 4, and its
 * associativity; SUBTRACT and NEGATION share "-", and the tokenizer tells them apart by context.
 */
package com.talribex.calcoid.expression.evaluator.token;

/**
 * The operators, each with the symbol shown on screen and read back by the tokenizer.
 * <p>
 * PERCENTAG and FACT are postfix; NEGATION is prefix and binds like POWER, so 2^-3 and -2^2
 * read as 2^(-3) and -(2^2).
 */
public enum Operator implements Token {
	/**
	 * A higher precedence binds first: in 2+3×4, MULTIPLY at 2 beats ADD at 1, giving 14.
	 */
	ADD("+", 1, Associativity.LEFT),
	SUBTRACT("-", 1, Associativity.LEFT),
	MULTIPLY("×", 2, Associativity.LEFT),
	DIVIDE("÷", 2, Associativity.LEFT),
	PERCENTAG("%", 2, Associativity.LEFT),
	/**
	 * POWER is right associative, so 2^3^2 is 2^(3^2) = 512.
	 */
	POWER("^", 3, Associativity.RIGHT),
	NEGATION("-", 3, Associativity.RIGHT),
	FACT("!", 4, Associativity.LEFT);

	public final int precedence;
	public final Associativity associativity;
	private final String symbol;

	Operator(final String symbol, final int precedence, final Associativity associativity) {
		this.symbol = symbol;
		this.precedence = precedence;
		this.associativity = associativity;
	}

	@Override
	public String toString() {
		return symbol;
	}
}
