package com.talribex.calcoid.engine;

/**
 *  Inherits from action.
 */
final class RecallAction extends Action {

    RecallAction(Calculator calculator) {
        super(calculator);
        // Keeps RECALL set after execute, so the next digit picks the slot.
        this.resetsMode = false;
    }

    /**
     * switches the calculator to recall mode
     */
    protected void perform() {
        this.calculator.inputMode = InputMode.RECALL;
    }
}
