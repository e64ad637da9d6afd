/*
 * Decides when to ask the player to rate the app and runs the two-step dialog that follows. State
 * is kept partly in persistence (last shown time, the never-again flag, a win count) and partly in
 * static fields. Every static helper reaches persistence through getInstance(), so the constructor
 * must run before any of them. A round win sets a flag; check() then shows the first dialog if
 * shouldShowNag() agrees, and the answer leads to either a rating dialog or a feedback dialog
 * whose buttons record the outcome.
 */
package com.lanrolix.stop.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.serverapi.Config;
import com.safedk.android.utils.Logger;

import javax.inject.Inject;

public class RateThisApp {
	private static RateThisApp mInstance;
	/**
	 * 432,000,000 ms equals 5 days.
	 */
	private final static long MIN_TIME = 432000000; // El tiempo minimo transcurrido para mostrar el nag de nuevo.
	private static IPersistenceMethod mPersistenceMethod;
	AlertDialog dialog;
	AlertDialog secondDialog;
	/**
	 * Set by onUserJustWonARound and cleared in check just before a dialog is shown, so one win
	 * yields at most one prompt; being static and unpersisted, it is lost when the process ends.
	 */
	private static boolean userJustWonARound;

	@Inject
    Config mConfig;
	
	public RateThisApp(IPersistenceMethod persistance){
		this.mPersistenceMethod = persistance;
		this.mInstance = this;		
		Injector.mComponent.inject(this);
	}
	
	public boolean isShowingDialog(){
		if( (dialog != null && dialog.isShowing()) ||
				(secondDialog != null && secondDialog.isShowing())){
			return true;
		}
		else{
			return false;
		}
	}
	
	public static RateThisApp getInstance(){
		return mInstance;
	}

	/**
	 * Increments the persisted win counter; setDialogShown resets it to zero.
	 */
	public static void countWin(){
		int count = RateThisApp.getInstance().mPersistenceMethod.loadInt("rate_alert_match_win_count");
		count++;
		RateThisApp.getInstance().mPersistenceMethod.saveInt("rate_alert_match_win_count", count);
	}
	
	public static void flagNever(boolean b){
		
		RateThisApp.getInstance().mPersistenceMethod.saveBoolean("rate_alert_flag_never",b);
	}
	
	public static void onUserJustWonARound(){
		userJustWonARound = true;
	}
	
	/**
	 * All five conditions must hold: player level at least 3, never-again flag unset, a win since
	 * the last check, more than MIN_TIME since the dialog was last recorded as shown, and
	 * Session.isBemobiVersion() false. For example, a level 5 player who just won but was last
	 * asked 3 days ago is not prompted.
	 */
	public static boolean shouldShowNag(){
		boolean dontNag = RateThisApp.getInstance().mPersistenceMethod.loadBoolean("rate_alert_flag_never");
		long lastTime =RateThisApp.getInstance().mPersistenceMethod.loadLong("rate_alert_last_time");
		boolean passedTime =  ((System.currentTimeMillis() - lastTime) > MIN_TIME);
		
		return  (Session.getInstance().getActiveUser().getLevel() >= 3) && !dontNag && userJustWonARound && passedTime && !Session.isBemobiVersion();
	}
	
	public void check(Activity activity){
		// Returning while either dialog is visible prevents stacking a second prompt.
		if(isShowingDialog()){
			return;
		}

		if(shouldShowNag()){
			userJustWonARound = false;
			showDialog(activity);
		}
	}

	
	/**
	 * Recording the time starts the MIN_TIME wait anew; only the second dialog's buttons call
	 * this, so the first dialog's answer alone records nothing.
	 */
	private void setDialogShown(){
		
		
		RateThisApp.getInstance().mPersistenceMethod.saveLong("rate_alert_last_time",System.currentTimeMillis() );
		RateThisApp.getInstance().mPersistenceMethod.saveInt("rate_alert_match_win_count", 0);
	}
	
