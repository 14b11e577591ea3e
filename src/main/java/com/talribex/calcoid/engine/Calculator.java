/*
 * Turns each button press into a call to an Action's execute, which skips perform while the screen
 * shows an error unless the action is marked alwaysRun, then returns inputMode to DEFAULT unless
 * resetsMode was cleared. Actions share state through the package-private fields below: the screen
 * model, the memory, the two mode fields and the editing flag. Store and recall set inputMode and
 * do not reset it, so the next digit press reads or writes memory slot by that digit; any other
 * press runs with the mode reset first.
 */
package com.talribex.calcoid.engine;

import android.content.Context;

import com.talribex.calcoid.expression.evaluator.token.Function;
import com.talribex.calcoid.expression.evaluator.token.Operator;
import com.talribex.calcoid.expression.evaluator.token.Parenthesis;

import java.util.EnumMap;

/**
 * All of the input goes here.
 * We do that because this is just the internal representation of our buttons.
 * 
 * we check to see if the calculator is in a goof state before everything because you cannot press a button on the screen if the screen displays and Error.
 * 
 * Delegates most of the job to the action type. Implements digits actions as specific Action classes as they have a distinct pattern.
 */
public final class Calculator {
	
    /**
     * Shared expression model; its state field decides whether ordinary actions run at all.
     */
    final Screen screen;
    /**
     * Ten string slots addressed by digit, plus a stack that each successful evaluation pushes its
     * result onto.
     */
    final Memory memory;

	/**
	 * Read by the screen to fetch the error text resource shown while in the error state.
	 */
	final Context context;
    /**
     * One value source per memory mode: NORMAL supplies an empty label and value, MEMORY supplies
     * "M" plus its slot number and that slot's stored text.
     */
    final EnumMap<MemoryMode, ValueSource> slots;

    /**
     * Lasts for exactly one following press: store and recall set it, and the next action that
     * runs puts it back to DEFAULT after performing.
     */
    InputMode inputMode;
    MemoryMode memoryMode;
    /**
     * Set true by Screen.setResult and when an edit begins, false by reset, memory selection and
     * cancel; getDisplayLabel uses it to drop the " = " suffix.
     */
    boolean editing;
	
    
    //actions to implement calculator functionality
	private final Action[] digitActions;
    private final Action addAction;
    private final Action subtractAction;
    private final Action multiplyAction;
    private final Action divideAction;
    private final Action powerAction;
    private final Action percentAction;
    private final Action factorialAction;
    private final Action openAction;
    private final Action closeAction;
    private final Action evaluateAction;
    private final Action sqrtAction;
    private final Action clearEntryAction;
    private final Action signAction;
    private final Action lnAction;
    private final Action sinAction;
    private final Action cosAction;
    private final Action tanAction;
    private final Action asinAction;
    private final Action acosAction;
    private final Action atanAction;
    private final Action sinhAction;
    private final Action coshAction;
    private final Action tanhAction;
    private final Action logAction;
    private final Action expAction;
    private final Action undoAction;
    private final Action pointAction;
    private final Action backspaceAction;
    private final Action memoryAction;
    private final Action clearAction;
    private final Action cancelAction;
    private final Action storeAction;
    private final Action recallAction;
    
