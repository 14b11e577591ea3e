/*
 * Runs a scientific calculator screen. On-screen taps arrive in onClick, which passes most keys to
 * a Calculator engine and then calls refreshDisplay to copy the engine's screen text into the
 * EditText. Hardware keys take a separate path through onKeyDown, appendDigit and setOperation;
 * that path keeps its own float accumulator and edits the display text directly. Int flags set by
 * a click case are consumed by the refreshDisplay call that ends the same click. The activity also
 * persists ten background themes, nine unlocked by purchase request codes that return through
 * onActivityResult, and onCreate sets up ads, analytics, a rating prompt and full-screen mode.
 */
package com.talribex.calcoid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talribex.calcoid.common.CalcApplication;
import com.talribex.calcoid.common.CalcUtils;
import com.talribex.calcoid.common.RatingDialog;
import com.talribex.calcoid.common.SettingsStore;
import com.talribex.calcoid.engine.Calculator;
import com.talribex.calcoid.evaluator.display.DisplayWriter;
import com.google.analytics.tracking.android.MapBuilder;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;

import java.util.ArrayList;

public class CalcoidActivity extends Activity implements View.OnClickListener{
	private boolean flagAu = false;
	ArrayList purchaseList;

	/**
	 * Running result for the hardware-key path only. setOperation folds each operand into it, and
	 * resetCalculator sets it back to 0. Being a float it keeps about seven significant digits, so
	 * 123456789 is shown as "1.23456792E8".
	 */
	private float accumulator = 0;
	/**
	 * Sum built by the M+ and M- buttons. resetCalculator does not clear it, so it survives C and
	 * NaN resets; only the MC button sets it back to 0.
	 */
	private double memoryValue = 0.00;
	/**
	 * Used as a one-shot flag: MR sets it to 1, and the next refreshDisplay writes memoryValue to
	 * the engine and display, then puts it back to 0.
	 */
	private double memoryRecallPending = 0;
	/**
	 * One-shot flag read by refreshDisplay. At 1 it makes the next refresh replace the shown
	 * number with its factorial, or with the error string, and then puts it back to 0.
	 */
	private double factorialPending = 0;
	/**
	 * Operation waiting for its right operand on the hardware-key path: 1 plus, 2 minus, 3
	 * multiply, 4 divide, 5 power, 0 after equals or a memory add. At 0, the next digit or decimal
	 * point clears the calculator before typing.
	 */
	private int pendingOperation = 1;
	// Degree and radian variable
	private int angleMode = 0;
	/**
	 * Set to 1 by a click case that must not overwrite the display with the engine text.
	 * refreshDisplay sees the 1, resets it to 0 and skips that single refresh.
	 */
	private int suppressUpdate = 0;
	/**
	 * Set to 1 before engine calls whose result should leave the cursor after the first character.
	 * refreshDisplay uses it once and clears it.
	 */
	private int cursorAtStart = 0;

	/**
	 * True right after setOperation shows a result. It makes the next digit or point start a new
	 * number instead of appending to the shown result.
	 */
	private boolean replaceInput = false;
	/**
	 * True once a digit or point has been typed since the last operator. setOperation only applies
	 * the pending operation when this is true.
	 */
	private boolean inputEdited = false;
	/**
	 * Tracks whether the bottom menu is shown. toggleMenu flips it, and the back key uses it to
	 * choose between closing the menu and finishing the activity.
	 */
	boolean mbMenuOpened = false;
	boolean mbDelete = false;	
	Handler delayHandler = new Handler();

	long delayMillis = 50;

	/**
	 * Purchase state for themes 2 to 10, all false at start and set only through the matching
	 * setBgNLocked call. Theme 1 has no flag and can always be applied.
	 */
	private boolean bg2Bought = false;
	private boolean bg3Bought = false;
	private boolean bg4Bought = false;
	private boolean bg5Bought = false;
	private boolean bg6Bought = false;
	private boolean bg7Bought = false;
	private boolean bg8Bought = false;
	private boolean bg9Bought = false;
	private boolean bg10Bought = false;

	/**
	 * Treats the display texts "NaN" and "Infinity" as a failed calculation. It resets all
	 * calculator state and returns an empty string, so callers start from nothing; any other text
	 * comes back unchanged.
	 */
	private String sanitizeInput(String inputString) {
	    if (inputString.equals("NaN") ||inputString.equals("Infinity")) {
	        resetCalculator();
	        inputString = "";
	    }
	    return inputString;
	}
	
