package com.talribex.calcoid.engine;

/**
 * represents the clear entry action
 */
final class ClearEntryAction extends Action {

    ClearEntryAction(Calculator calculator) {
        super(calculator);
    }

    /**
     * instantiates the clear entry action on the screen class
     */
    protected void perform() {
        // Uses beginEdit, so on a shown result only its last entry is removed.
        this.calculator.screen.clearEntry();
    }
}
