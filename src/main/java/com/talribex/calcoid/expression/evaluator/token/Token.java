/*
 * The marker type for all tokens, whose toString is their display text; END is a shared sentinel
 * that is compared by identity.
 */
package com.talribex.calcoid.expression.evaluator.token;

/**
 * The common type of every token: numbers, identifiers, operators, functions, parentheses and
 * separators.
 */
public interface Token {

	/**
	 * Returned by the tokenizer once the input is used up.
	 */
	Token END = new Token() {
		@Override
		public String toString() {
			return "END";
		}
	};
}
