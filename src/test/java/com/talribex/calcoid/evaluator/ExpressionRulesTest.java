/*
 * Each case goes through eval, which turns the BigDecimal result into a double. Most asserts use a
 * zero tolerance, so the expected values chosen are exact in binary, such as 0.125 or 3.75. The
 * trigonometric cases allow 1e-12 and depend on the angle mode set through CalcUtils just before
 * them.
 */
package com.talribex.calcoid.evaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.talribex.calcoid.common.CalcUtils;
import com.talribex.calcoid.expression.evaluator.exception.EvaluationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/**
 * The tokenizer's and the parser's rules, as BigDecimalEvaluator runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressionRulesTest {

	private static double eval(final String expression) throws EvaluationException {
		return new BigDecimalEvaluator(expression).evaluate().doubleValue();
	}

	@Test
	public void precedenceAndAssociativity() throws EvaluationException {
		// Subtraction groups left: (8-3)-2 = 3, not 8-(3-2) = 7. Division likewise: (8÷2)÷2 = 2.
		assertEquals(3, eval("8-3-2"), 0);
		assertEquals(14, eval("2+3×4"), 0);
		assertEquals(2, eval("8÷2÷2"), 0);
		// Power groups right: 2^(3^2) = 2^9 = 512, not 8^2 = 64.
		assertEquals(512, eval("2^3^2"), 0);
		assertEquals(0.125, eval("2^-3"), 0);
		// Unary minus binds looser than ^: -(2^2) = -4.
		assertEquals(-4, eval("-2^2"), 0);
		assertEquals(3, eval("-2+5"), 0);
		assertEquals(8, eval("5-(-3)"), 0);
		// The second minus is read as a sign: 5-(-3).
		assertEquals(8, eval("5--3"), 0);
		assertEquals(-6, eval("2×-3"), 0);
		assertEquals(7, eval("3!+1"), 0);
		assertEquals(5, eval("3!-1"), 0);
		// The factorial binds before the power: 2^(3!) = 2^6 = 64.
		assertEquals(64, eval("2^3!"), 0);
	}

	@Test
	public void percentFollowsTheOperatorBeforeIt() throws EvaluationException {
		// After + or -, the percent is of the left operand: 200 + 10% of 200 = 220, and 200 - 20 =
		// 180.
		assertEquals(220, eval("200+10%"), 0);
		assertEquals(180, eval("200-10%"), 0);
		// After × or ÷ it is a plain ratio: 200×0.1 = 20 and 200÷0.1 = 2000. Alone, 10% is 0.1.
		assertEquals(20, eval("200×10%"), 0);
		assertEquals(2000, eval("200÷10%"), 0);
		assertEquals(0.1, eval("10%"), 0);
		// Only a percentage straight after a division reads the quotient as a ratio.
		assertEquals(3.75, eval("10÷4+50%"), 0);
	}

	@Test
	public void numbersAndNamesAsTheDisplayWritesThem() throws EvaluationException {
		// The display's exponent form is read as a number: 1.0E-5×2 = 2e-5.
		assertEquals(0.00002, eval("1.0E-5×2"), 1e-20);
		// BigDecimal.equals compares scale too, so the parsed value must keep this exact unscaled
		// value and exponent.
		assertEquals(new BigDecimal("7.2574E306"), new BigDecimalEvaluator("7.2574E306").evaluate());
		assertEquals(0.5, eval(".5"), 0);
		assertEquals(8, eval("pow(2,3)"), 0);
		assertEquals(2, eval("abs(-2)"), 0);
		// Spaces around and inside the function call are ignored.
		assertEquals(3, eval(" √( 9 ) "), 0);
		CalcUtils.setAngleMode(0);
		// sinh is read whole, not as sin followed by h.
		assertEquals(0, eval("sinh(0)"), 0);
		// Mode 0 reads and gives angles in degrees: sin(90) = 1 and asin(1) = 90. Mode 1 gives
		// radians, π/2.
		assertEquals(1, eval("sin(90)"), 1e-12);
		assertEquals(90, eval("asin(1)"), 1e-12);
		CalcUtils.setAngleMode(1);
		assertEquals(Math.PI / 2, eval("asin(1)"), 1e-12);
	}

	@Test
	public void malformedExpressionsAreRejected() {
		// The inputs cover unbalanced parentheses, a comma outside a call, an unknown symbol, a
		// lone dot, a trailing operator, two numbers side by side and empty input. fail throws an
		// AssertionError, which the catch does not take, so an accepted input fails the test under
		// its own text.
		for (final String expression : new String[] { "(2+3", "2+3)", "1,2", "2#3", ".", "2+", "3 4", "" })
			try {
				new BigDecimalEvaluator(expression).evaluate();
				fail(expression);
			} catch (final EvaluationException | RuntimeException expected) {
				// rejected
			}
	}
}
