/*
 * Backs out one level per press: it resets the screen in normal mode or on error; in memory mode
 * the first press abandons an edit, the next leaves memory mode.
 */
package com.talribex.calcoid.engine;

/**
 * cancels the current operation. 
 */
final class CancelAction extends Action {

    CancelAction(Calculator calculator) {
        super(calculator);
        this.alwaysRun = true;
    }

    protected void perform() {
    	if (this.calculator.screen.state == DisplayState.ERROR || this.calculator.memoryMode == MemoryMode.NORMAL) {
            this.calculator.screen.reset();
        } else {
            // Restores the slot's stored value over the edited text; setResult sets editing true,
            // so it is cleared afterwards.
            if (this.calculator.editing) {
                this.calculator.screen.setResult(this.calculator.slots.get(this.calculator.memoryMode).getValue());
                this.calculator.editing = false;
            } else this.calculator.memoryMode = MemoryMode.NORMAL;
        }
        this.calculator.inputMode = InputMode.DEFAULT;
    }
}