	/**
	 * Removes one character through the engine rather than by editing the EditText, so that the
	 * engine's own text stays the source of what is shown.
	 */
	final void deleteLastDigit() {
		try {
			String strWork = sanitizeInput(displayField.getText().toString());
			// An empty display, or one just reset from NaN or Infinity, makes no backspace call.
			// This keeps the engine from being asked to delete from nothing.
			if (strWork.length() > 0) {
                calcEngine.pressBackspace();
				refreshDisplay();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			resetCalculator();
		}
	}
	
	/**
	 * Hardware-key arithmetic: applies the waiting operation to the accumulator and the typed
	 * operand, shows the result and records the new operator. Example from reset (accumulator 0,
	 * op 1): typing 12 then minus gives 0+12 = 12, shown as "12.0", op 2. Typing 5 then equals
	 * gives 12-5 = 7.0, op 0.
	 */
	private void setOperation(final int newOperation) {
			// Without new input, no arithmetic runs and only the operator is replaced. So pressing
			// plus and then minus just switches to subtraction, instead of applying the old
			// operator to the result again.
			if (inputEdited == true) {
				switch (pendingOperation) {
				case 1: // Plus
					try {
						// Text that is not a float, such as an engine expression, makes the parse
						// throw, and every case then resets the whole calculator instead of
						// keeping a partial result.
						accumulator = accumulator + Float.parseFloat(displayField.getText().toString());
					}
					catch (NumberFormatException e) {
						e.printStackTrace();
						resetCalculator();
					}
					catch (Exception e) {
						e.printStackTrace();
						resetCalculator();
					}
					break;
				case 2: // Minus
					try {
						accumulator = accumulator - Float.parseFloat(displayField.getText().toString());
					}
					catch (NumberFormatException e) {
						e.printStackTrace();
						resetCalculator();
					}
					catch (Exception e) {
						e.printStackTrace();
						resetCalculator();
					}
					break;
				case 3: // Multiply
					try {
						accumulator = accumulator * Float.parseFloat(displayField.getText().toString());
					}
					catch (NumberFormatException e) {
						e.printStackTrace();
						resetCalculator();
					}
					catch (Exception e) {
						e.printStackTrace();
						resetCalculator();
					}
					break;
				case 4: // Divide
					try {
						// Float division by zero does not throw. 5/0 yields Infinity and 0/0
						// yields NaN, which are displayed and then caught by sanitizeInput on the
						// next digit or delete.
						accumulator = accumulator / Float.parseFloat(displayField.getText().toString());
					}
					catch (NumberFormatException e) {
						e.printStackTrace();
						resetCalculator();
					}
					catch (Exception e) {
						e.printStackTrace();
						resetCalculator();
					}
					break;
				case 5: // Power
					try {
						// The power is worked out in double and cast back to float. Example: 2 to
						// the power 10 gives 1024.0; results beyond the float range become
						// Infinity.
						accumulator = (float) Math.pow(accumulator, Float.parseFloat(displayField.getText().toString()));
					}
					catch (NumberFormatException e) {
						e.printStackTrace();
						resetCalculator();
					}
					catch (Exception e) {
						e.printStackTrace();
						resetCalculator();
					}
					break;
				}

				// --- Display the resulting accumulator value. ---
				try {
					Log.v("", " numsss " + accumulator);
					// Float.toString always includes a decimal part or an exponent, so a result of
					// 7 is shown as "7.0".
					String strWork = Float.toString(accumulator);
					Log.v("", "txt " + strWork + " num " + accumulator);
					displayField.setText(strWork);
					inputEdited = false;
					// Marks the shown value as a finished result: the next operator will not
					// reapply arithmetic to it, and the next digit replaces it.
					replaceInput = true;
				}
				catch (Exception e) {
					e.printStackTrace();
					resetCalculator();
				}
			}
			// The new operator is recorded even when no arithmetic ran or the parse failed. After
			// a reset this means the following operand is combined with 0 using this operator.
			pendingOperation = newOperation;
		}

//--------------------------------------------------------------------------------------------------------------------------------------				 
		void setBg2Locked(boolean locked) {
			// Passing true records theme 2 as bought and removes the lock overlay from its
			// thumbnail; false shows the lock image. The setBgNLocked methods for the other themes
			// repeat this pattern, each on its own flag and thumbnail.
			bg2Bought = locked;
			if (locked)
				themeImage2.setImageDrawable (null) ;
			else
				themeImage2.setImageResource( R.drawable.lock);
		}
////--------------------------------------------------------------------------------------------------------------------------------------		 
		private void resetCalculator() {
			// Returns the hardware-key path to its start state: accumulator 0, display "0", and
			// pending operation plus, so the next operand is added to 0.
			accumulator = 0;
			displayField.setText("0");
			pendingOperation = 1;
			// Only the memory indicator text is cleared; memoryValue itself is kept, so MR can
			// still recall it after a reset.
			memoryIndicator.setText("");

			// A new DisplayWriter is made and given "0". The instance is not stored in any field.
			DisplayWriter obj = new DisplayWriter();
			obj.setText("0");
		}
//		//--------------------------------------------------------------------------------------------------------------------------------------			 
		private void appendDigit(final int digit) {
			try {
				// After equals or a memory add (pending 0), a new digit starts a fresh calculation
				// instead of extending the old result.
				if (pendingOperation == 0)
					resetCalculator();

				String strWork = displayField.getText().toString();
				strWork = sanitizeInput(strWork);

				// The shown text is dropped first when it is a finished result or a lone "0".
				// Examples: "0" then 7 gives "7"; "12.0" after an operator, then 3, gives "3";
				// "12" then 3 gives "123".
				if (replaceInput) {
					strWork = "";
					replaceInput = false;
				} else if (strWork.equals("0"))
					strWork = "";

				strWork = strWork + Integer.toString(digit);
				displayField.setText(strWork);
				inputEdited = true;
			}
			catch (Exception e) {
				e.printStackTrace();
				resetCalculator();
			}
		}
//---------------------------------------------------------------------------------------------------------------------------------------------
		void setBg3Locked(boolean locked) {
			bg3Bought = locked;
			if (locked)
				themeImage3.setImageDrawable (null);
			else
				themeImage3.setImageResource( R.drawable.lock);
		}
//-----------------------------------------------------------------------------------------------------------------------------------------------------			 
		private void refreshDisplay() {

			// A flag left by the click handler cancels exactly one refresh and is cleared, so the
			// click after it refreshes normally.
			if (suppressUpdate == 1)
				suppressUpdate = 0;
			else {
				displayField.setText(calcEngine.getDisplayLabel());
				displayField.setText(calcEngine.getScreenText());
				// When the engine text is blank the display shows "0". Otherwise the cursor is
				// placed: after the first character if cursorAtStart was set, else before the last
				// character, so "123" gets selection 2.
				if (calcEngine.getScreenText().trim().length() > 0) {
					if (cursorAtStart == 1) {
						displayField.setSelection(1);
						cursorAtStart = 0;
					}
					else {
						displayField.setSelection(displayField.getText().toString().length() - 1);
					}
				}
				else
					displayField.setText("0");

				// Memory recall runs here, after the engine text has been copied. The recalled
				// value replaces both the engine text and the display, so MR with memory 3 shows
				// "3.0".
				if (memoryRecallPending == 1) {
					calcEngine.setScreenText(Double.toString(memoryValue));
					displayField.setText(Double.toString(memoryValue));
					memoryRecallPending = 0;
				}

				// Splitting on the point checks for a fraction. "5.0" splits to "5" and "0"; the
				// fraction 0 is not above zero, so 5! = 120.0 is shown. "2.5" has fraction 5, so
				// the error string is shown instead.
				if (factorialPending == 1) {
					try {
						String strWork[] = displayField.getText().toString().split("\\.");
						if (strWork.length > 1) {
							if (Double.valueOf(strWork[1]) > 0) {
								// factorial of a non-integer is not possible
								calcEngine.setScreenText(getString(R.string.error));
								displayField.setText(calcEngine.getScreenText());
							}
							else
								computeFactorial();
						}
						else
							computeFactorial();

						factorialPending = 0;
					}
					catch (NumberFormatException e) {
						e.printStackTrace();
						resetCalculator();
					}
					catch (Exception e) {
						e.printStackTrace();
						resetCalculator();
					}
				}
			}
//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
		}
		private void	applyTheme(int theme) {
			// The theme number is saved before anything else, so the choice persists even for a
			// number outside 1 to 10. Such a number changes no views.
			SettingsStore.putInt(this, "background", theme);
			if (theme == 1) {
				// following line will set main  background of calculator
				mainLayout.setBackgroundResource(R.drawable.background);// theme 1 
				// following line will set background of buttons on menu
				backgroundButton.setBackgroundResource(R.drawable.popup_btn_selector);
				settingButton.setBackgroundResource(R.drawable.popup_btn_selector);
				// following line will set color state of buttons on menu 
				backgroundButton.setTextColor( getResources().getColorStateList(R.drawable.txt_btn_selector));
				settingButton.setTextColor( getResources().getColorStateList(R.drawable.txt_btn_selector));
			}
            else if (theme == 2) {
			mainLayout.setBackgroundResource(R.drawable.background2);// theme 2
			backgroundButton.setBackgroundResource(R.drawable.popup_btn_selector2);
			settingButton.setBackgroundResource(R.drawable.popup_btn_selector2);
			backgroundButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector2));
			settingButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector2));
}else if (theme == 3) {
				mainLayout.setBackgroundResource(R.drawable.background3);// theme 3
				backgroundButton.setBackgroundResource(R.drawable.popup_btn_selector3);
				settingButton.setBackgroundResource(R.drawable.popup_btn_selector3);
				backgroundButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector3));
				settingButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector3));
	    }else if (theme == 4) {
					mainLayout.setBackgroundResource(R.drawable.background4);// theme 4
					backgroundButton.setBackgroundResource(R.drawable.popup_btn_selector4);
					settingButton.setBackgroundResource(R.drawable.popup_btn_selector4);
					backgroundButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector4));
					settingButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector4));
		    }else if(theme == 5) {
						mainLayout.setBackgroundResource(R.drawable.background5);// theme 5
						backgroundButton.setBackgroundResource(R.drawable.popup_btn_selector5);
						settingButton.setBackgroundResource(R.drawable.popup_btn_selector5);
						backgroundButton.setTextColor( getResources().getColorStateList(R.drawable.txt_btn_selector5));
						settingButton.setTextColor( getResources().getColorStateList(R.drawable.txt_btn_selector5));
		}else if (theme == 6) {
							mainLayout.setBackgroundResource(R.drawable.background6);// theme 6
							backgroundButton.setBackgroundResource(R.drawable.popup_btn_selector6);
							settingButton.setBackgroundResource(R.drawable.popup_btn_selector6);
							backgroundButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector6));
							settingButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector6));
		}else if (theme == 7) {
								mainLayout.setBackgroundResource(R.drawable.background7);// theme 7
								backgroundButton.setBackgroundResource(R.drawable.popup_btn_selector7);
								settingButton.setBackgroundResource(R.drawable.popup_btn_selector7);
								backgroundButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector7));
								settingButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector7));
			}
		else if (theme == 8) {
									mainLayout.setBackgroundResource(R.drawable.background8);// theme 8
									backgroundButton.setBackgroundResource(R.drawable.popup_btn_selector8);
									settingButton.setBackgroundResource(R.drawable.popup_btn_selector8);
									backgroundButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector8));
									settingButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector8));
		    }
			else if (theme == 9) {
										mainLayout.setBackgroundResource(R.drawable.background9);// theme 9
										backgroundButton.setBackgroundResource(R.drawable.popup_btn_selector9);
										settingButton.setBackgroundResource(R.drawable.popup_btn_selector9);
										backgroundButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector9));
										settingButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector9));
			    }
			else if (theme == 10) {
										mainLayout.setBackgroundResource(R.drawable.background10);//  theme 10
										backgroundButton.setBackgroundResource(R.drawable.popup_btn_selector10);
										settingButton.setBackgroundResource(R.drawable.popup_btn_selector10);
										backgroundButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector10));
										settingButton.setTextColor(getResources().getColorStateList(R.drawable.txt_btn_selector10));
				    }
          }
