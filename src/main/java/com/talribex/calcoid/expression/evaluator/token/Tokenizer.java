/*
 * Converts text into tokens on demand, keeping a cursor in pos and the last token in previous.
 * Each nextToken call skips whitespace, then reads either a number or, through readSymbolOrName, a
 * function, name, operator, parenthesis or comma. previous is what tells a unary minus from a
 * binary one, so tokens must be taken in order from one instance.
 */
package com.talribex.calcoid.expression.evaluator.token;

import com.talribex.calcoid.evaluator.NumberType;
import com.talribex.calcoid.expression.evaluator.exception.EvaluationException;

/**
 * Splits an expression into tokens, one per call to {@link #nextToken()}.
 * <p>
 * Numbers are read in the forms that Double.toString and DecimalFormat write (3.14, 1.0E-5).
 * A minus at the start or after an operator, an opening parenthesis or a comma is NEGATION,
 * other minuses are SUBTRACT; a minus after the postfix ! or % is SUBTRACT.
 */
public final class Tokenizer {
	private final String input;
	private final NumberType numberType;
	private int pos;
	/** The token last returned, null before the first. */
	private Token previous;

	public Tokenizer(final String input, final NumberType numberType) {
		this.input = input;
		this.numberType = numberType;
	}

	public Token nextToken() throws EvaluationException {
		while (pos < input.length() && Character.isWhitespace(input.charAt(pos)))
			pos++;
		// Every call after the end returns END again, since pos no longer moves.
		if (pos >= input.length())
			return Token.END;

		final char c = input.charAt(pos);
		if (Character.isDigit(c) || c == '.')
			previous = readNumber();
		else
			previous = readSymbolOrName(c);
		// END is never stored, so previous always holds the last real token.
		return previous;
	}

	private Token readNumber() throws EvaluationException {
		final int start = pos;
		skipDigits();
		// The number is read as digits, an optional point, then more digits, so "12", "12." and
		// ".5" are all taken; a lone "." becomes the text "." and fails below.
		if (pos < input.length() && input.charAt(pos) == '.') {
			pos++;
			skipDigits();
		}
		// An exponent only where a digit follows: 1.0E-5, 7.2574E306.
		if (pos < input.length() && input.charAt(pos) == 'E') {
			int next = pos + 1;
			if (next < input.length() && (input.charAt(next) == '-' || input.charAt(next) == '+'))
				next++;
			// Without a digit after the E (or after its sign), the E is left unread, so "2E+"
			// yields 2 and the E starts a name.
			if (next < input.length() && Character.isDigit(input.charAt(next))) {
				pos = next;
				skipDigits();
			}
		}
		final String text = input.substring(start, pos);
		try {
			switch (numberType) {
			case FLOAT:
				return new FloatValue(text);
			case DOUBLE:
				return new DoubleValue(text);
			default:
				// Any other number type gets a BigDecimal, which also reads the E form.
				return new BigDecimalValue(text);
			}
		} catch (final NumberFormatException e) {
			// A parse failure becomes an EvaluationException that names the text read.
			throw new EvaluationException("Malformed number " + text);
		}
	}

	private void skipDigits() {
		while (pos < input.length() && Character.isDigit(input.charAt(pos)))
			pos++;
	}

	private Token readSymbolOrName(final char c) throws EvaluationException {
		// The longest function name wins, so sinh is not read as sin.
		Function function = null;
		// Functions are checked before names, so text that begins with a function name splits:
		// "cost" gives COS and then the name "t".
		for (final Function f : Function.values())
			if (input.startsWith(f.toString(), pos)
					&& (function == null || f.toString().length() > function.toString().length()))
				function = f;
		if (function != null) {
			pos += function.toString().length();
			return function;
		}
		// A name is a letter followed by letters or digits, such as "x1".
		if (Character.isLetter(c)) {
			final int start = pos;
			while (pos < input.length() && Character.isLetterOrDigit(input.charAt(pos)))
				pos++;
			return new Identifier(input.substring(start, pos));
		}
		// pos advances before the checks, so the exception below leaves pos past the bad
		// character.
		pos++;
		if (c == '-')
			return startsOperand() ? Operator.NEGATION : Operator.SUBTRACT;
		// Operators are matched by first character, and '-' never gets here, so this loop gives
		// ADD, MULTIPLY, DIVIDE, PERCENTAG, POWER or FACT.
		for (final Operator op : Operator.values())
			if (op.toString().charAt(0) == c)
				return op;
		if (c == '(')
			return Parenthesis.OPEN;
		if (c == ')')
			return Parenthesis.CLOSE;
		if (c == ',')
			return Separator.COMMA;
		throw new EvaluationException("Unexpected character " + c);
	}

	/** Whether the next token begins an operand rather than follows one. */
	private boolean startsOperand() {
		// Traces: "-2" has no previous token, so its minus is NEGATION; "2^-3" follows POWER, so
		// NEGATION; "5-3" and "(1)-2" follow a number or CLOSE, so SUBTRACT; "3!-1" follows FACT,
		// so SUBTRACT.
		return previous == null || previous == Parenthesis.OPEN || previous == Separator.COMMA
				|| (previous instanceof Operator && previous != Operator.FACT && previous != Operator.PERCENTAG);
	}
}
