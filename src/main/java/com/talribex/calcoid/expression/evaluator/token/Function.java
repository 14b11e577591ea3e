/*
 * Lists the functions by the text that is shown and matched on input; toString returns that text,
 * which the tokenizer compares by prefix and the display writer appends.
 */
package com.talribex.calcoid.expression.evaluator.token;

/**
 * The functions, each written as its name followed by its arguments in parentheses.
 */
public enum Function implements Token {
	ABS("abs"), SIN("sin"), COS("cos"), TAN("tan"), POW("pow"), LN("ln"), SQRT("√"), ASIN("asin"),
	ACOS("acos"), ATAN("atan"), SINH("sinh"), COSH("cosh"), TANH("tanh"), LOG("log"), EXP("exp");

	private final String name;

	Function(final String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