//		//--------------------------------------------------------------------------------------------------------------------------------------					 
		void setBg4Locked(boolean locked) {
			bg4Bought = locked;
			if (locked)
				themeImage4.setImageDrawable(null);
			else
				themeImage4.setImageResource( R.drawable.lock);
		}
		//------------------------------------------------------------------------------------------------------------------------------------------
		private void	computeFactorial() {
			// The first parse only checks that the display is a number; a NumberFormatException
			// leaves the display unchanged and only prints the stack trace.
			try {
				Double.parseDouble(displayField.getText().toString());
				double strVal = 1;
				// The product multiplies 1 up to the displayed value. "5" gives 1·2·3·4·5 = 120.0;
				// "0" or any negative value skips the loop and gives 1.0. Past 170 the double
				// overflows to Infinity. The bound is parsed again on every iteration.
				for (double i = 1; i <= Double.parseDouble(displayField.getText().toString()); i++)
					strVal = strVal * i;

				calcEngine.setScreenText(String.valueOf(strVal));
				displayField.setText(String.valueOf(strVal));
			}
			catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		//------------------------------------------------------------------------------------------------------------------------------
		final void setBg5Locked(boolean locked) {
			bg5Bought = locked;
			if (locked)
				themeImage5.setImageDrawable(null);
			else
				themeImage5.setImageResource( R.drawable.lock);
		}
//-------------------------------------------------------------------------------------------------------------------------------------						 			 
		final void	toggleMenu() {
			// The menu is made visible before the slide-in starts, so the animation is seen. On
			// close the view stays visible while the slide-out plays.
			if (!mbMenuOpened)
				menuLayout.setVisibility(View.VISIBLE);
			Animation anim;
			if (!mbMenuOpened)
				anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
			else
				anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);

			// The listener holds this activity and is attached before the animation starts, so it
			// is notified for both the opening and the closing animation.
			anim.setAnimationListener(new AnimationEndListener(this));
			menuLayout.startAnimation(anim);

			// The flag flips as soon as the animation starts, not when it ends. A second press
			// during the slide therefore starts the reverse animation.
			if (!mbMenuOpened)
				mbMenuOpened = true;
			else
				mbMenuOpened = false;
		}
//------------------------------------------------------------------------------------------------------------------------------------------------
		final void	setBg6Locked(boolean locked) {
			bg6Bought = locked;
			if (locked)
				themeImage6.setImageDrawable(null);
			else
				themeImage6.setImageResource( R.drawable.lock);
		}
//------------------------------------------------------------------------------------------------------------------------------------------------
		 final void	setBg7Locked(boolean locked) {
			bg7Bought = locked;
			if (locked)
				themeImage7.setImageDrawable(null);
			else
				themeImage7.setImageResource( R.drawable.lock);
		}
//--------------------------------------------------------------------------------------------------------------------------------
		final void	setBg8Locked(boolean locked) {
			bg8Bought = locked;
			if (locked)
				themeImage8.setImageDrawable(null);
			else
				themeImage8.setImageResource( R.drawable.lock);
		}
//---------------------------------------------------------------------------------------------------------------------------------------------
		final void	setBg9Locked(boolean locked) {
			bg9Bought = locked;
			if (locked)
				themeImage9.setImageDrawable(null);
			else
				themeImage9.setImageResource( R.drawable.lock);
		}
//-------------------------------------------------------------------------------------------------------------------------------------------------
		 final void	setBg10Locked(boolean locked) {
			bg10Bought = locked;
			if (locked)
				themeImage10.setImageDrawable(null);
			else
				themeImage10.setImageResource( R.drawable.lock);
		}
		//====================================================================================================================================================
		com.talribex.calcoid.iab.BillingHelper billingHelper;
	
		 /**
		  * These listener and handler objects each hold this activity. They are created as field
		  * initialisers, before onCreate runs.
		  */
		 com.talribex.calcoid.iab.InventoryListener
			mInventoryFinishedListener = new InventoryQueryListener(this);
		 com.talribex.calcoid.iab.PurchaseListener mPurchaseFinishedListener = new PurchaseFinishedListener(this);
		 Handler adHandler = new AdMessageHandler(this);

		 //=============================================================================================================================
		@Override 
		 protected void onActivityResult(final int requestCode,final int resultCode,final Intent data) {
			super .onActivityResult(requestCode, resultCode, data);
			// Only RESULT_OK unlocks a theme, so a cancelled or failed purchase leaves it locked.
			// Each request code must match the one passed to launchPurchaseFlow for the same
			// theme; theme 10 uses 100010 in both places.
			if (resultCode == Activity.RESULT_OK) {
				if (requestCode == 10002)
					setBg2Locked(true);
				if (requestCode == 10003)
					setBg3Locked(true);
				if (requestCode == 10004)
					setBg4Locked(true);
				if (requestCode == 10005)
					setBg5Locked(true);
				if (requestCode == 10006)
					setBg6Locked(true);
				if(requestCode == 10007 )
					setBg7Locked(true);
				if (requestCode == 10008)
					setBg8Locked(true);
				if (requestCode == 10009)
					setBg9Locked(true);
				if(requestCode == 100010 )
					setBg10Locked(true);
			}
		}
