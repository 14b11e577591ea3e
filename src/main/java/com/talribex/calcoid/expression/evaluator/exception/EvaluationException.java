/*
 * A checked exception that carries only a message, such as the tokenizer's "Malformed number"
 * text.
 */
package com.talribex.calcoid.expression.evaluator.exception;

/**
 * Thrown when an expression cannot be read, ordered or evaluated.
 */
public final class EvaluationException extends Exception {

	public EvaluationException(final String message) {
		super(message);
	}
}
