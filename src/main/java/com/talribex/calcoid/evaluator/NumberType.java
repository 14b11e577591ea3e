package com.talribex.calcoid.evaluator;

/**
 * Used during evaluation to specify the representation of numbers.
 *
 */
public enum NumberType {
	/**
	 * Selects which value field Instruction fills from a number token.
	 */
	FLOAT, DOUBLE, BIG_DECIMAL
}
