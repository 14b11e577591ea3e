/*
 * Keeps the expression as a token list and edits it key by key: digits and points grow the last
 * number entry in place, other keys append tokens, and the edit keys shorten, drop or negate from
 * the end. lastEntry and replaceLast carry every in-place edit, and toString joins the tokens'
 * texts with nothing between them.
 */
package com.talribex.calcoid.evaluator.display;

import com.talribex.calcoid.expression.evaluator.token.Function;
import com.talribex.calcoid.expression.evaluator.token.Operator;
import com.talribex.calcoid.expression.evaluator.token.Parenthesis;
import com.talribex.calcoid.expression.evaluator.token.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * The expression on the display as a list of tokens: each number typed, each text inserted or set
 * is one entry, and operators, functions and parentheses are tokens of their own. Its text is
 * what the evaluator reads.
 */
public final class DisplayWriter {

	/**
	 * The list is public, and its order is what the display shows: index 0 is the leftmost token.
	 */
	public final List<Token> tokens = new ArrayList<Token>();

	/** A number or other text as written, e.g. "3.05" or a result. */
	private static final class Entry implements Token {
		final String text;

		Entry(final String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}
	}

	/** The text of the last token when it is an entry, else null. */
	private String lastEntry() {
		// It is also null when the list is empty, which every caller treats as having no number to
		// edit in place.
		return tokens.isEmpty() || !(tokens.get(tokens.size() - 1) instanceof Entry) ? null
				: tokens.get(tokens.size() - 1).toString();
	}

	private void replaceLast(final String text) {
		tokens.set(tokens.size() - 1, new Entry(text));
	}

	public void insertDigit(final int digit) {
		final String entry = lastEntry();
		// With no number at the end a new one starts, and a lone "0" is replaced rather than
		// extended: "0" then 7 gives "7", while "12" then 3 gives "123".
		if (entry == null)
			tokens.add(new Entry(Integer.toString(digit)));
		else
			replaceLast(entry.equals("0") ? Integer.toString(digit) : entry + digit);
	}

	public void insertPoint() {
		final String entry = lastEntry();
		// "12" gives "12.", no number gives "0.", and "12.5" or "1.0E-5" stay as they are, so a
		// second point is ignored.
		if (entry == null)
			tokens.add(new Entry("0."));
		else if (entry.indexOf('.') < 0 && entry.indexOf('E') < 0)
			replaceLast(entry + ".");
	}

	public void insertOperator(final Operator operator) {
		tokens.add(operator);
	}

	public void insertParenthesis(final Parenthesis parenthesis) {
		tokens.add(parenthesis);
	}

	public void insertFunction(final Function function) {
		// The opening parenthesis comes with the name, so sin shows as "sin(" and the user closes
		// it.
		tokens.add(function);
		tokens.add(Parenthesis.OPEN);
	}

	public void insertText(final String text) {
		tokens.add(new Entry(text));
	}

	/** Replaces the whole expression, e.g. with a result. */
	public void setText(final String text) {
		tokens.clear();
		// Empty text leaves no tokens at all rather than an empty entry.
		if (text.length() > 0)
			tokens.add(new Entry(text));
	}

	public String getResultText() {
		return toString();
	}

	/** CE: removes the last number; an expression that ends in another token stays. */
	public void clearLastEntry() {
		// Only an entry at the end is removed: "1+23" becomes "1+", while "1+" stays as it is.
		if (lastEntry() != null)
			tokens.remove(tokens.size() - 1);
	}

	public void undoLast() {
		if (!tokens.isEmpty())
			tokens.remove(tokens.size() - 1);
	}

	/** Removes the last character of a number, or else the last token. */
	public void deleteLast() {
		final String entry = lastEntry();
		// "45" becomes "4"; a one-character entry or any other last token is removed whole by
		// undoLast.
		if (entry != null && entry.length() > 1)
			replaceLast(entry.substring(0, entry.length() - 1));
		else
			undoLast();
	}

	/** ±: switches the sign of the last number. */
	public void negateLastEntry() {
		final String entry = lastEntry();
		// "12.5" becomes "-12.5" and back again; nothing happens when the last token is not a
		// number.
		if (entry != null)
			replaceLast(entry.startsWith("-") ? entry.substring(1) : "-" + entry);
	}

	@Override
	public String toString() {
		final StringBuilder text = new StringBuilder();
		for (final Token token : tokens)
			text.append(token);
		return text.toString();
	}
}
