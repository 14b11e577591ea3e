package com.talribex.calcoid.evaluator;

import com.talribex.calcoid.expression.evaluator.exception.EvaluationException;
import com.talribex.calcoid.expression.evaluator.token.Token;

import java.util.List;

/**
 * A base class that contains core logic of creating an expression.
 *
 * <p>
 * In order to evaluate expressions of different kinds, including {@code float}, {@code double} and {@code BigDecimal}, an abstract class is used and
 * inherited from.
 *
 * <p>
 * The current way of implementing the parser is not thread safe (each evaluate methods store the intermediary data into instance
 * variables).
 */
abstract class ExpressionBase {
	/**
	 * Instructions in RPN order, ready to be run on a value stack.
	 */
	protected final Instruction[] tokens;

	ExpressionBase(final String expression, final NumberType numberType) throws EvaluationException {
		final List<Token> rpn = new RpnParser(expression, numberType).toRpn();

		// Exceptions from parsing or conversion propagate, so a constructed instance always holds
		// a complete instruction list.
		tokens = new Instruction[rpn.size()];
		int i = 0;
		for (final Token tok : rpn)
			tokens[i++] = new Instruction(tok, numberType);
	}
}
