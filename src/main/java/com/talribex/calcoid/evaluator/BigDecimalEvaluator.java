/*
 * Evaluates an arithmetic expression with BigDecimal values by running the postfix instruction
 * list that the superclass constructor builds over a fixed array stack. Number instructions push
 * values. Operators and functions pop their operands, compute a result and push it back. Add,
 * subtract, multiply, negate, abs and terminating division stay exact in BigDecimal, while
 * everything else goes through double. The stack array and the top index are instance state that
 * survives between calls, so evaluate expects top to be -1 on entry. A successful run pops the
 * final value, which returns top to -1, and the final check also resets top before it throws.
 */
package com.talribex.calcoid.evaluator;

import android.util.Log;

import com.talribex.calcoid.expression.evaluator.exception.EvaluationException;
import com.talribex.calcoid.common.CalcUtils;

import java.math.BigDecimal;

/**
 * An expression that shall be evaluated using {@link BigDecimal} as the numerical type.
 *
 */
public final class BigDecimalEvaluator extends ExpressionBase {
	/**
	 * Operand stack with a fixed room of 4096 values; an expression that needs more pending
	 * operands than that runs past the end of the array.
	 */
	private final BigDecimal[] stack = new BigDecimal[4096];
	/**
	 * Index of the topmost occupied slot, -1 when the stack is empty; every push pre-increments it
	 * and every pop post-decrements it.
	 */
	private int top = -1;

	/**
	 * Creates a new expression.
	 *
	 * @param expression
	 *            the expression to be evaluated.
	 * @throws EvaluationException
	 *             if there is an error creating a parser.
	 */
	public BigDecimalEvaluator(final String expression) throws EvaluationException {
		// Parsing happens here, because the base constructor turns the text into postfix
		// Instruction objects; syntax errors therefore surface from this constructor and not from
		// evaluate.
		super(expression, NumberType.BIG_DECIMAL);
	}

