package com.talribex.calcoid.engine;

/**
 * base class for all actions
 * use a common base to be able to use code like {@code this.addAction.execute(); } */
abstract class Action {

	/** reference back to the owning instance */
	final Calculator calculator;
	
	/** whether this action resets the input mode to default after it ran */
	boolean resetsMode;
	/**
	 * When set, execute calls perform even while the screen shows an error. Only clear and cancel
	 * set it.
	 */
	boolean alwaysRun;
	
	/**
	 * base constructor fro the actions
	 * Needs to pass in the instance
	 * @param calculator the instance that owns this calculator
	 */
	Action(Calculator calculator) {
		this.calculator = calculator;
		this.resetsMode = true;
		this.alwaysRun = false;
	}	
	
	/**
	 * base class, uses the template method pattern for all implementations 
	 */
	protected abstract void perform();
	
    /**
     * Template method: the error check and the input mode reset wrap every perform, so subclasses
     * do not repeat them.
     */
    final void execute() {
    	//if this state is normal, and the screen is in an error state, do not perform normal button press
        if (this.alwaysRun || this.calculator.screen.state != DisplayState.ERROR) {
            this.perform();
            
            if (this.resetsMode) {
            	//will reset the inputmode to default
                this.calculator.inputMode = InputMode.DEFAULT;
            }
        }
    }
}
