package com.talribex.calcoid.engine;

/**
 *  Inherits from action.
 */
final class PointAction extends Action {

    PointAction(Calculator calculator) {
        super(calculator);
    }

    /**
     * instantiates a point action on the screen class
     */
    protected void perform() {
        // A point after a result extends it, since appendPoint keeps the tokens.
        this.calculator.screen.appendPoint();
    }
}