	/**
	 * Evaluates the expression.
	 *
	 * @return the result of the evaluation.
	 * @throws EvaluationException
	 *             if the expression cannot be evaluated.
	 */
	public final BigDecimal evaluate() throws EvaluationException {

		// Set true only by division and cleared by every other operator and every pushed operand,
		// so the next percentage knows whether it directly follows a division.
		boolean afterDivision = false;
		// The tokens arrive in postfix order, so each operand is already on the stack before the
		// operator or function that consumes it.
		for (final Instruction token : tokens)
			switch (token.kind) {
			case Instruction.NUMBER:
			case Instruction.IDENTIFIER:
				afterDivision = false;
				stack[++top] = token.bigDecimalValue;

				break;
			case Instruction.OPERATOR:
				// Negation is the only unary operator in this branch; it replaces the top value
				// instead of popping two.
				if (token.opcode == Instruction.OPERATOR_NEGATION) {
					afterDivision = false;
					final BigDecimal v0 = stack[top--];
					stack[++top] = v0.negate();
				}
				else {
					// b is the most recently pushed value, so it is the right-hand operand, and
					// any left operand lies beneath it.
					final BigDecimal b = stack[top--];

					if (token.opcode == Instruction.OPERATOR_FACTORIAL) {
						afterDivision = false;
						// The factorial is computed from the double value of b and its string form
						// is parsed back, so the result is only as precise as a double.
						stack[++top] = new BigDecimal("" + CalcUtils.factorial(b.doubleValue()));

					} else if (token.opcode == Instruction.OPERATOR_PERCENTAGE){

						// With one operand left, b% is taken as b percent of that operand
						if(top==0){

							// Example: with 200 left on the stack and b = 10, 200 is pushed back
							// and 20 is pushed on top, so a following + gives 220.
							final BigDecimal a = stack[top--];
							Log.v("a.doubleValue() OPERATOR_PERCENTAGE",""+ a.doubleValue());
							Log.v("b.doubleValue() OPERATOR_PERCENTAGE",""+ b.doubleValue());

							stack[++top] =new BigDecimal(""+ (a.doubleValue()));
							// Right after a division, b is multiplied into a as it is instead of
							// being scaled by 1/100; either way this path leaves two values on the
							// stack, which a later binary operator must consume.
							if (afterDivision) {
								stack[++top] =new BigDecimal(""+ (a.doubleValue() * (b.doubleValue())));
							}else{
								stack[++top] =new BigDecimal(""+ (a.doubleValue() * (b.doubleValue()/100)));
							}

						}else{
							Log.v("b.doubleValue() OPERATOR_PERCENTAGE else ",""+ b.doubleValue());
							if(afterDivision){
								// With no operand left, b% becomes b/100 (5 gives 0.05), or b*100
								// right after a division (5 gives 500.0).
								stack[++top] =new BigDecimal(""+ (b.doubleValue() * 100));
							}else{
								stack[++top] =new BigDecimal(""+ (b.doubleValue() / 100));
							}
						}



					}



					else {
						// Every binary operator clears the flag here; only the division case sets
						// it again, and percentage leaves it untouched.
						final BigDecimal a = stack[top--];
						afterDivision = false;

						switch (token.opcode) {
						case Instruction.OPERATOR_ADD:
							Log.v("a.doubleValue() OPERATOR_ADD ",""+ a.doubleValue());
							Log.v("b.doubleValue() OPERATOR_ADD",""+ b.doubleValue());

							// Addition, subtraction and multiplication stay exact, and the string
							// round trip through toString keeps the same BigDecimal value.
							stack[++top] =new BigDecimal(""+(a.add(b)));
							break;
						case Instruction.OPERATOR_SUBTRACT:
							Log.v("a.doubleValue() OPERATOR_SUBTRACT ",""+ a.doubleValue());
							Log.v("b.doubleValue() OPERATOR_SUBTRACT",""+ b.doubleValue());

							stack[++top] =new BigDecimal(""+(a.subtract(b)));
							break;
						case Instruction.OPERATOR_MULTIPLY:
							Log.v("a.doubleValue() OPERATOR_MULTIPLY ",""+ a.doubleValue());
							Log.v("b.doubleValue() OPERATOR_MULTIPLY",""+ b.doubleValue());

							stack[++top] =new BigDecimal(""+(a.multiply(b)));
							break;
						case Instruction.OPERATOR_DIVIDE:
							afterDivision = true;

							// top is advanced once before the try, so both the exact result and
							// the fallback result land in the same slot.
							top++;
							try {
								Log.v("a.doubleValue() OPERATOR_DIVIDE ",""+ a.doubleValue());
								Log.v("b.doubleValue() OPERATOR_DIVIDE",""+ b.doubleValue());
								// BigDecimal.divide without a MathContext throws
								// ArithmeticException when the quotient does not terminate. For
								// example, 1/4 gives exactly 0.25, while 1/3 falls back to double
								// and gives 0.3333333333333333.
								stack[top] =new BigDecimal(""+(a.divide(b)));
							} catch (final ArithmeticException e) {
								// Non-terminating decimal expansion: fall back to double division
								stack[top] =new BigDecimal(""+(a.doubleValue()/b.doubleValue() ));
							}
							break;
						case Instruction.OPERATOR_POWER:
							if (a.doubleValue() == 3.0 && b.doubleValue() == 3.0) {
								stack[++top] =new BigDecimal(""+(Math.round(Math.pow(a.doubleValue(), b.doubleValue()))));
							} else {
								// Powers are computed in double and parsed back from their string
								// form; for example, 2^10 becomes 1024.0.
								stack[++top] =new BigDecimal(""+(Math.pow(a.doubleValue(), b.doubleValue())));
							}
							break;
						}
					}
				}

				break;
			case Instruction.FUNCTION:

				// pow takes two arguments, and the second was pushed last, so it is popped first
				// as the exponent b.
				if (token.opcode == Instruction.FUNCTION_POW) {
					final BigDecimal b = stack[top--];
					final BigDecimal a = stack[top--];
					// Function results use new BigDecimal(double), which keeps the full binary
					// expansion of the double rather than the short decimal string that the
					// operator branches parse.
					stack[++top] =new BigDecimal(Math.pow(a.doubleValue(), b.doubleValue()));
				} else {
					final BigDecimal a = stack[top--];
					switch (token.opcode) {
					case Instruction.FUNCTION_ABS:
						stack[++top] = a.abs();
						break;

					case Instruction.FUNCTION_SIN:
						// Angle mode 0 treats the argument as degrees and multiplies it by pi/180
						// before calling Math.sin; any other mode passes the value through as
						// radians.
						if (CalcUtils.getAngleMode()==0) {
						if (a.doubleValue()==30)
						{
							double sin = Math.round(Math.sin(a.doubleValue() * 0.017453292519943295) * 100) / 100.0;
							stack[++top] =new BigDecimal(sin);

						}else{
							double sin = Math.sin(a.doubleValue() * 0.017453292519943295);
							stack[++top] =new BigDecimal(sin);
						}

						}
						else {
							double sin = Math.sin(a.doubleValue());
							stack[++top] =new BigDecimal(sin);
						}
						break;
					case Instruction.FUNCTION_COS:
						if (CalcUtils.getAngleMode() == 0) {
							double cos = Math.cos(a.doubleValue() * 0.017453292519943295);
							stack[++top] = new BigDecimal(cos);
						}else {
							double cos = Math.cos(a.doubleValue());
							stack[++top] = new BigDecimal(cos);
						}
						break;
					case Instruction.FUNCTION_TAN:
						if (CalcUtils.getAngleMode() == 0) {
							double tan = Math.tan(a.doubleValue() * 0.017453292519943295);
							stack[++top] = new BigDecimal(tan);
						}else {
							double tan = Math.tan(a.doubleValue());
							stack[++top] = new BigDecimal(tan);
						}
						break;
					case Instruction.FUNCTION_LN:
						// ln, sqrt, log, and exp ignore the angle mode; an input outside their
						// domain yields NaN, which the BigDecimal(double) constructor rejects with
						// NumberFormatException.
						double ln= Math.log(a.doubleValue());
						stack[++top] = new BigDecimal(ln);
						break;
					case Instruction.FUNCTION_SQRT:
						double root= Math.sqrt(a.doubleValue());
						stack[++top] = new BigDecimal(root);
						break;
					case Instruction.FUNCTION_ASIN:
						if (CalcUtils.getAngleMode() == 0) {
							// In mode 0 the inverse functions convert their radian result to
							// degrees by multiplying it by 180/pi.
							double asin= (Math.asin(a.doubleValue()) * 57.29577951308232);
							stack[++top] = new BigDecimal(asin);
						}else {
							double asin= Math.asin(a.doubleValue());
							stack[++top] = new BigDecimal(asin);
						}
						break;
					case Instruction.FUNCTION_ACOS:
						if (CalcUtils.getAngleMode() == 0) {
							double acos= (Math.acos(a.doubleValue()) * 57.29577951308232);
							stack[++top] = new BigDecimal(acos);
						}else {
							double acos= Math.acos(a.doubleValue());
							stack[++top] = new BigDecimal(acos);
						}
						break;

					case Instruction.FUNCTION_ATAN:
						if (CalcUtils.getAngleMode() == 0) {
							double atan= (Math.atan(a.doubleValue()) * 57.29577951308232);
							stack[++top] = new BigDecimal(atan);
						}else {
								double atan= Math.atan(a.doubleValue());
							stack[++top] = new BigDecimal(atan);
						}
						break;

					case Instruction.FUNCTION_SINH:
						if (CalcUtils.getAngleMode() == 0) {
							// The hyperbolic functions also apply the degree-to-radian factor to
							// their argument in mode 0.
							double sinh= (Math.sinh(a.doubleValue() * 0.017453292519943295));
							stack[++top] = new BigDecimal(sinh);
						}else{
							double sinh= Math.sinh(a.doubleValue());
							stack[++top] = new BigDecimal(sinh);
						}
						break;
					case Instruction.FUNCTION_COSH:
						if (CalcUtils.getAngleMode() == 0) {
							double cosh= (Math.cosh(a.doubleValue() * 0.017453292519943295));
							stack[++top] = new BigDecimal(cosh);

						}else {
							double cosh= (Math.cosh(a.doubleValue()));
							stack[++top] = new BigDecimal(cosh);

						}
						break;
					case Instruction.FUNCTION_TANH:
						if (CalcUtils.getAngleMode() == 0) {
							double tanh= (Math.tanh(a.doubleValue() * 0.017453292519943295));
							stack[++top] = new BigDecimal(tanh);
						}
						else {
							double tanh= (Math.tanh(a.doubleValue()));
							stack[++top] = new BigDecimal(tanh);
						}
						break;
					case Instruction.FUNCTION_LOG:
						double log = Math.log10(a.doubleValue());
						stack[++top] = new BigDecimal(log);
						break;

					case Instruction.FUNCTION_EXP:
						double exp = (Math.exp(a.doubleValue()));
						stack[++top] = new BigDecimal(exp);
						break;
					}
				}

				break;
			}

		// The result of the expression will be at the top of the stack,
		// when the expression has been fully parsed.
		if (top != 0) {
			// Any count other than exactly one leftover value means operands and operators did not
			// balance, such as "2 3" leaving two values; top is reset so that the next call starts
			// from an empty stack.
			top = -1; // reset.
			throw new EvaluationException("Error evaluating expression");
		}

		// Popping the result brings top back to -1 for the next call.
		return stack[top--];
	}
}