//----------------------------------------------------------------------------------------------------------------------------
		@Override 
		public void	onClick(final View v) {
			// One handler serves every registered view. Each case acts on the engine or the UI,
			// and the shared refreshDisplay at the end then copies the engine text to the screen
			// unless a case set suppressUpdate.
			switch (v.getId()) {//leftpart of calculator
			case R.id.Scienific_Activity_rbDegRad:
				// The label and angleMode switch together (0 to 1, or 1 to 0). The new mode is
				// passed to CalcUtils for later trig presses. suppressUpdate keeps the expression
				// on screen unchanged.
				if (angleMode == 0) {
					degRadButton.setText(getString(R.string.Rad));
					angleMode = 1;
				}
				else {
					degRadButton.setText(getString(R.string.Deg));
					angleMode = 0;
				}

				CalcUtils.setAngleMode(angleMode);
				suppressUpdate = 1;
				break;
			case R.id.Scienific_Activity_btnSin:
				calcEngine.pressSin();
				break;
			case R.id.Scienific_Activity_btnAsin:
				calcEngine.pressAsin();
				break;
			case R.id.Scienific_Activity_btnSinh:
				calcEngine.pressSinh();
				break;
			case R.id.Scienific_Activity_btnX1:
				calcEngine.pressFactorial();
				break;
			case R.id.Scienific_Activity_leftPerth:
				calcEngine.pressOpen();
				break;
			case R.id.Scienific_Activity_rightPerth:
				calcEngine.pressClose();
				break;
			case R.id.Scienific_Activity_btnCos:
				calcEngine.pressCos();
				break;
			case R.id.Scienific_Activity_btnAcos:
				calcEngine.pressAcos();
				break;
			case R.id.Scienific_Activity_btnCosh:
				calcEngine.pressCosh();
				break;
			case R.id.Scienific_Activity_btnX2:
				calcEngine.pressClearEntry();
				break;
			case R.id.Scienific_Activity_btnExp:
				// exp, e, pi, 1/x and equals all set cursorAtStart, so after the refresh the
				// cursor sits after the first character rather than near the end.
				cursorAtStart = 1;
				calcEngine.pressExp();
				break;
			case R.id.Scienific_Activity_btnTan:
				calcEngine.pressTan();
				break;
			case R.id.Scienific_Activity_btnAtan:
				calcEngine.pressAtan();
				break;
			case R.id.Scienific_Activity_btnTanh:
				calcEngine.pressTanh();
				break;
			case R.id.Scienific_Activity_btnX3:
				calcEngine.pressSign();
				break;
			case R.id.Scienific_Activity_btnLog:
				calcEngine.pressLog();
				break;
			case R.id.Scienific_Activity_btnOnex:
				// x = 1/x
				try {
					// 1/x reads the display, not the engine expression. "4" becomes "0.25" in the
					// engine text, which the closing refresh then shows. "0" gives "Infinity", and
					// text that is not a number resets the calculator.
					cursorAtStart = 1;
					calcEngine.setScreenText(String.valueOf(1 / Double.valueOf(displayField.getText().toString()).
							doubleValue()));
				}
				catch (NumberFormatException e) {
					e.printStackTrace();
					resetCalculator();
				}
				catch (Exception e) {
					e.printStackTrace();
					resetCalculator();
				}
				break;
			case R.id.Scienific_Activity_btnE:
				cursorAtStart = 1;
				// Math.E and Math.PI are inserted as their full double text, for example
				// "3.141592653589793" for pi.
				calcEngine.insertText(Double.toString( Math.E ));
				break;
			case R.id.Scienific_Activity_btnIn:
				calcEngine.pressLn();
				break;
			case R.id.Scienific_Activity_btnPI:
				cursorAtStart = 1;
				calcEngine.insertText(Double.toString( Math.PI ));
				break;
			case R.id.Scienific_Activity_btnPow:
				calcEngine.pressPower();
				break;
			case R.id.Scienific_Activity_btnMP:
				try {
					// M+ adds the shown value to memory and keeps the display as it is. Pending
					// operation 0 makes the next hardware digit start fresh. Example: memory 0 and
					// display "3" give memory 3.0, and the indicator appears.
					suppressUpdate = 1;
					memoryValue = memoryValue + Double.parseDouble(displayField.getText().toString());
					pendingOperation = 0;
					// The indicator shows only while memory is non-zero, so M+ or M- that lands
					// exactly on 0 hides it again.
					if (memoryValue == 0)
						memoryIndicator.setText("");
					else
						memoryIndicator.setText(getString(R.string.memory));
				}
				catch (NumberFormatException e) {
					e.printStackTrace();
					resetCalculator();
				}
				catch (Exception e) {
					e.printStackTrace();
					resetCalculator();
				}
				break;
			case R.id.Scienific_Activity_btnMM:
				try {
					suppressUpdate = 1;
					// M- mirrors M+. With memory 3.0 and display "3", memory returns to 0 and the
					// indicator is cleared.
					memoryValue = memoryValue - Double.parseDouble(displayField.getText().toString());

					if (memoryValue == 0)
						memoryIndicator.setText("");
					else
						memoryIndicator.setText(getString(R.string.memory));
					pendingOperation = 0;
				}
				catch (NumberFormatException e) {
					e.printStackTrace();
					resetCalculator(); 
				}
				catch (Exception e) {
					e.printStackTrace();
					resetCalculator();
				}
				break;
			case R.id.Scienific_Activity_btnMR:
				// Recall is deferred: this only sets the flag, and the refreshDisplay at the end
				// of this click writes the memory value to the screen.
				memoryRecallPending = 1;
				if (memoryValue == 0)
					memoryIndicator.setText("");
				else
					memoryIndicator.setText(getString(R.string.memory));
				break;
			case R.id.Scienific_Activity_btnMC:
				// MC zeroes memory directly; it is the only place, apart from M+ or M- reaching 0,
				// where the indicator is cleared for memory.
				memoryValue = 0;
				memoryIndicator.setText("");
				break;
			case R.id.Scienific_Activity_btnDelete:
				// suppressUpdate is consumed by the refresh inside deleteLastDigit, so that inner
				// refresh is skipped. The final refresh of this click then shows the text after
				// the backspace, giving exactly one update.
				suppressUpdate = 1;
				deleteLastDigit();
				break;
			case R.id.Scienific_Activity_btnSeven:
				calcEngine.pressDigit(7);
				break;
			case R.id.Scienific_Activity_btnEight:
				calcEngine.pressDigit(8);
				break;
			case R.id.Scienific_Activity_btnNine:
				calcEngine.pressDigit(9);
				break;
			case R.id.Scienific_Activity_btnDivide:
				calcEngine.pressDivide();
				break;
			case R.id.Scienific_Activity_btnC:
				calcEngine.pressClear();
				break;// Rightpart of calculator
			case R.id.Scienific_Activity_btnFour:
				calcEngine.pressDigit(4);
				break;
			case R.id.Scienific_Activity_btnFive:
				calcEngine.pressDigit(5);
				break;
			case R.id.Scienific_Activity_btnSix:
				calcEngine.pressDigit(6);
				break;
			case R.id.Scienific_Activity_btnMultiply:
				calcEngine.pressMultiply();
				break;
			case R.id.Scienific_Activity_btnPerc:
				calcEngine.pressPercent();
				break;// Rightpart of calculator
			case R.id.Scienific_Activity_btnOne:
				calcEngine.pressDigit(1);
				break;
			case R.id.Scienific_Activity_btnTwo:
				calcEngine.pressDigit(2);
				break;
			case R.id.Scienific_Activity_btnThree:
				calcEngine.pressDigit(3);
				break;
			case R.id.Scienific_Activity_btnMinus:
				calcEngine.pressSubtract();
				break;
			case R.id.Scienific_Activity_btnSqrRoot:
				calcEngine.pressSqrt();
				break;// Rightpart of calculator
			case R.id.Scienific_Activity_btnZero:
				calcEngine.pressDigit(0);
				break;
			case R.id.Scienific_Activity_btnDecimal:
				calcEngine.pressUndo();
				break;
			case R.id.Scienific_Activity_btnPM:
				calcEngine.pressPoint();
				break;
			case R.id.Scienific_Activity_btnPlus:
				calcEngine.pressAdd();
				break;
			case R.id.Scienific_Activity_btnEquals:
				// pressEvaluate computes the expression in the engine; the result only reaches the
				// display through the closing refreshDisplay.
				cursorAtStart = 1;
				calcEngine.pressEvaluate();
				break;
			case R.id.Scienific_Activity_webView:
				// Tapping the ad web view hides the ad area and opens a store page with
				// ACTION_VIEW. suppressUpdate leaves the display unchanged.
				suppressUpdate = 1;
				adsLayout.setVisibility(View.GONE);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.talribex.hammer")));
				break;
			case R.id.Scienific_Activity_btnCross:
				suppressUpdate = 1;
				adsLayout.setVisibility(View.GONE);
				break;
			case R.id.scientific_activity_btnBG:
				// The background button hides both menu buttons and shows the theme thumbnail
				// strip in their place.
				suppressUpdate = 1;
				backgroundButton.setVisibility(View.GONE);
				settingButton.setVisibility(View.GONE);
				backgroundScroll.setVisibility(View.VISIBLE);
				break;
			case R.id.scientific_activity_btnSetting:
				// Settings opens with a slide transition, and the menu is toggled, which closes it
				// when it was open.
				suppressUpdate = 1;
				startActivity(new Intent(this, SettingActivity.class));
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				toggleMenu();
				break;
			case R.id.scientific_activity_imgBg1:
				// Theme 1 needs no purchase check and is applied at once.
				suppressUpdate = 1;
				SettingsStore.putInt(this, "background", 1);
				applyTheme(1);
				break;
			case R.id.scientific_activity_imgBg2:
				// A locked theme starts the purchase flow with its own SKU and request code; a
				// bought one is saved and applied. Any exception from the billing helper is only
				// logged, and the theme stays locked.
				suppressUpdate = 1;
				if (!bg2Bought) {
					try {
						if (billingHelper != null) billingHelper.endAsyncOperation();
						billingHelper.launchPurchaseFlow( this, getString(R.string.SKU_SEXY_RED), 10002, mPurchaseFinishedListener, "mypurchasetoken");
					}
					catch (Exception exc) {
						Log.e("launchPurchaseFlow", exc + "");
					}
				}
				else {
					SettingsStore.putInt(this, "background", 2);
					applyTheme(2);
				}
				break;
		case R.id.scientific_activity_imgBg3:
				suppressUpdate = 1;
				if (!bg3Bought) {
						try {
							if (billingHelper != null) billingHelper.endAsyncOperation();
							billingHelper.launchPurchaseFlow( this, getString(R.string.SKU_RICH_PURPLE), 10003, mPurchaseFinishedListener, "mypurchasetoken");
						}
						catch (Exception exc) {
							Log.e("launchPurchaseFlow", exc + "");
						}
					}
					else {
						SettingsStore.putInt(this, "background", 3);
						applyTheme(3);
					}
					break;
				case R.id.scientific_activity_imgBg4:
					suppressUpdate = 1;
					if (!bg4Bought) {
						try {
							if (billingHelper != null) billingHelper.endAsyncOperation();
							billingHelper.launchPurchaseFlow( this, getString(R.string.SKU_COOL_WATER), 10004, mPurchaseFinishedListener, "mypurchasetoken");
						}
						catch (Exception exc) {
							Log.e("launchPurchaseFlow", exc + "");
						}
					}
					else {
						SettingsStore.putInt(this, "background", 4);
						applyTheme(4);
					}
					break;
				case R.id.scientific_activity_imgBg5:
					suppressUpdate = 1;
					if (!bg5Bought) {
						try {
							if (billingHelper != null) billingHelper.endAsyncOperation();
							billingHelper.launchPurchaseFlow(this,getString(R.string.SKU_INCREDIBLE_GREEN), 10005, mPurchaseFinishedListener, "mypurchasetoken");
						}
						catch (Exception exc) {
							Log.e("launchPurchaseFlow", exc + "");
						}
					}
					else {
						SettingsStore.putInt(this, "background", 5);
						applyTheme(5);
					}
					break;
				case R.id.scientific_activity_imgBg6:
					suppressUpdate = 1;
					if (!bg6Bought) {
						try {
							if (billingHelper != null) billingHelper.endAsyncOperation();
							billingHelper.launchPurchaseFlow(this, getString(R.string.SKU_MAGIC_MAGENTA), 10006, mPurchaseFinishedListener, "mypurchasetoken");
						}
						catch (Exception exc) {
							Log.e("launchPurchaseFlow", exc + "");
						}
					}
					else {
						SettingsStore.putInt(this, "background", 6);
						applyTheme(6);
					}
					break;
				// Cases are matched by view id, so their order here has no effect; theme 10 uses
				// request code 100010, which onActivityResult also checks.
				case R.id.scientific_activity_imgBg10:
					suppressUpdate = 1;
					if (!bg10Bought) {
						try {
							if (billingHelper != null) billingHelper.endAsyncOperation();
							billingHelper.launchPurchaseFlow(this, getString(R.string.SKU_MIGNIGHT_BLUE), 100010, mPurchaseFinishedListener, "mypurchasetoken");
						}
						catch (Exception exc) {
							Log.e("launchPurchaseFlow", exc + "");
						}
					}
					else {
						SettingsStore.putInt(this, "background", 10);
						applyTheme(10);
					}
					break;
				case R.id.scientific_activity_imgBg9:
					suppressUpdate = 1;
					if (!bg9Bought) {
						try {
							if (billingHelper != null) billingHelper.endAsyncOperation();
							billingHelper.launchPurchaseFlow(this, getString(R.string.SKU_SPACE_GRAY), 10009, mPurchaseFinishedListener, "mypurchasetoken");
						}
						catch (Exception exc) {
							Log.e("launchPurchaseFlow", exc + "");
						}
					}
					else {
						SettingsStore.putInt(this, "background", 9);
						applyTheme(9);
					}
					break;
				case R.id.scientific_activity_imgBg7:
					suppressUpdate = 1;
					if (!bg7Bought) {
						try {
							if (billingHelper != null) billingHelper.endAsyncOperation();
							billingHelper.launchPurchaseFlow(this, getString(R.string.SKU_TANGO_MANGO), 10007, mPurchaseFinishedListener, "mypurchasetoken");
						}
						catch (Exception exc) {
							Log.e("launchPurchaseFlow", exc + "");
						}
					}
					else {
						SettingsStore.putInt(this, "background", 7);
						applyTheme(7);
					}
					break;
				case R.id.scientific_activity_imgBg8:
					suppressUpdate = 1;
					if (!bg8Bought) {
						try {
							if (billingHelper != null) billingHelper.endAsyncOperation();
							billingHelper.launchPurchaseFlow(this, getString(R.string.SKU_OLIVE_BROWN), 10008, mPurchaseFinishedListener, "mypurchasetoken");
						}
						catch (Exception exc) {
							Log.e("launchPurchaseFlow", exc + "");
						}
					}
					else {
						SettingsStore.putInt(this, "background", 8);
						applyTheme(8);
					}
					break;
				}
			// Runs after every click, including unknown ids. Cases that set suppressUpdate make it
			// return without touching the display.
			refreshDisplay();
			}
