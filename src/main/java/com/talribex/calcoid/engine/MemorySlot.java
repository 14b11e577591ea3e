package com.talribex.calcoid.engine;

/*
 * represents a memory slot whose value is read from the memory at the selected position
*/
final class MemorySlot extends ValueSource {

	final Calculator calculator;
    /**
     * Starts at 0, so the label is M0 and the value comes from memory slot 0.
     */
    int slot;
    
    MemorySlot(Calculator calculator) {
        super(calculator);
        this.calculator = calculator;
        this.slot = 0;
    }

    final String getLabel() { return "M" + this.slot; }

    final String getValue() { return this.calculator.memory.getSlot(this.slot);}
}
