/*
 * Turns infix text into postfix token order using the shunting-yard method. Numbers and
 * identifiers go straight to the output, while operators, functions and open parentheses wait on a
 * stack until precedence, a comma or a closing parenthesis releases them. The constructor reads
 * the first token, and toRpn reads the tokenizer through to END, so each parser instance yields
 * one list.
 */
package com.talribex.calcoid.evaluator;

import com.talribex.calcoid.expression.evaluator.exception.EvaluationException;
import com.talribex.calcoid.expression.evaluator.token.Function;
import com.talribex.calcoid.expression.evaluator.token.Identifier;
import com.talribex.calcoid.expression.evaluator.token.NumberToken;
import com.talribex.calcoid.expression.evaluator.token.Operator;
import com.talribex.calcoid.expression.evaluator.token.Associativity;
import com.talribex.calcoid.expression.evaluator.token.Parenthesis;
import com.talribex.calcoid.expression.evaluator.token.Separator;
import com.talribex.calcoid.expression.evaluator.token.Token;
import com.talribex.calcoid.expression.evaluator.token.Tokenizer;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;
import java.util.Stack;

/**
 * Converts expressions written in standard infix notation into RPN.
 *
 */
public final class RpnParser {

	/**
	 * One-token lookahead; advance refreshes it before each test of the loop.
	 */
	private Token current;

	private final List output = new ArrayList();
	/**
	 * Holds pending Operator, Function and OPEN parenthesis tokens.
	 */
	private final Stack operators = new Stack();

	private final Tokenizer tokenizer;

	RpnParser(final String expr, final NumberType numberType) throws EvaluationException {
		tokenizer = new Tokenizer(expr, numberType);
		advance();
	}

	private void moveTopToOutput() {
		output.add(operators.pop());
	}

	private void popUntilOpen() {
		// Leaves the OPEN itself on the stack; if no OPEN exists, Stack.peek throws
		// EmptyStackException, which both callers turn into EvaluationException.
		while (operators.peek() != Parenthesis.OPEN)
			moveTopToOutput();
	}

	private void advance() throws EvaluationException {
		current = tokenizer.nextToken();
	}

	/**
	 * Transform the tokens in infix notation into a RPN sequence.
	 *
	 * @return a list of tokens in RPN.
	 */
	final List toRpn() throws EvaluationException {
		// Shunting-yard algorithm.

		while (current != Token.END) {
			if ((current instanceof NumberToken) || (current instanceof Identifier))
				output.add(current);
			else if ((current instanceof Function) || (current == Parenthesis.OPEN))
				operators.push(current);
			else if (current == Separator.COMMA) {
				try {
					popUntilOpen();
				} catch (final EmptyStackException ex) {
					throw new EvaluationException("Misplaced comma or mis-matched parenthesis.");
				}
			} else if (current instanceof Operator) {
				final Operator op1 = (Operator) current;
				// Example: in 8-3-2 the second minus meets an equal-precedence, left-associative
				// minus and outputs it, giving 8 3 - 2 -. A right-associative operator pops only
				// operators of strictly higher precedence.
				while (!operators.isEmpty() && (operators.peek() instanceof Operator)) {
					final Operator op2 = (Operator) operators.peek();
					if (((op1.associativity == Associativity.LEFT) && (op1.precedence <= op2.precedence))
							|| ((op1.associativity == Associativity.RIGHT) && (op1.precedence < op2.precedence)))
						moveTopToOutput();
					else
						break;
				}
				operators.push(current);
			} else if (current == Parenthesis.CLOSE) {
				try {
					popUntilOpen();
				} catch (final EmptyStackException ex) {
					throw new EvaluationException("Mis-matched parenthesis.");
				}
				// Discards the matching OPEN, then outputs a function that owns these parentheses
				// so that it follows its arguments.
				operators.pop();
				if (!operators.isEmpty() && (operators.peek() instanceof Function))
					moveTopToOutput();
			}

			advance();
		}

		while (!operators.isEmpty()) {
			// A parenthesis still pending at the end can only be an OPEN that was never closed.
			if (operators.peek() instanceof Parenthesis)
				throw new EvaluationException("Mis-matched parenthesis.");

			moveTopToOutput();
		}

		return output;
	}
}