//-------------------------------------------------------------------------------------------------------------------------------------
			 private EditText displayField;
				// following are layout varaible that will be used when we'll work with layout
				private RelativeLayout mainLayout;
				/**
				 * Ad area shown over the calculator; onCreate hides it and the close button or ad
				 * tap hides it again.
				 */
				private RelativeLayout adsLayout;
				private WebView adWebView;
				LinearLayout menuLayout;
				private View decorView;
				/**
				 * Interstitial ad created and loaded in onCreate; onShowAd displays it.
				 */
				private IMInterstitial interstitialAd;

				// following are views and nutton varaibles that will be used when we'll work with buttons or textview
				private AdEventListener interstitialListener;
				private ImageButton deleteButton;
				private ImageButton undoButton;
				
				/**
				 * Theme thumbnails 1 to 10. Their click ids select the theme in onClick, and the
				 * setBgNLocked methods set or clear their lock image.
				 */
				private ImageView themeImage1;
				private ImageView themeImage2;
				private ImageView themeImage3;
				private ImageView themeImage4;
				private ImageView themeImage5;
				private ImageView themeImage6;
				private ImageView themeImage7;
				private ImageView themeImage8;
				private ImageView themeImage9;
				private ImageView themeImage10;
				
				private Button zeroButton;
				private Button oneButton;
				private Button twoButton;
				private Button threeButton;
				private Button fourButton;
				private Button fiveButton;
				private Button sixButton;
				private Button sevenButton;
				private Button eightButton;
				private Button nineButton;
				private Button plusButton;
				private Button minusButton;
				private Button multiplyButton;
				private Button divideButton;
				private Button equalsButton;
				private Button clearButton;
				private Button memoryClearButton;
				private Button memoryRecallButton;
				private Button memoryMinusButton;
				private Button memoryPlusButton;
				private Button degRadButton;
				private Button percentButton;
				private Button openParenthesisButton;
				private Button closeParenthesisButton;
				private Button eButton;
				private Button logButton;
				private Button expButton;
				private Button piButton;
				private Button powButton;
				private Button oneOverXButton;
				private Button factorialButton;
				private Button clearEntryButton;
				private Button signButton;
				private Button sinhButton;
				private Button sinButton;
				private Button asinButton;
				private Button cosButton;
				private Button coshButton;
				private Button acosButton;
				private Button tanButton;
				private Button tanhButton;
				private Button atanButton;
				private Button sqrtButton;
				private Button lnButton;
				private Button pointButton;
				Button backgroundButton;
				Button settingButton;
				
				private Button adCloseButton;
				
				private TextView memoryIndicator;

				/**
				 * Expression engine behind all on-screen keys; its screen text is what
				 * refreshDisplay shows.
				 */
				private Calculator calcEngine;
				/**
				 * Replaced with a new Handler on every onResume.
				 */
				private Handler resumeHandler;
				TextView santaText;
				HorizontalScrollView backgroundScroll;
				ImageButton scrollButton;
				 /**
				  * Built in onCreate around a GestureListener bound to this activity.
				  */
				 GestureDetector gestureDetector;

				@Override
				public void onCreate(final Bundle savedInstanceState) {
					// The layout must be set before any findViewById below, or every lookup would
					// return null.
					super .onCreate(savedInstanceState);
					setContentView(R.layout.scientific_activity);
					//initializing interstitial ad
					InMobi.initialize(this,getString(R.string.IN_MOBI_APP_KEY));
					interstitialAd = new IMInterstitial(this, getString(R.string.IN_MOBI_APP_KEY));
					interstitialListener =new AdEventListener(this);
					interstitialAd.setIMInterstitialListener(interstitialListener);
					interstitialAd.loadInterstitial(); 
					
					// initializing all layouts with layout variables on this layout
					mainLayout = (RelativeLayout) findViewById(R.id.Scienific_Activity_relMain);
					memoryIndicator = (TextView) findViewById(R.id.Scienific_Activity_txtMemoryTop);
					displayField = (EditText) findViewById(R.id.Scienific_Activity_edtCalc);
					scrollButton = (ImageButton) findViewById(R.id.Scienific_Activity_btnScroll);
					
					//putting id's to numbers 0-9
					zeroButton = (Button) findViewById(R.id.Scienific_Activity_btnZero);
					oneButton = (Button) findViewById(R.id.Scienific_Activity_btnOne);
					twoButton = (Button) findViewById(R.id.Scienific_Activity_btnTwo);
					threeButton = (Button) findViewById(R.id.Scienific_Activity_btnThree);
					fourButton = (Button) findViewById(R.id.Scienific_Activity_btnFour);
					fiveButton = (Button) findViewById(R.id.Scienific_Activity_btnFive);
					sixButton = (Button) findViewById(R.id.Scienific_Activity_btnSix);
					sevenButton = (Button) findViewById(R.id.Scienific_Activity_btnSeven);
					eightButton = (Button) findViewById(R.id.Scienific_Activity_btnEight);
					nineButton = (Button) findViewById(R.id.Scienific_Activity_btnNine);
					//everything else except numbers on rightpart
					plusButton = (Button) findViewById(R.id.Scienific_Activity_btnPlus);
					minusButton = (Button) findViewById(R.id.Scienific_Activity_btnMinus);
					multiplyButton = (Button) findViewById(R.id.Scienific_Activity_btnMultiply);
					divideButton = (Button) findViewById(R.id.Scienific_Activity_btnDivide);
					equalsButton = (Button) findViewById(R.id.Scienific_Activity_btnEquals);
					clearButton = (Button) findViewById(R.id.Scienific_Activity_btnC);
					deleteButton =  (ImageButton)findViewById(R.id.Scienific_Activity_btnDelete);
					undoButton = (ImageButton) findViewById(R.id.Scienific_Activity_btnDecimal);
					percentButton = (Button) findViewById(R.id.Scienific_Activity_btnPerc);
					
					//everything from l to r on Memorypart
					memoryClearButton = (Button) findViewById(R.id.Scienific_Activity_btnMC);
					memoryRecallButton = (Button) findViewById(R.id.Scienific_Activity_btnMR);
					memoryMinusButton = (Button) findViewById(R.id.Scienific_Activity_btnMM);
					memoryPlusButton = (Button) findViewById(R.id.Scienific_Activity_btnMP);
					degRadButton = (Button) findViewById(R.id.Scienific_Activity_rbDegRad);
					//everything from l to r in topleft part of calculator
					openParenthesisButton = (Button) findViewById(R.id.Scienific_Activity_leftPerth);
					closeParenthesisButton = (Button) findViewById(R.id.Scienific_Activity_rightPerth);				
					sinButton = (Button) findViewById(R.id.Scienific_Activity_btnSin);
					sinhButton = (Button) findViewById(R.id.Scienific_Activity_btnSinh);
					asinButton = (Button) findViewById(R.id.Scienific_Activity_btnAsin);

					cosButton = (Button) findViewById(R.id.Scienific_Activity_btnCos);
					coshButton = (Button) findViewById(R.id.Scienific_Activity_btnCosh);
					acosButton = (Button) findViewById(R.id.Scienific_Activity_btnAcos);

					tanButton = (Button) findViewById(R.id.Scienific_Activity_btnTan);
					tanhButton = (Button) findViewById(R.id.Scienific_Activity_btnTanh);
					atanButton = (Button) findViewById(R.id.Scienific_Activity_btnAtan);
					
					sqrtButton = (Button) findViewById(R.id.Scienific_Activity_btnSqrRoot);
					pointButton = (Button) findViewById(R.id.Scienific_Activity_btnPM);
					logButton = (Button) findViewById(R.id.Scienific_Activity_btnLog);
					eButton = (Button) findViewById(R.id.Scienific_Activity_btnE);
					expButton = (Button) findViewById(R.id.Scienific_Activity_btnExp);
					piButton = (Button) findViewById(R.id.Scienific_Activity_btnPI);
					
					powButton = (Button) findViewById(R.id.Scienific_Activity_btnPow);
					oneOverXButton = (Button) findViewById(R.id.Scienific_Activity_btnOnex);
					lnButton = (Button) findViewById(R.id.Scienific_Activity_btnIn);
					
					factorialButton = (Button) findViewById(R.id.Scienific_Activity_btnX1);
					clearEntryButton = (Button) findViewById(R.id.Scienific_Activity_btnX2);
					signButton = (Button) findViewById(R.id.Scienific_Activity_btnX3);
					
					// initializing linear layout of menu where background buttons are available
					menuLayout = (LinearLayout) findViewById(R.id.scientific_activity_llmenu);
					backgroundButton = (Button) findViewById(R.id.scientific_activity_btnBG);
					settingButton = (Button) findViewById(R.id.scientific_activity_btnSetting);
					themeImage1 = (ImageView) findViewById(R.id.scientific_activity_imgBg1);
					themeImage2 = (ImageView) findViewById(R.id.scientific_activity_imgBg2);
					themeImage3 = (ImageView) findViewById(R.id.scientific_activity_imgBg3);
					themeImage4 = (ImageView) findViewById(R.id.scientific_activity_imgBg4);
					themeImage5 = (ImageView) findViewById(R.id.scientific_activity_imgBg5);
					themeImage6 = (ImageView) findViewById(R.id.scientific_activity_imgBg6);
					themeImage7 = (ImageView) findViewById(R.id.scientific_activity_imgBg7);
					themeImage8 = (ImageView) findViewById(R.id.scientific_activity_imgBg8);
					themeImage9 = (ImageView) findViewById(R.id.scientific_activity_imgBg9);
					themeImage10 = (ImageView) findViewById(R.id.scientific_activity_imgBg10);
					
					backgroundScroll = (HorizontalScrollView) findViewById(R.id.scientific_activity_scrollBackGround);
			
					// initializing view on layout introduced on Scienific_Activity_relAds
					adsLayout = (RelativeLayout) findViewById(R.id.Scienific_Activity_relAds);
					adWebView = (WebView) findViewById(R.id.Scienific_Activity_webView);
					adCloseButton = (Button) findViewById(R.id.Scienific_Activity_btnCross);
					santaText = (TextView) findViewById(R.id.Scienific_Activity_txtSantaNY);

					// apply the saved background theme
					applyTheme(SettingsStore.getInt(this, "background", 1));
					// call constructor of Calculator and initialized that with calcengine variable (created on top)
					calcEngine = new Calculator(this);
					degRadButton.setBackgroundResource(R.drawable.btn_selector);
					// Degree mode here matches the initial angleMode of 0 used by the Deg/Rad
					// toggle.
					CalcUtils.setAngleMode(0); // start in degree mode
			
					// Rating prompt bookkeeping in the "apprater" preferences. Each launch
					// increments launch_count until dontshowagain is true, and the first launch
					// time is stored once.
					SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
					if (!prefs.getBoolean("dontshowagain", false)) {
						SharedPreferences.Editor editor = prefs.edit();
						// Increment launch counter
						long launch_count = prefs.getLong("launch_count", 0) + 1;
						editor.putLong("launch_count", launch_count);
						// Get date of first launch
						long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
						// A stored value of 0 means no first launch has been recorded yet, so the
						// current time becomes the start of the waiting period.
						if (date_firstLaunch == 0L) {
							date_firstLaunch = System.currentTimeMillis();
							editor.putLong("date_firstlaunch", date_firstLaunch);
						}
						// Wait at least three days before opening
						final long TIMEOUT = 259200000L;
						// Compares now with the first launch time plus the wait period. Example:
						// first launch at time t, and every launch from t + 259200000 ms on calls
						// the dialog. The editor is committed after the call, so the new counter
						// and time are saved either way.
						if ((launch_count >= 1) && (System.currentTimeMillis() >= date_firstLaunch + TIMEOUT))
							RatingDialog.showRatingDialog(this, editor);
						// Commit changes
						editor.commit();
					}
				
					// Touch handling is split: the menu, the display and the delete button each
					// get a listener object bound to this activity.
					gestureDetector = new GestureDetector(this, new GestureListener(this));
					menuLayout.setOnTouchListener(new TouchDownListener(this));
					adsLayout.setVisibility(View.GONE);
					
					displayField.setOnTouchListener(new NoOpTouchListener(this));
					// The delete button has a long-click listener and a touch listener in addition
					// to the normal click that reaches onClick.
					deleteButton.setOnLongClickListener(new LongClickListener(this));
					deleteButton.setOnTouchListener(new TouchReleaseListener(this));

					// The watcher receives every text change of the display, including those made
					// by refreshDisplay and the hardware-key methods.
					displayField.addTextChangedListener( new DisplayTextWatcher(this));
					
//===========================================================Dialog Creation======================================================================================
					
					if (SettingsStore.getInt(CalcoidActivity.this,"christmas_dialog", 0) == 0) {
						final Dialog dialog = new Dialog(this);
						View layout = LayoutInflater.from(this).inflate( R.layout.dialog_christams_bgs, null);
						TextView txtChristams = (TextView) layout.findViewById(R.id.dialog_christams_txtChristams);
						Button cancelButton = (Button) layout.findViewById(R.id.dialog_christams_btnCancel);
						Button okButton = (Button) layout.findViewById(R.id.dialog_christams_btnGo);
						ImageView imgLine1 = (ImageView) layout.findViewById(R.id.dialog_christams_imgLine1);

						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// transparent window background
						dialog.setContentView(layout);
						dialog.show();// show dialog
						// Made non-cancelable, so back and outside taps do not close it and only
						// its own buttons can.
						dialog.setCancelable(false);
		 
						// The dialog text, divider and buttons take the colours of the saved
						// theme; a value outside 1 to 10 leaves the layout defaults.
						if (SettingsStore.getInt(this, "background", 1) == 1) {
							txtChristams.setTextColor(this.getResources().getColor(R.color.theme_selector_on_off_color));
							imgLine1.setBackgroundColor( getResources().getColor(R.color.theme_selector_on_off_color));
							cancelButton.setBackgroundResource(R.drawable.popup_top_btn_selector);
							okButton.setBackgroundResource(R.drawable.popup_top_btn_selector);
							
						}
						else if (SettingsStore.getInt(this, "background", 1) == 2) {
							txtChristams.setTextColor( getResources().getColor(R.color.theme_selector_on_off_color2));
							imgLine1.setBackgroundColor( getResources().getColor( R.color.theme_selector_on_off_color2));
							cancelButton.setBackgroundResource(R.drawable.popup_top_btn_selector2);
							okButton.setBackgroundResource(R.drawable.popup_top_btn_selector2);
							
						}
						else if (SettingsStore.getInt(this, "background", 1) == 3) {
								txtChristams.setTextColor( getResources().getColor(R.color.theme_selector_on_off_color3));
								imgLine1.setBackgroundColor( getResources().getColor( R.color.theme_selector_on_off_color3));
								cancelButton.setBackgroundResource(R.drawable.popup_top_btn_selector3);
								okButton.setBackgroundResource(R.drawable.popup_top_btn_selector3);
								
						}else if (SettingsStore.getInt(this, "background", 1) == 4) {
							txtChristams.setTextColor( getResources().getColor( R.color.theme_selector_on_off_color4));
							imgLine1.setBackgroundColor( getResources().getColor(R.color.theme_selector_on_off_color4));
							cancelButton.setBackgroundResource(R.drawable.popup_top_btn_selector4);
							okButton.setBackgroundResource(R.drawable.popup_top_btn_selector4);
							}else if (SettingsStore.getInt(this, "background", 1) == 5) {
								txtChristams.setTextColor( getResources().getColor( R.color.theme_selector_on_off_color5));
								imgLine1.setBackgroundColor( getResources().getColor(R.color.theme_selector_on_off_color5));
								cancelButton.setBackgroundResource(R.drawable.popup_top_btn_selector5);
								okButton.setBackgroundResource(R.drawable.popup_top_btn_selector5);
								}
						else if (SettingsStore.getInt(this, "background", 1) == 6) {
								txtChristams.setTextColor( getResources().getColor(R.color.theme_selector_on_off_color6));
								imgLine1.setBackgroundColor( getResources().getColor( R.color.theme_selector_on_off_color6));
								cancelButton.setBackgroundResource(R.drawable.popup_top_btn_selector6);
								okButton.setBackgroundResource(R.drawable.popup_top_btn_selector6);
					              }else if (SettingsStore.getInt(this, "background", 1) == 7) {
										txtChristams.setTextColor( getResources().getColor(R.color.theme_selector_on_off_color7));
										imgLine1.setBackgroundColor( getResources().getColor(R.color.theme_selector_on_off_color7));
										cancelButton.setBackgroundResource(R.drawable.popup_top_btn_selector7);
										okButton.setBackgroundResource(R.drawable.popup_top_btn_selector7);
							              }
					else if (SettingsStore.getInt(this, "background", 1) == 8) {
											txtChristams.setTextColor( getResources().getColor(R.color.theme_selector_on_off_color8));
											imgLine1.setBackgroundColor( getResources().getColor(R.color.theme_selector_on_off_color8));
											cancelButton.setBackgroundResource(R.drawable.popup_top_btn_selector8);
											okButton.setBackgroundResource(R.drawable.popup_top_btn_selector8);
								 }
					else if (SettingsStore.getInt(this, "background", 1) == 9) {
												txtChristams.setTextColor( getResources().getColor(R.color.theme_selector_on_off_color9));
												imgLine1.setBackgroundColor( getResources().getColor(R.color.theme_selector_on_off_color9));
												cancelButton.setBackgroundResource(R.drawable.popup_top_btn_selector9);
												okButton.setBackgroundResource(R.drawable.popup_top_btn_selector9);
									 }
					else if (SettingsStore.getInt(this, "background", 1) == 10) {
													txtChristams.setTextColor( getResources().getColor(R.color.theme_selector_on_off_color10));
													imgLine1.setBackgroundColor( getResources().getColor(R.color.theme_selector_on_off_color10));
													cancelButton.setBackgroundResource(R.drawable.popup_top_btn_selector10);
													okButton.setBackgroundResource(R.drawable.popup_top_btn_selector10);
										 }
						
						okButton.setOnClickListener( new ChristmasOkClickListener(this, dialog));
						cancelButton.setOnClickListener( new ChristmasDismissClickListener(this, dialog));
					}
//===========================================================END Dialog Creation======================================================================================
					
					// handle in apppurchase
					billingHelper = new com.talribex.calcoid.iab.BillingHelper( this, getString(R.string.BASE64_PUBLIC_KEY));
					billingHelper.startSetup( new BillingSetupListener(this));

					// enable to hide system bars in latest androids
					decorView = getWindow().getDecorView();
					// On devices where CalcUtils reports immersive support, the "full_screen"
					// setting (default 1) decides whether the system bars are hidden; 0 clears all
					// UI flags.
					if (CalcUtils.isImmersiveSupported()) {
						setTheme(R.style.ImmersiveStickyTheme);
						if (CalcUtils.isImmersiveSupported() && SettingsStore.getInt(this, "full_screen", 1) == 1) 
							decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
						else 
							decorView.setSystemUiVisibility(0);
					}
					else{
						setTheme(android.R.style.Theme_Black_NoTitleBar);
					}

					
//=======================================================================================================================================================	    			
                 //regiter all the buttons in listener of this activity
					
					//for rightpart
					zeroButton.setOnClickListener(this);
					oneButton.setOnClickListener(this);
					twoButton.setOnClickListener(this);
					threeButton.setOnClickListener(this);
					fourButton.setOnClickListener(this);
					fiveButton.setOnClickListener(this);
					sixButton.setOnClickListener(this);
					sevenButton.setOnClickListener(this);
					eightButton.setOnClickListener(this);
					nineButton.setOnClickListener(this);
					plusButton.setOnClickListener(this);
					minusButton.setOnClickListener(this);
					multiplyButton.setOnClickListener(this);
					divideButton.setOnClickListener(this);
					equalsButton.setOnClickListener(this);
					
					clearButton.setOnClickListener(this);
					undoButton.setOnClickListener(this);
					percentButton.setOnClickListener(this);
					// for memory part
					memoryClearButton.setOnClickListener(this);
					memoryRecallButton.setOnClickListener(this);
					memoryMinusButton.setOnClickListener(this);
					memoryPlusButton.setOnClickListener(this);
					
					degRadButton.setOnClickListener(this);
					// for other main part
					sinButton.setOnClickListener(this);
					sinhButton.setOnClickListener(this);
					asinButton.setOnClickListener(this);
					cosButton.setOnClickListener(this);
					coshButton.setOnClickListener(this);
					acosButton.setOnClickListener(this);
					tanButton.setOnClickListener(this);
					tanhButton.setOnClickListener(this);
					atanButton.setOnClickListener(this);
					pointButton.setOnClickListener(this);
					sqrtButton.setOnClickListener(this);
					logButton.setOnClickListener(this);
					oneOverXButton.setOnClickListener(this);
					piButton.setOnClickListener(this);
					expButton.setOnClickListener(this);
					lnButton.setOnClickListener(this);
					eButton.setOnClickListener(this);
					powButton.setOnClickListener(this);
					factorialButton.setOnClickListener(this);
					clearEntryButton.setOnClickListener(this);
					signButton.setOnClickListener(this);
					// for delbutton
					deleteButton.setOnClickListener(this);
					
					openParenthesisButton.setOnClickListener(this);
					closeParenthesisButton.setOnClickListener(this);
					backgroundButton.setOnClickListener(this);
					settingButton.setOnClickListener(this);
					themeImage1.setOnClickListener(this);
					themeImage2.setOnClickListener(this);
					themeImage3.setOnClickListener(this);
					themeImage4.setOnClickListener(this);
					themeImage5.setOnClickListener(this);
					themeImage6.setOnClickListener(this);
					themeImage7.setOnClickListener(this);
					themeImage8.setOnClickListener(this);
					themeImage9.setOnClickListener(this);
					themeImage10.setOnClickListener(this);
					adCloseButton.setOnClickListener(this);
					// .....Santa on top ...
					if (CalcUtils.isTodayBetween("2014-12-20","2014-12-31")) {
						santaText.setVisibility( View.VISIBLE);
						santaText.setText("");
						santaText.setBackgroundResource(R.drawable.santa);					}
					else if (CalcUtils.isTodayBetween("2015-01-01","2015-01-05")) {
						santaText.setVisibility( View.VISIBLE);
						santaText.setText("Happy New Year");
						santaText.setBackground(null);
					}
					else 
						resetCalculator();
				}