    /**
     * Presents the abstraction between the user interface and the implementation.
     * uses several classes to implement 30 odd action for all the buttons.
     * Class itself doesn't do much, its an entry point for all the main functionality 
     * @param context
     */
	public Calculator(Context context) {
		
		this.context = context;
		this.screen = new Screen(this);
		this.memory = new Memory();
		
		this.slots = new EnumMap<MemoryMode, ValueSource>(MemoryMode.class);
        // The NORMAL source makes getDisplayLabel return an empty string in normal mode.
        this.slots.put(MemoryMode.NORMAL, new EmptySlot(this));
        // The memory slot starts at position 0, so its label reads "M0".
        this.slots.put(MemoryMode.MEMORY, new MemorySlot(this));        
        this.inputMode = InputMode.DEFAULT;
        this.memoryMode = MemoryMode.NORMAL;
        
        // Array position equals the digit, which is how pressDigit picks its action.
        this.digitActions =
            new Action[] {
				new DigitAction(this, 0), new DigitAction(this, 1), new DigitAction(this, 2),
				new DigitAction(this, 3), new DigitAction(this, 4), new DigitAction(this, 5),
				new DigitAction(this, 6), new DigitAction(this, 7), new DigitAction(this, 8),
				new DigitAction(this, 9),
		};
        
        // Operators continue the current expression (the screen's beginEdit keeps a displayed
        // result), so a result can be chained, and factorial after a number with a non-zero
        // fraction puts the screen in the error state.
        this.addAction = new OperatorAction(this, Operator.ADD);
        this.subtractAction = new OperatorAction(this, Operator.SUBTRACT);
        this.multiplyAction = new OperatorAction(this, Operator.MULTIPLY);
        this.divideAction = new OperatorAction(this, Operator.DIVIDE);
        this.powerAction = new OperatorAction(this, Operator.POWER);
        this.percentAction = new OperatorAction(this, Operator.PERCENTAG);
        this.factorialAction = new OperatorAction(this, Operator.FACT);
        
        // Parentheses start a fresh edit: when a result is displayed, its tokens are cleared
        // before the parenthesis is inserted.
        this.openAction = new ParenthesisAction(this, Parenthesis.OPEN);
        this.closeAction = new ParenthesisAction(this, Parenthesis.CLOSE);
        // Evaluation only runs when the screen text is non-empty; any exception sets the error
        // state instead of a result.
        this.evaluateAction = new EvaluateAction(this);
        
        // Functions pressed while a non-empty result is displayed wrap it: a displayed 4 becomes
        // the function text, "(", "4", ")".
        this.sqrtAction = new FunctionAction(this, Function.SQRT);
        // Clear and cancel are alwaysRun, so they are the only presses that still work while an
        // error is shown; clear also empties the result stack and returns both modes to their
        // defaults.
        this.clearAction = new ClearAction(this);
        this.clearEntryAction = new ClearEntryAction(this);
        this.cancelAction = new CancelAction(this);
        this.signAction = new SignAction(this);
        
        this.lnAction = new FunctionAction(this, Function.LN);
        this.sinAction = new FunctionAction(this, Function.SIN);
        this.cosAction = new FunctionAction(this, Function.COS);
        this.tanAction = new FunctionAction(this, Function.TAN);
        this.asinAction = new FunctionAction(this, Function.ASIN);
        this.acosAction = new FunctionAction(this, Function.ACOS);
        this.atanAction = new FunctionAction(this, Function.ATAN);
        this.sinhAction = new FunctionAction(this, Function.SINH);
        this.coshAction = new FunctionAction(this, Function.COSH);
        this.tanhAction = new FunctionAction(this, Function.TANH);
        this.logAction = new FunctionAction(this, Function.LOG);
        this.expAction = new FunctionAction(this, Function.EXP);
        // Undo and backspace, like digits and parentheses, discard a displayed result before
        // acting.
        this.undoAction = new UndoAction(this);
        this.pointAction = new PointAction(this);
        // Store and recall keep resetsMode false so their mode survives until the next press.
        this.storeAction = new StoreAction(this);
        // Switches to MEMORY mode and shows the slot's value with editing off, so the label gets
        // its " = " suffix.
        this.memoryAction = new MemorySelectAction(this, MemoryMode.MEMORY);
        this.recallAction = new RecallAction(this);
        this.backspaceAction = new BackspaceAction(this);
        
        
	}
	
	
	//initialization and calls to implement action classes on the processed text
	public final void pressExp()                 { this.expAction.execute();                 }
	public final void pressUndo()                { this.undoAction.execute();                }
	public final void pressPoint()               { this.pointAction.execute();               }
	public final void pressBackspace()           { this.backspaceAction.execute();           }
	public final void pressClear()               { this.clearAction.execute();               }
	/**
	 * A digit outside 0 to 9 throws ArrayIndexOutOfBoundsException from the array index.
	 */
	public final void pressDigit(int digit)      { this.digitActions[digit].execute();       }
    public final void pressAdd()                 { this.addAction.execute();                 }
    public final void pressSubtract()            { this.subtractAction.execute();            }
    public final void pressMultiply()            { this.multiplyAction.execute();            }
    public final void pressDivide()              { this.divideAction.execute();              }
    public final void pressPower()               { this.powerAction.execute();               }
    public final void pressPercent()             { this.percentAction.execute();             }
    public final void pressFactorial()           { this.factorialAction.execute();           }
    public final void pressOpen()                { this.openAction.execute();                }
    public final void pressClose()               { this.closeAction.execute();               }
    public final void pressEvaluate()            { this.evaluateAction.execute();            }
    public final void pressSqrt()                { this.sqrtAction.execute();                }
    public final void pressSin()                 { this.sinAction.execute();                 }
    public final void pressCos()                 { this.cosAction.execute();                 }
    public final void pressTan()                 { this.tanAction.execute();                 }
    public final void pressAsin()                { this.asinAction.execute();                }
    public final void pressAcos()                { this.acosAction.execute();                }
    public final void pressAtan()                { this.atanAction.execute();                }
    public final void pressSinh()                { this.sinhAction.execute();                }
    public final void pressCosh()                { this.coshAction.execute();                }
    public final void pressTanh()                { this.tanhAction.execute();                }
    public final void pressClearEntry()          { this.clearEntryAction.execute();          }
    public final void pressSign()                { this.signAction.execute();                }
    public final void pressLn()                  { this.lnAction.execute();                  }
    public final void pressLog()                 { this.logAction.execute();                 }
    public final void pressStore()               { this.storeAction.execute();               }
    public final void pressRecall()              { this.recallAction.execute();              }
    public final void pressMemory()              { this.memoryAction.execute();              }
    public final void pressCancel()              { this.cancelAction.execute();              }
    
    /**
     * gets the label of the current memory slot, followed by " = " while a stored value is shown
     */
    public final String getDisplayLabel() {
        // Example: MEMORY mode on slot 0 right after selection (editing false) gives "M0 = "; once
        // the user starts editing it gives "M0"; NORMAL mode always gives "".
        return this.slots.get(this.memoryMode).getLabel() +
            (this.memoryMode == MemoryMode.NORMAL || this.editing ? "" : " = ");
    }
    
    /**
     * Inserts text
     */
    public final void insertText(String text) {
        // Goes straight to the screen without an Action, so no error check is made and inputMode
        // is not reset.
        this.screen.appendText(text);
    }
    
    /**
     * gets the processed text from the screen class
     */
    public final String getScreenText() {
        // Returns the error string resource instead of the expression while the screen is in the
        // error state.
        return this.screen.getText();
    }
    
    /**
     * sets the result on the screen
     */
    public final void setScreenText(String text) {
        // Bypasses the Action path: it leaves the error state, replaces the expression and sets
        // editing true, while inputMode stays as it was.
        this.screen.setResult(text);
    }
	
}
