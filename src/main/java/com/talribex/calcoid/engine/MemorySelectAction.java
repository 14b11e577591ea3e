package com.talribex.calcoid.engine;

/**
 *  Inherits from action.
 */
final class MemorySelectAction extends Action {

    final MemoryMode memoryMode;

    MemorySelectAction(Calculator calculator, MemoryMode memoryMode) {
        super(calculator);
        this.memoryMode = memoryMode;
    }

    /**
     * instantiates a memory select action on the screen class
     */
    protected void perform() {
    	this.calculator.memoryMode = this.memoryMode;
        this.calculator.screen.setResult(this.calculator.slots.get(this.memoryMode).getValue());
        // setResult sets editing to true. Clearing it afterwards makes the label show " = " for
        // the stored value.
        this.calculator.editing = false;
    }
}
