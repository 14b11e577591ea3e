package com.talribex.calcoid.engine;

/**
 * Inherits from action.
 * undoes the last input
 */
final class UndoAction extends Action {

    UndoAction(Calculator calculator) {
        super(calculator);
    }

    /**
     * instantiates undo action on the screen class
     */
    protected void perform() {
        // On a displayed result the tokens are cleared before the undo.
        this.calculator.screen.undo();
    }
}
