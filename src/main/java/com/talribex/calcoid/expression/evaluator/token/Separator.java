/*
 * A token with a single value, whose text is the comma character.
 */
package com.talribex.calcoid.expression.evaluator.token;

/**
 * Separates the arguments of a function, as in pow(2,3).
 */
public enum Separator implements Token {
	COMMA;

	@Override
	public String toString() {
		return ",";
	}
}
