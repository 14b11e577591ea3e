/*
 * Holds the text of a name read by the tokenizer, such as "x1", and prints it unchanged.
 */
package com.talribex.calcoid.expression.evaluator.token;

/**
 * A name that is neither a number nor a function.
 */
public final class Identifier implements Token {
	public final String name;

	Identifier(final String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