	private void showDialog(final Activity activity){
		
		Analytics.logEvent(AnalyticsEvent.modal_timed_reward_appeared);
		
		dialog = new AlertDialog.Builder(activity)
		.setCancelable(false)
		.setMessage(activity.getString(R.string.ratethisapp_check_user_experience_message))
		.setCancelable(false)  
        .setPositiveButton(activity.getString(R.string.ratethisapp_yes_button),  
			new DialogInterface.OnClickListener() {  
			        
			    // Yes leads to a rating request whose three buttons all record the dialog as
			    // shown; rating or declining also set the never-again flag, while remind-me-later
			    // leaves it unset, so the prompt can return after MIN_TIME.
			    public void onClick(DialogInterface dialog, int whichButton) {

			    	Analytics.logEvent(AnalyticsEvent.modal_review_request_pressed_yes);
					secondDialog = new AlertDialog.Builder(activity)
					.setTitle(activity.getString(R.string.ratethisapp_ask_rating_title)) 
					.setMessage(activity.getString(R.string.ratethisapp_ask_rating_message))
					.setCancelable(false)  
					.setPositiveButton(activity.getString(R.string.ratethisapp_yes_button), 
							new DialogInterface.OnClickListener() {  
						        
						    public void onClick(DialogInterface dialog, int whichButton) {

						    	setDialogShown();
						    	Analytics.logEvent(AnalyticsEvent.modal_review_request_store_yes);
						    	RateThisApp.flagNever(true);
						    	
						    	dialog.dismiss();
					            String appPackageName = activity.getPackageName();
					            try {
					            	// The market: scheme is tried first; if no activity handles
					            	// it, startActivity throws ActivityNotFoundException and the
					            	// store web page is opened instead.
					            	Uri uri = Uri.parse("market://details?id=" + appPackageName);
									Intent intent = new Intent(Intent.ACTION_VIEW, uri);
									startActivitySafely(activity, intent);
					            } catch (android.content.ActivityNotFoundException anfe) {
					            	Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
									Intent intent = new Intent(Intent.ACTION_VIEW, uri);
									startActivitySafely(activity, intent);
					            }						    
						    }  
				

		        	}).setNegativeButton(activity.getString(R.string.ratethisapp_do_not_rate_button), new DialogInterface.OnClickListener() {
		        	    public void onClick(DialogInterface dialog, int whichButton) {

			    	    	setDialogShown();
			    	    	Analytics.logEvent(AnalyticsEvent.modal_review_request_store_no);
			    	    	RateThisApp.flagNever(true);
		        	     	dialog.dismiss();
		        	         
		        	    }
		        	}).setNeutralButton(activity.getString(R.string.ratethisapp_remind_message), new DialogInterface.OnClickListener() {
	        	    public void onClick(DialogInterface dialog, int whichButton) {
	    	    	    	setDialogShown();
	    	    	    	Analytics.logEvent(AnalyticsEvent.modal_review_request_store_remindmelater);
		        	     	dialog.dismiss();
		        	         
		        	    }
		        	}).create(); 
					
					DialogHelper.showImmersiveDialog(secondDialog);

			       }

					// Does nothing for a null intent and otherwise lets ActivityNotFoundException
					// from startActivity reach the caller, which the web-page fallback above
					// depends on.
					private void startActivitySafely(Activity activity, Intent intent) {
					    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
					    if (intent == null) {
					        // Intent is null, do nothing.
					        return;
					    }
					    activity.startActivity(intent);
					}
			   
		}).setNegativeButton(activity.getString(R.string.ratethisapp_no_button), new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int whichButton) {


			    	Analytics.logEvent(AnalyticsEvent.modal_review_request_pressed_no);
			    	// No sets the never-again flag at once, before the feedback dialog is
			    	// answered, so the rating prompt does not return whichever feedback button is
			    	// chosen.
			    	RateThisApp.flagNever(true);
					secondDialog = new AlertDialog.Builder(activity)
					.setMessage(activity.getString(R.string.ratethisapp_ask_feedback_message))
					.setTitle(activity.getString(R.string.ratethisapp_ask_feedback_title)) 
					.setCancelable(false)  
					.setPositiveButton(activity.getString(R.string.ratethisapp_ok_button), 
							new DialogInterface.OnClickListener() {  
						        
						    public void onClick(DialogInterface dialog, int whichButton) {

						    	setDialogShown();
						    	Analytics.logEvent(AnalyticsEvent.modal_review_request_email_yes);
						    	EmailHelper.sendContactUsDefaultMessage(activity);
						    	dialog.dismiss();
						       }
				

		        	}).setNegativeButton(activity.getString(R.string.ratethisapp_no_button), new DialogInterface.OnClickListener() {
		        	    public void onClick(DialogInterface dialog, int whichButton) {

			    	    	setDialogShown();
			    	    	Analytics.logEvent(AnalyticsEvent.modal_review_request_email_no);
		        	     	dialog.dismiss();
		        	         
		        	    }
		        	}).create(); 
					
					DialogHelper.showImmersiveDialog(secondDialog);
			
			    }
        	}).create(); 

		DialogHelper.showImmersiveDialog(dialog);
	}

}
