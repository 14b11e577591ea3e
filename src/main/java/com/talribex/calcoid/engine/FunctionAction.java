package com.talribex.calcoid.engine;

import com.talribex.calcoid.expression.evaluator.token.Function;

/**
 * Inherits from action.
 * takes in a function(all listed in evaluators)
 * and applies its to the display.
 */
final class FunctionAction extends Action {

    final Function function;

    FunctionAction(Calculator calculator, Function function) {
        super(calculator);
        this.function = function;
    }

    /**
     * instantiates function action on the screen class
     */
    protected void perform() {
        // On a displayed result the function wraps the whole result instead of starting a new
        // expression.
        this.calculator.screen.appendFunction(this.function);
    }
}
