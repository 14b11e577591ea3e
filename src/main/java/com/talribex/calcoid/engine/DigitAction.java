package com.talribex.calcoid.engine;

/**
 * represents a digit button. Will by <code>0-9</code></br>
 * Will inherit from action and have the default reset mode behavior except when in RECALL mode or in STORE mode.</br>
 */
//final access modifier means this cannot be extended
final class DigitAction extends Action{

	/**
	 * Digit 0 to 9. In store and recall modes it is also the memory slot index.
	 */
	final int digit;
	
	/**
	 * Constructor, uses the super class constructor to start
	 * @param calculator
	 * @param digit
	 */
	DigitAction(Calculator calculator, int digit) {
        super(calculator);
        this.digit = digit;
    }
	
    /**
     * Specifies what to do if the digit is at:</br>
     * 1) <code>DEFAULT</code>: Append digit into the screen.</br>
     * 2) <code>RECALL</code>: shows the string stored in the memory slot as the result. Label=<code>RCL</code></br>
     * 3) <code>STORE</code>: Opposite of RECALL. Retrieve the screens text and store it in mooemry at the specified slot</br>
     */
    @Override protected void perform() {
        // execute resets the mode after this runs, so store or recall applies to exactly one
        // digit.
        switch (this.calculator.inputMode) {
            case DEFAULT:
            	this.calculator.screen.appendDigit(this.digit);
                break;
            case RECALL:
            	this.calculator.screen.setResult(this.calculator.memory.getSlot(this.digit));
                break;
            case STORE:
            	// takeText also sets the screen to display state, so the next digit starts a new
            	// expression.
            	this.calculator.memory.setSlot(this.digit, this.calculator.screen.takeText());
                break;
        }
    }

}
