/*
 * Converts one parser token into a flat instruction record that the evaluator dispatches on
 * through int switches. The kind field says which other fields matter: name for identifiers, one
 * of the three number fields for numbers (chosen by the number type), and opcode for operators and
 * functions. Operator and function opcodes reuse the same numeric values, so an opcode has meaning
 * only when read together with kind.
 */
package com.talribex.calcoid.evaluator;

import com.talribex.calcoid.expression.evaluator.exception.EvaluationException;
import com.talribex.calcoid.expression.evaluator.token.BigDecimalValue;
import com.talribex.calcoid.expression.evaluator.token.DoubleValue;
import com.talribex.calcoid.expression.evaluator.token.FloatValue;
import com.talribex.calcoid.expression.evaluator.token.Function;
import com.talribex.calcoid.expression.evaluator.token.Identifier;
import com.talribex.calcoid.expression.evaluator.token.NumberToken;
import com.talribex.calcoid.expression.evaluator.token.Operator;
import com.talribex.calcoid.expression.evaluator.token.Token;

import java.math.BigDecimal;

/**
 * Class that represents a token, used during evaluation as an instruction for the machine. Enums and constants should be used for
 * efficiency considerations.
 *
 */
final class Instruction {
	/**
	 * Operator opcodes run from 0 to 7 and overlap the function opcodes below; for example, ADD
	 * and ABS are both 0.
	 */
	final static int OPERATOR_ADD = 0;
	final static int OPERATOR_SUBTRACT = 1;
	final static int OPERATOR_MULTIPLY = 2;
	final static int OPERATOR_DIVIDE = 3;
	final static int OPERATOR_POWER = 4;
	final static int OPERATOR_NEGATION = 5;
	final static int OPERATOR_PERCENTAGE = 6;
	final static int OPERATOR_FACTORIAL = 7;
	final static int FUNCTION_ABS = 0;
	final static int FUNCTION_SIN = 1;
	final static int FUNCTION_COS = 2;
	final static int FUNCTION_TAN = 3;
	final static int FUNCTION_POW = 4;
	final static int FUNCTION_LN = 5;
	final static int FUNCTION_SQRT = 6;
	final static int FUNCTION_ASIN = 7;
	final static int FUNCTION_ACOS = 8;
	final static int FUNCTION_ATAN = 9;
	final static int FUNCTION_SINH = 10;
	final static int FUNCTION_COSH = 11;
	final static int FUNCTION_TANH = 12;
	final static int FUNCTION_LOG = 13;
	final static int FUNCTION_EXP = 14;
	/**
	 * Kind values start at 1, which leaves 0 for the sentinel that the private constructor builds.
	 */
	final static int IDENTIFIER = 1;
	final static int NUMBER = 2;
	final static int OPERATOR = 3;
	final static int FUNCTION = 4;

	/**
	 * Shared instance whose kind is 0, so it matches none of the kind constants.
	 */
	final static Instruction SENTINEL = new Instruction();

	final int kind;
	/**
	 * Fields other than kind can be changed, and they keep Java defaults (0 or null) when a
	 * constructor branch does not set them.
	 */
	int opcode; // operator & function
	String name; // identifier
	float floatValue; // number
	double doubleValue; // number
	BigDecimal bigDecimalValue; // number

	private Instruction() {
		kind = 0;
	} // Empty Instruction; sentinel

	/**
	 * Tests the token's class in the order Identifier, NumberToken, Operator, Function; anything
	 * else throws, so kind is assigned on every path that returns normally.
	 */
	Instruction(final Token tok, final NumberType numberType) throws EvaluationException {
		// Convert token into an instruction
		if (tok instanceof Identifier) {
			kind = IDENTIFIER;
			name = ((Identifier) tok).name;
		} else if (tok instanceof NumberToken) {
			kind = NUMBER;
			// The cast must match numberType: BIG_DECIMAL expects a BigDecimalValue token, and a
			// token of another subclass fails with ClassCastException. Only the matching field is
			// set, so a BIG_DECIMAL number leaves floatValue and doubleValue at 0.
			switch (numberType) {
			case FLOAT:
				floatValue = ((FloatValue) tok).value;
				break;
			case DOUBLE:
				doubleValue = ((DoubleValue) tok).value;
				break;
			case BIG_DECIMAL:
				bigDecimalValue = ((BigDecimalValue) tok).value;
				break;
			}
		} else if (tok instanceof Operator) {
			kind = OPERATOR;
			// Each enum constant maps to one OPERATOR_ constant, and the evaluator's switches
			// depend on exactly these values.
			switch ((Operator) tok) {
			case ADD:
				opcode = OPERATOR_ADD;
				break;
			case SUBTRACT:
				opcode = OPERATOR_SUBTRACT;
				break;
			case MULTIPLY:
				opcode = OPERATOR_MULTIPLY;
				break;
			case DIVIDE:
				opcode = OPERATOR_DIVIDE;
				break;
			case POWER:
				opcode = OPERATOR_POWER;
				break;
			case NEGATION:
				opcode = OPERATOR_NEGATION;
				break;
			case PERCENTAG:
				opcode = OPERATOR_PERCENTAGE;
				break;

			case FACT:
				opcode = OPERATOR_FACTORIAL;
				break;
			}
		} else if (tok instanceof Function) {
			kind = FUNCTION;
			// POW is listed first but maps to opcode 4; only the pairing of constant and opcode
			// matters, not the order of the cases.
			switch ((Function) tok) {
			case POW:
				opcode = FUNCTION_POW;
				break;
			case ABS:
				opcode = FUNCTION_ABS;
				break;
			case SIN:
				opcode = FUNCTION_SIN;
				break;
			case COS:
				opcode = FUNCTION_COS;
				break;
			case TAN:
				opcode = FUNCTION_TAN;
				break;
			case LN:
				opcode = FUNCTION_LN;
				break;
			case SQRT:
				opcode = FUNCTION_SQRT;
				break;
			case ASIN:
				opcode = FUNCTION_ASIN;
				break;
			case ACOS:
				opcode = FUNCTION_ACOS;
				break;
			case ATAN:
				opcode = FUNCTION_ATAN;
				break;
			case SINH:
				opcode = FUNCTION_SINH;
				break;
			case COSH:
				opcode = FUNCTION_COSH;
				break;
			case TANH:
				opcode = FUNCTION_TANH;
				break;
			case LOG:
				opcode = FUNCTION_LOG;
				break;
			case EXP:
				opcode = FUNCTION_EXP;
				break;
			}
		} else
			throw new EvaluationException("Unexpected token " + tok);
	}
}
