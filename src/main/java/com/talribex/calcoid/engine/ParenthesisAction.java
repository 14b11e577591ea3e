package com.talribex.calcoid.engine;

import com.talribex.calcoid.expression.evaluator.token.Parenthesis;

/**
 *  Inherits from action.
 */
final class ParenthesisAction extends Action {

    final Parenthesis parenthesis;

    ParenthesisAction(Calculator calculator, Parenthesis parenthesis) {
        super(calculator);
        this.parenthesis = parenthesis;
    }

    /**
     * instantiates a parentesis action on the screen class
     */
    protected void perform() {
        // appendParenthesis uses beginFreshEdit, so a parenthesis typed after a result starts a
        // new expression.
        this.calculator.screen.appendParenthesis(this.parenthesis);
    }
}
