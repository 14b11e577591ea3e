package com.talribex.calcoid.engine;

/**
 * represents the normal mode, which has
 * no label and no value
 */
final class EmptySlot extends ValueSource {

    EmptySlot(Calculator calculator) {
        super(calculator);
    }

    /**
     * An empty label makes the display label in normal mode empty as well.
     */
    final String getLabel() {
        return "";
    }

    final String getValue() {
        return "";
    }
}
