package com.talribex.calcoid.engine;

/**
 *  Inherits from action.
 */
final class SignAction extends Action {

    SignAction(Calculator calculator) {
        super(calculator);
    }

    /**
     * instantiates negate action on the screen class
     */
    protected void perform() {
        // Negates only the last entry. On a displayed result the other tokens are kept.
        this.calculator.screen.negate();
    }
}
