package com.talribex.calcoid.engine;

/*
 * represents a memory slot which can contain a value
*/
abstract class ValueSource {

	final Calculator calculator;
    
    /**
     * Subclasses read calculator state through this reference when asked for a value.
     */
    ValueSource(Calculator calculator) { this.calculator = calculator;}
    
    /** return the label */
    abstract String getLabel();
    
    /** return the current value */
    abstract String getValue();
}
