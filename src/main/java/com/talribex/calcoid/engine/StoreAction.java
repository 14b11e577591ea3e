package com.talribex.calcoid.engine;

/**
 *  Inherits from action.
 */
final class StoreAction extends Action {

    StoreAction(Calculator calculator) {
        super(calculator);
        // Keeps STORE set after execute, so the next digit picks the slot.
        this.resetsMode = false;
    }

    /**
     * switches the calculator to store mode
     */
    protected void perform() {
        this.calculator.inputMode = InputMode.STORE;
    }
}
