package com.talribex.calcoid.engine;

import com.talribex.calcoid.expression.evaluator.token.Operator;

/**
 *  Inherits from action.
 */
final class OperatorAction extends Action {

    final Operator operator;

    OperatorAction(Calculator calculator, Operator operator) {
        super(calculator);
        this.operator = operator;
    }

    /**
     * instantiates an operator action on the screen class
     */
    protected void perform() {
        // appendOperator uses beginEdit, so an operator after a result appends to it.
        this.calculator.screen.appendOperator(this.operator);
    }
}
