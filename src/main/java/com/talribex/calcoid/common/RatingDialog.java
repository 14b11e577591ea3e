/*
 * Builds and shows a rating prompt from the dialog_rating_app layout, colours its title, message,
 * three divider images and three buttons to match the stored background theme, then wires each
 * button to a listener. The created Dialog is kept in a package-wide static field because the
 * listeners hold no other reference to it and dismiss it through that field. The SharedPreferences
 * editor passed in goes to the rate-now and no-thanks listeners, which set the dontshowagain flag;
 * the ask-later listener only dismisses.
 */
package com.talribex.calcoid.common;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talribex.calcoid.R;

/**
 * RatingDialog is the dialog object that lets users rate the Calcoid app.
 */

public final class RatingDialog
{
	/**
	 * Holds the dialog most recently shown; each call to showRatingDialog replaces it, so the
	 * click listeners always dismiss the latest one. It is null until the first call.
	 */
	static Dialog ratingDialog;

	/**
	 * Shows the rating dialog.
	 */
	public static void showRatingDialog(final Context context, final SharedPreferences.Editor editor)
	{
		// The view is inflated with no parent and is attached only when setContentView hands it to
		// the dialog below.
		LayoutInflater vi = LayoutInflater.from(context);
		// no parent view
		final View v = vi.inflate(R.layout.dialog_rating_app, null);

		// init components
		TextView txtTitle = (TextView) v.findViewById(R.id.ratingbtn_txtTitle);
		// Every one of these lookups is dereferenced in whichever theme branch runs, so each id
		// must exist in the layout when the stored background is between 1 and 10.
		TextView txtRatePlz = (TextView) v.findViewById(R.id.ratingbtn_txtRatePlz);
		Button btnRateNow = (Button) v.findViewById(R.id.ratingbtn_rateNow);
		Button btnRateLater = (Button) v.findViewById(R.id.btnrating_askMeLatter);
		Button btnNoThanks = (Button) v.findViewById(R.id.btnrating_NoThanks);
		ImageView imgl1 = (ImageView) v.findViewById(R.id.ratingbtn_imgLine1);
		ImageView imgl2 = (ImageView) v.findViewById(R.id.ratingbtn_imgLine2);
		ImageView imgl3 = (ImageView) v.findViewById(R.id.ratingbtn_imgLine3);
		

		/**
		 * Initialize the dialog from the dialog class For when user rates the
		 * app
		 */
		ratingDialog = new Dialog(context);
		// A transparent window background means only the layout's own drawables show, with no
		// default dialog panel behind them.
		ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		ratingDialog.setContentView(v);
		// Set after show, but it still applies: back presses and outside touches do not close the
		// dialog, only the button listeners do.
		ratingDialog.show();
		// Rate now dismisses only if the store activity starts; with no store app it catches the
		// exception and the dialog stays open.
		ratingDialog.setCancelable(false);
		
		
		//Check background theme color and set the rate popup element colour accordingly 
		int bg_selected = SettingsStore.getInt(context, "background", 1);
		
		// The stored background, read with 1 as the fallback, picks resources with the matching
		// suffix; for example 3 selects theme_selector_color3, popup_btn_selector3 and
		// txt_btn_selector3. Values outside 1 to 10 match no branch and leave the layout's own
		// colours.
		if (bg_selected == 1 ){
			
			// Title, message and the three divider lines share one theme colour; the dividers are
			// image views coloured by their background.
			txtTitle.setTextColor(context.getResources().getColor(R.color.theme_selector_color));
			txtRatePlz.setTextColor(context.getResources().getColor(R.color.theme_selector_color));
			imgl1.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color));
			imgl2.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color));        
			imgl3.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color));
			// Each button gets a selector background, so its look changes with press state.
			btnRateNow.setBackgroundResource(R.drawable.popup_btn_selector);
			btnRateLater.setBackgroundResource(R.drawable.popup_btn_selector);
			btnNoThanks.setBackgroundResource(R.drawable.popup_btn_selector);
			
			// The text colour is a colour state list loaded from the drawable folder, giving
			// pressed and normal states their own text colour.
			btnRateNow.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector));
			btnRateLater.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector));
			btnNoThanks.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector));
			
		}
		else if(bg_selected == 2){
			// Background 2: the same nine settings, using the resources with suffix 2.
			txtTitle.setTextColor(context.getResources().getColor(R.color.theme_selector_color2));
			txtRatePlz.setTextColor(context.getResources().getColor(R.color.theme_selector_color2));
			imgl1.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color2));
			imgl2.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color2));        
			imgl3.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color2));
			btnRateNow.setBackgroundResource(R.drawable.popup_btn_selector2);
			btnRateLater.setBackgroundResource(R.drawable.popup_btn_selector2);
			btnNoThanks.setBackgroundResource(R.drawable.popup_btn_selector2);
			
			btnRateNow.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector2));
			btnRateLater.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector2));
			btnNoThanks.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector2));
		}
		
		else if(bg_selected == 3){
			// Background 3 swaps in the suffix-3 colour and selectors.
			txtTitle.setTextColor(context.getResources().getColor(R.color.theme_selector_color3));
			txtRatePlz.setTextColor(context.getResources().getColor(R.color.theme_selector_color3));
			imgl1.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color3));
			imgl2.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color3));        
			imgl3.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color3));
			btnRateNow.setBackgroundResource(R.drawable.popup_btn_selector3);
			btnRateLater.setBackgroundResource(R.drawable.popup_btn_selector3);
			btnNoThanks.setBackgroundResource(R.drawable.popup_btn_selector3);
			
			btnRateNow.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector3));
			btnRateLater.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector3));
			btnNoThanks.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector3));
		}
		else if(bg_selected == 4){
			// Background 4 uses the suffix-4 resources throughout.
			txtTitle.setTextColor(context.getResources().getColor(R.color.theme_selector_color4));
			txtRatePlz.setTextColor(context.getResources().getColor(R.color.theme_selector_color4));
			imgl1.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color4));
			imgl2.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color4));        
			imgl3.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color4));
			btnRateNow.setBackgroundResource(R.drawable.popup_btn_selector4);
			btnRateLater.setBackgroundResource(R.drawable.popup_btn_selector4);
			btnNoThanks.setBackgroundResource(R.drawable.popup_btn_selector4);
			
			btnRateNow.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector4));
			btnRateLater.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector4));
			btnNoThanks.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector4));
		}
		else if(bg_selected == 5){
			// Background 5: same pattern, with the suffix-5 resources.
			txtTitle.setTextColor(context.getResources().getColor(R.color.theme_selector_color5));
			txtRatePlz.setTextColor(context.getResources().getColor(R.color.theme_selector_color5));
			imgl1.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color5));
			imgl2.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color5));        
			imgl3.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color5));
			btnRateNow.setBackgroundResource(R.drawable.popup_btn_selector5);
			btnRateLater.setBackgroundResource(R.drawable.popup_btn_selector5);
			btnNoThanks.setBackgroundResource(R.drawable.popup_btn_selector5);
			
			btnRateNow.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector5));
			btnRateLater.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector5));
			btnNoThanks.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector5));
		}
		else if(bg_selected == 6){
			// Background 6 uses the suffix-6 colour and selectors.
			txtTitle.setTextColor(context.getResources().getColor(R.color.theme_selector_color6));
			txtRatePlz.setTextColor(context.getResources().getColor(R.color.theme_selector_color6));
			imgl1.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color6));
			imgl2.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color6));        
			imgl3.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color6));
			btnRateNow.setBackgroundResource(R.drawable.popup_btn_selector6);
			btnRateLater.setBackgroundResource(R.drawable.popup_btn_selector6);
			btnNoThanks.setBackgroundResource(R.drawable.popup_btn_selector6);
			
			btnRateNow.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector6));
			btnRateLater.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector6));
			btnNoThanks.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector6));
		}
		else if(bg_selected == 7){
			// Background 7: the suffix-7 resources.
			txtTitle.setTextColor(context.getResources().getColor(R.color.theme_selector_color7));
			txtRatePlz.setTextColor(context.getResources().getColor(R.color.theme_selector_color7));
			imgl1.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color7));
			imgl2.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color7));        
			imgl3.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color7));
			btnRateNow.setBackgroundResource(R.drawable.popup_btn_selector7);
			btnRateLater.setBackgroundResource(R.drawable.popup_btn_selector7);
			btnNoThanks.setBackgroundResource(R.drawable.popup_btn_selector7);
			
			btnRateNow.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector7));
			btnRateLater.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector7));
			btnNoThanks.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector7));
		}
		else if(bg_selected == 8){
			// Background 8 uses the suffix-8 colour and selectors.
			txtTitle.setTextColor(context.getResources().getColor(R.color.theme_selector_color8));
			txtRatePlz.setTextColor(context.getResources().getColor(R.color.theme_selector_color8));
			imgl1.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color8));
			imgl2.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color8));        
			imgl3.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color8));
			btnRateNow.setBackgroundResource(R.drawable.popup_btn_selector8);
			btnRateLater.setBackgroundResource(R.drawable.popup_btn_selector8);
			btnNoThanks.setBackgroundResource(R.drawable.popup_btn_selector8);
			
			btnRateNow.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector8));
			btnRateLater.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector8));
			btnNoThanks.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector8));
		}
		else if(bg_selected == 9){
			// Background 9: the suffix-9 resources.
			txtTitle.setTextColor(context.getResources().getColor(R.color.theme_selector_color9));
			txtRatePlz.setTextColor(context.getResources().getColor(R.color.theme_selector_color9));
			imgl1.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color9));
			imgl2.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color9));        
			imgl3.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color9));
			btnRateNow.setBackgroundResource(R.drawable.popup_btn_selector9);
			btnRateLater.setBackgroundResource(R.drawable.popup_btn_selector9);
			btnNoThanks.setBackgroundResource(R.drawable.popup_btn_selector9);
			
			btnRateNow.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector9));
			btnRateLater.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector9));
			btnNoThanks.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector9));
		}
		else if(bg_selected == 10){
			// Background 10, the highest value handled; the suffix-10 resources are applied.
			txtTitle.setTextColor(context.getResources().getColor(R.color.theme_selector_color10));
			txtRatePlz.setTextColor(context.getResources().getColor(R.color.theme_selector_color10));
			imgl1.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color10));
			imgl2.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color10));        
			imgl3.setBackgroundColor(context.getResources().getColor(R.color.theme_selector_color10));
			btnRateNow.setBackgroundResource(R.drawable.popup_btn_selector10);
			btnRateLater.setBackgroundResource(R.drawable.popup_btn_selector10);
			btnNoThanks.setBackgroundResource(R.drawable.popup_btn_selector10);
			
			btnRateNow.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector10));
			btnRateLater.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector10));
			btnNoThanks.setTextColor(context.getResources().getColorStateList(R.drawable.txt_btn_selector10));
		}

		// Action on ask user later
		btnRateLater.setOnClickListener(new DismissClickListener());

		// When user wants to rate the app
		btnRateNow.setOnClickListener(new RateNowClickListener(context, editor));

		// When user does not want to rate the app
		btnNoThanks.setOnClickListener(new NoThanksClickListener(editor));
	}
}
