package com.talribex.calcoid.engine;

/**
 * Inherits from action.
 * performs the backspace action on the screen
 */
final class BackspaceAction extends Action {

    BackspaceAction(Calculator calculator) {
        super(calculator);
    }

    /**
     * instantiates backspace action on the screen class
     */
    protected void perform() {
        // On a displayed result the tokens are cleared before deleting.
        this.calculator.screen.backspace();
    }
}
