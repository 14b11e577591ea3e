package com.talribex.calcoid.engine;

import android.util.Log;

import com.talribex.calcoid.evaluator.BigDecimalEvaluator;
import com.talribex.calcoid.expression.evaluator.exception.EvaluationException;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Inherits from action.
 * Evaluates whatever is on the screen
 * by instantiating a bigdecimal evaluator
 */
final class EvaluateAction extends Action {

    EvaluateAction(Calculator calculator) {
        super(calculator);
    }

    /**
     * instantiates bigdecimal evaluator as default
     */
    protected void perform() {
        try {

        	String input = this.calculator.screen.getText();
        	
        	// Empty input skips takeText. Otherwise takeText switches the screen to display state
        	// even when the two texts differ.
        	if(input.length() > 0 && input.equals(this.calculator.screen.takeText())) {

        		BigDecimalEvaluator evaluator = new BigDecimalEvaluator(input);
        		BigDecimal result = evaluator.evaluate();
        		
        		//formats the now evaluated and processed result into a formatted string
	               DecimalFormat formatter = new DecimalFormat();
	               // Up to ten decimals, no grouping, no forced zeros: 0.33333333333 shows as
	               // 0.3333333333 and 2.50 as 2.5.
	               formatter.setMaximumFractionDigits(10);
	               formatter.setMinimumFractionDigits(0);
	               formatter.setGroupingUsed(false);
	               
	               Log.v("", "result " +result);
	               String resultText = formatter.format(result);
	               this.calculator.memory.push(result);
	               // In locales with a comma decimal separator the format gives 2,5. The replace
	               // turns it into 2.5.
	               this.calculator.screen.setResult(resultText.replace(",", "."));
        	
        	}
        } catch (EvaluationException ev) {
        	//exception here if the screen input is invalid 
        	Log.v("Calculator",ev.toString(),ev);
            this.calculator.screen.state = DisplayState.ERROR;
        } catch (RuntimeException ex) {
        	Log.w("Calculator",ex);
            // Any runtime failure while evaluating also sets the error state, which leaves only
            // clear and cancel active.
            this.calculator.screen.state = DisplayState.ERROR;
        }
        
    }
    

}
