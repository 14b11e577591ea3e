package com.talribex.calcoid.engine;

import android.util.Log;

import com.talribex.calcoid.R;
import com.talribex.calcoid.evaluator.display.DisplayWriter;
import com.talribex.calcoid.expression.evaluator.token.Function;
import com.talribex.calcoid.expression.evaluator.token.Operator;
import com.talribex.calcoid.expression.evaluator.token.Parenthesis;
import com.talribex.calcoid.expression.evaluator.token.Token;

/**
 * Represents the <code>Screen</code> model objects which displays the read buttons inputted and then formats it accordingly
 *
 */
final class Screen {

	/* It is much easier to deal with an expression as a list of tokens. */
	private final DisplayWriter expression; 
    /**
     * Used only by appendFunction, which empties it before building the wrapped text.
     */
    private final StringBuilder buffer;
    final Calculator calculator;
    /**
     * Decides whether new input extends the tokens, restarts them or is ignored.
     */
    DisplayState state;
   
    /**
     * held a reference to the calculator which owns it and created a new instance of the display writer
     * @param calculator
     */
    Screen(Calculator calculator){
    	this.calculator = calculator;
    	this.expression = new DisplayWriter();
    	this.buffer = new StringBuilder();
    	this.state = DisplayState.DISPLAY;
    }
    
    
    /**
     * begins the edit process by:</br>
     * 1. sets the calculator to editing </br>
     * 2. changing the display state to edit</br>
     * returns false when the screen shows an error
     */
    private boolean beginEdit() {
    	// Keeps the current tokens, so input after a result extends it. Returns false in the error
    	// state and the caller then does nothing.
    	boolean proceed = true;
        if( state == DisplayState.ERROR  ) proceed = false;
        else if (state == DisplayState.DISPLAY){
            state       = DisplayState.EDIT;
            calculator.editing  = true;
        }
        return proceed;
    }

    
    /**
     * begins a fresh process of editing. Use
     * when the next phase of editing requires the old one to be reset
     */
    private boolean beginFreshEdit() {
    	// Unlike beginEdit, this clears the tokens when leaving display state, so input after a
    	// result starts over.
    	boolean proceed = true;
        if( state == DisplayState.ERROR  ) proceed = false;
        else if (state == DisplayState.DISPLAY){
            expression.tokens.clear();
            state       = DisplayState.EDIT;
            calculator.editing  = true;
        }
        return proceed;
    }
    
    
    /**
     * retrieves the processed string after the
     * input in the current button from the screen
     */
    final String getText(){
	    return state == DisplayState.ERROR ? calculator.context.getString(R.string.error) :
	    		expression.toString();
	    	}
    	
	
    
    /**
     * this method sets the result to of the calculation to the display
     * @param text value representing result of calculation
     */
    final void setResult(String text){
	    state = DisplayState.DISPLAY;
	    expression.setText(text);
	    // editing becomes true even though state is DISPLAY. Callers that show a stored value set
	    // it back to false.
	    calculator.editing = true;
	    	}
	
    /**
     * adds digit into the expression
     * @param digit
     */
    final void appendDigit(int digit){
	    if (beginFreshEdit()) expression.insertDigit(digit);
    	}
   

    /**
     * This method appends the operator type to the expression</br>
     * A factorial after a number with a non-zero fractional part puts the screen in the error state
     */
    final void appendOperator(Operator operator) {
    	
        if (beginEdit()) {
        	String token = "";
        	Log.v("",  "token is  ss " +token);
            // For factorial, token ends up as the text of the last token. For other operators it
            // stays "", so the split yields one part and the check is skipped.
            if(operator == Operator.FACT)
            for(Token t : expression.tokens) {
            	token = t.toString();
            	Log.v("",  "token is " +token);
            }
            	String[] result = token.split("\\.");
            	if(result.length>1)
            	try{
	            	// Example: 3.0 passes and 3.05 sets the error state. A fraction too long for a
	            	// long throws and is only logged.
	            	if (Long.valueOf(result[1]) > 0) 
	            	{
	            		state = DisplayState.ERROR;
	            	}
            	}
            	catch(NumberFormatException e)
            	{
            		e.printStackTrace();
            	}
            	catch(Exception ex)
            	{
            		ex.printStackTrace();
            	}
            	// The operator is inserted even when the check above has just set the error state.
            	expression.insertOperator(operator);
           
        } 	
    }
    
    /**
     * appends a  parenthesis like <code>(</code> or <code>)</code></br>
     * @param parenthesis
     */
    final void appendParenthesis(Parenthesis parenthesis) {
        if (beginFreshEdit()) expression.insertParenthesis(parenthesis);
    	}
    
    
    /**
     * when a result is displayed, wraps it in the function and parenthesis,
     * otherwise appends the function to the expression
     * @param function
     */
    final void appendFunction(Function function) {
        // Computed before beginEdit, because beginEdit turns DISPLAY into EDIT. Example: result 9
        // becomes the function text followed by (9).
        final boolean replace =this.state == DisplayState.DISPLAY && !this.expression.tokens.isEmpty();
        if (this.beginEdit()) {
            if (replace) {
            	this.buffer.setLength(0);
            	this.buffer.append(function.toString() +Parenthesis.OPEN.toString());
            	this.buffer.append(this.expression.toString());
            	this.buffer.append(Parenthesis.CLOSE);
                this.expression.setText(this.buffer.toString());
            }
            else {
            	this.expression.insertFunction(function);
            }
        }
    }
    
    /**
     * takes the text of the expression
     * and changes the screen back to display state
     */
    final String takeText(){
	    // Returns the error string without changing state, so the screen stays in error.
	    if( state == DisplayState.ERROR ) return calculator.context.getString(R.string.error);
	    state = DisplayState.DISPLAY;
	    return expression.getResultText();
    }
    
    
    /**
     * appends the given text to the expression
     */
    final void appendText(String text){
	    // No beginEdit here, so the display state and editing flag stay as they are.
	    expression.insertText(text);
	    	}
    
    
    /**
     * reset the Expression tokens so its back to square one </br>
     * and changes the calculator back to display state
     */
    final void reset(){
	    state = DisplayState.DISPLAY ;
	    expression.tokens.clear();
	    // editing is cleared here, unlike setResult, so the label loses its " = " suffix.
	    calculator.editing = false;
    	}
    

    /**
     * performs the clear entry action in the displaywriter
     */
    final void clearEntry(){
        if (beginEdit()) expression.clearLastEntry();
    	}
	
    /**
     * performs the negation of the last token present in the 
     * display writer
     */
    final void negate(){
        if (beginEdit()) expression.negateLastEntry();
    	}
	
    /**
     * appends the point present in the displaywriter
     */
    final void appendPoint(){
        if (beginEdit()) expression.insertPoint();
    	}
    
    /**
     * performs an undo action on the current input value
     * in the displaywriter
     */
    final void undo(){
        if (beginFreshEdit()) expression.undoLast();
    	}

    /**
     * removes one character previous to the cursor in display writer
     */
    final void backspace(){
        if (beginFreshEdit ()) expression.deleteLast();
    	}
    
}
