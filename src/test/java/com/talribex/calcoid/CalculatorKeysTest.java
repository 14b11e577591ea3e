/*
 * Presses keys on the live activity and checks the display text after each sequence; one test
 * drives Calculator directly through its press methods. C starts each sequence afresh, and results
 * appear without trailing zeros, such as "15" rather than "15.0".
 */
package com.talribex.calcoid;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.talribex.calcoid.engine.Calculator;

import org.junit.Before;
import org.junit.Test;

/**
 * The keys drive the expression engine: Calculator, Screen, DisplayWriter, BigDecimalEvaluator.
 */
public class CalculatorKeysTest extends AppTestBase {

	@Before
	public void setUp() {
		start();
	}

	@Test
	public void operatorKeysEvaluateByPrecedence() {
		press("7", "+", "8", "=");
		assertEquals("15", display());
		press("C", "2", "+", "3", "×", "4", "=");
		assertEquals("14", display());
		// 200+10% is expected to give 220, so the percentage is applied to the 200 before it
		// rather than read as 0.1.
		press("C", "2", "0", "0", "+", "1", "0", "%", "=");
		assertEquals("220", display());
		press("C", "3", "x!", "+", "1", "=");
		assertEquals("7", display());
		// ± turns the 3 into "-3"; after POWER the tokenizer reads that minus as NEGATION, so the
		// result is 2^(-3) = 0.125.
		press("C", "2", "x^y", "3", "±", "=");
		assertEquals("0.125", display());
		press("C", "8", "÷", "(", "3", "-", "1", ")", "=");
		assertEquals("4", display());
	}

	@Test
	public void trigonometryFollowsTheDegRadKey() {
		// A function key opens its own parenthesis, so only ")" is pressed. The default mode is
		// degrees: sin 30 and cos 60 give 0.5, and atan 1 gives 45.
		press("sin", "3", "0", ")", "=");
		assertEquals("0.5", display());
		press("C", "cos", "6", "0", ")", "=");
		assertEquals("0.5", display());
		press("C", "atan", "1", ")", "=");
		assertEquals("45", display());

		// The key is found by its label "Deg" and afterwards reads "Rad".
		press("Deg");
		assertEquals("Rad", ((TextView) activity.findViewById(R.id.Scienific_Activity_rbDegRad)).getText().toString());
		press("C", "sin", "π", "÷", "2", ")", "=");
		assertEquals("1", display());
		press("C", "atan", "1", ")", "=");
		// This is π/4 = 0.785398163397…, shown rounded to ten decimals.
		assertEquals("0.7853981634", display());
	}

	@Test
	public void otherFunctionsAndWrappingAResult() {
		// Pressing √ after a result wraps that result, so "9" becomes "√(9)".
		press("9", "=", "√");
		assertEquals("√(9)", display());
		press("=");
		assertEquals("3", display());
		// log is base 10 (log 100 = 2), ln takes e to give 1, and sinh 0 + cosh 0 = 0 + 1.
		press("C", "log", "1", "0", "0", ")", "=");
		assertEquals("2", display());
		press("C", "ln", "e", ")", "=");
		assertEquals("1", display());
		press("C", "exp", "0", ")", "=");
		assertEquals("1", display());
		press("C", "sinh", "0", ")", "+", "cosh", "0", ")", "=");
		assertEquals("1", display());
	}

	@Test
	public void constantsAndReciprocal() {
		press("π");
		// Pi is inserted as its full double text, not as a symbol.
		assertEquals("3.141592653589793", display());
		// 1/x acts at once on the entry: 4 becomes 0.25, which then takes part in ×8.
		press("C", "4", "1/x");
		assertEquals("0.25", display());
		press("×", "8", "=");
		assertEquals("2", display());
	}

	@Test
	public void editingKeys() {
		// The second point is ignored, because insertPoint allows one point per number.
		press("1", "2", ".", "5", ".");
		assertEquals("12.5", display());
		press("±");
		assertEquals("-12.5", display());
		press("CE");
		// CE removes the only entry, and the empty display shows "0".
		assertEquals("0", display());
		press("1", "+", "2", "3", "Undo");
		// Undo drops the whole last entry "23", while Delete below removes only one character of
		// "45".
		assertEquals("1+", display());
		press("4", "5", "Delete");
		assertEquals("1+4", display());
		press("=");
		assertEquals("5", display());
	}

	@Test
	public void storeRecallMemoryAndCancel() {
		// A second Calculator over the same activity, driven without the views; getScreenText and
		// getDisplayLabel read its state.
		final Calculator engine = new Calculator(activity);
		engine.pressDigit(4);
		engine.pressDigit(2);
		engine.pressStore();
		// The digit after Store, and after Recall below, picks the memory slot; slot 0 holds 42,
		// as the "M0 = " label later shows.
		engine.pressDigit(0);
		engine.pressClear();
		engine.pressRecall();
		engine.pressDigit(0);
		assertEquals("42", engine.getScreenText());

		engine.pressClear();
		engine.pressMemory();
		assertEquals("M0 = ", engine.getDisplayLabel());
		assertEquals("42", engine.getScreenText());
		engine.pressCancel();
		assertEquals("", engine.getDisplayLabel());

		engine.pressDigit(5);
		engine.pressAdd();
		engine.pressEvaluate();
		// A trailing operator fails evaluation, and Cancel clears the error, so the next digit
		// starts a new number.
		assertEquals("Error", engine.getScreenText());
		engine.pressCancel();
		engine.pressDigit(7);
		assertEquals("7", engine.getScreenText());
	}

	@Test
	public void malformedExpressionShowsErrorUntilCleared() {
		press("5", "+", "=");
		assertEquals("Error", display());
		// Once the display shows an error, further keys leave "Error" until C is pressed.
		press("7", "+");
		assertEquals("Error", display());
		press("C");
		assertEquals("0", display());

		// An unbalanced parenthesis also fails evaluation.
		press("(", "2", "+", "3", "=");
		assertEquals("Error", display());
		// The factorial of a fraction fails as soon as x! is pressed, while 3.0 is taken as the
		// whole number 3.
		press("C", "2", ".", "5", "x!");
		assertEquals("Error", display());
		press("C", "3", ".", "0", "x!", "=");
		assertEquals("6", display());
	}
}