//========================================code for dialog =========================================================================================================================			 
				// Licence Check Dialog
				@Override
				protected Dialog onCreateDialog(final int id) {
					// Builds the same non-cancelable licence dialog for any id, with an exit
					// button and a buy button wired to listeners bound to this activity.
					final Dialog dialog = new Dialog(this);

					View layout = LayoutInflater.from(this).inflate(R.layout.dialog_licence, null);

					Button buyAppButton = (Button) layout.findViewById(R.id.dialog_licence_btnBuyApp);
					Button exitButton = (Button) layout.findViewById(R.id.dialog_licence_btnExit);

					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog.setContentView(layout);
					dialog.setCancelable(false);

					exitButton.setOnClickListener( new CloseClickListener(this));

					buyAppButton.setOnClickListener( new RateAppClickListener(this));

					return dialog;
				}
//------------------------------------------------------------------------------------------------------------ 
				@Override 
				protected void onDestroy() {
					super.onDestroy();
				}
//------------------------------------------------------------------------------------------------------------ 
				@Override 
				public boolean onKeyDown(final int keyCode, final KeyEvent event) {
					// Key-up and other actions are reported as handled without doing anything, so
					// each press acts only once.
					if (event.getAction() != KeyEvent.ACTION_DOWN)
						return true;
					switch (event.getKeyCode()) {
					case KeyEvent.KEYCODE_0:
						appendDigit(0);
						break;
					case KeyEvent.KEYCODE_1:
						appendDigit(1);
						break;
					case KeyEvent.KEYCODE_2:
						appendDigit(2);
						break;
					case KeyEvent.KEYCODE_3:
						appendDigit(3);
						break;
					case KeyEvent.KEYCODE_4:
						appendDigit(4);
						break;
					case KeyEvent.KEYCODE_5:
						appendDigit(5);
						break;
					case KeyEvent.KEYCODE_6:
						appendDigit(6);
						break;
					case KeyEvent.KEYCODE_7:
						appendDigit(7);
						break;
					case KeyEvent.KEYCODE_8:
						appendDigit(8);
						break;
					case KeyEvent.KEYCODE_9:
						appendDigit(9);
						break;
					case KeyEvent.KEYCODE_BACK:
						// Back closes the menu when it is open; otherwise it finishes the activity
						// with a slide-out transition.
						if (mbMenuOpened)
							toggleMenu();
						else {
							finish();
							overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
						}
						break;
					case KeyEvent.KEYCODE_MENU:
						toggleMenu();
						break;
					case KeyEvent.KEYCODE_C:
						resetCalculator();
						break;
					case KeyEvent.KEYCODE_PERIOD:
						try {
							// The decimal point follows the same rules as digits: after equals the
							// calculator resets, and after a shown result the point starts a new
							// number "0.".
							if (pendingOperation == 0)
								resetCalculator();

							if (replaceInput) {
								displayField.setText("0.");
								replaceInput = false;
								inputEdited = true;
							}
							else if (!displayField.getText().toString().contains("."))	{
								displayField.append(".");
								inputEdited = true;
							}
						}
						catch (Exception e) {
							e.printStackTrace();
							resetCalculator();
						}
						break;
					case KeyEvent.KEYCODE_POWER:
						// Hardware operator keys use the accumulator path; equals passes 0, which
						// only applies the waiting operation and marks the result final.
						setOperation(5);
						break;
					case KeyEvent.KEYCODE_PLUS:
						setOperation(1);
						break;
					case KeyEvent.KEYCODE_MINUS:
						setOperation(2);
						break;
					case KeyEvent.KEYCODE_SLASH:
						setOperation(4);
						break;
					case KeyEvent.KEYCODE_EQUALS:
						setOperation(0);
						break;
					default:
						// Any other key goes to the Activity default handling, so volume and
						// similar keys keep their normal behaviour.
						return super.onKeyDown(keyCode, event);
					}
					return true;
				}
