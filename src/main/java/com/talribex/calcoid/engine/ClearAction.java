package com.talribex.calcoid.engine;

/**
 * represents the clear action
 */
final class ClearAction extends Action {

    ClearAction(Calculator calculator) {
        super(calculator);
        // alwaysRun lets clear run in the error state, where other keys are ignored.
        this.alwaysRun = true;
    }

    protected void perform() {
    	//calculator state always in the default state after clear
        this.calculator.memory.clearStack();
        this.calculator.screen.reset();
        this.calculator.memoryMode = MemoryMode.NORMAL;
        this.calculator.inputMode = InputMode.DEFAULT;
    }
}