//------------------------------------------------------------------------------------------------------------  					
				@Override
				protected void onResume() {
					super.onResume();
					resumeHandler = new Handler();
					Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
				}
//------------------------------------------------------------------------------------------------------------
				// creating a method for press of our interestial add
				public void	onShowAd(final View v) {
					// Shows the interstitial created in onCreate, guarded against it not having
					// been built.
					if (interstitialAd != null)
						interstitialAd.show();
				}
//------------------------------------------------------------------------------------------------------------				 														
				@Override 
				public void	onStart() {
					super.onStart();
					// Each start sends a screen view hit to the application tracker; "&cd" carries
					// the screen name taken from the string resources.
					CalcApplication.getTracker().send(MapBuilder.createAppView().set("&cd",getString(R.string.SCREEN_ANALYTICS_SCIENTIFIC_ACTIVITY)).build());
				}
//------------------------------------------------------------------------------------------------------------
				@Override 
				public void	onWindowFocusChanged(boolean hasFocus) {
					super.onWindowFocusChanged(hasFocus);
					// Full screen is set again whenever the window regains focus, so the sticky
					// immersive flags apply after dialogs close or the user returns from another
					// activity.
					if (hasFocus) {
						Log.v("" ,"CALC onWindowFocusChanged " 
					                      + SettingsStore.getInt(this, "full_screen", 1));
						if (CalcUtils.isImmersiveSupported()) 
							if (SettingsStore.getInt(this, "full_screen", 1) == 1) 
								decorView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
					}
				}
}
