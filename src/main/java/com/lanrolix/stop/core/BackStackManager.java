package com.lanrolix.stop.core;

import android.app.Activity;
import android.content.Intent;

import com.lanrolix.stop.activity.matchresult.MatchResultActivity;
import com.lanrolix.stop.activity.roundresult.RoundResultActivity;
import com.safedk.android.utils.Logger;

/**
 * Records which result screen launched an activity by putting an intent extra on the launch
 * intent, so the launched activity can start that result screen again when the user goes back.
 * buildManagedIntent writes the extra, shouldOverrideBack checks for it, and
 * backBasedOnPreviousActivity reads it.
 */
public class BackStackManager {
	private static final String CALLER_ACTIVITY_KEY = "callerActivity";

	private static final String ROUND_RESULT_ACTIVITY = "RoundResultActivity";
	private static final String MATCH_RESULT_ACTIVITY = "MatchResultActivity";
	
	/**
	 * Returns true whenever the extra exists, even if its value matches neither known name;
	 * backBasedOnPreviousActivity then starts nothing.
	 */
	public static boolean shouldOverrideBack(Activity pActivity) {
		return pActivity.getIntent().hasExtra(CALLER_ACTIVITY_KEY);
	}
	
	/**
	 * Starts a fresh instance of the matching result activity from a plain Intent with no flags;
	 * this activity itself is not finished here.
	 */
	public static void backBasedOnPreviousActivity(Activity pActivity) {
		String	lCallerActivity = pActivity.getIntent().getStringExtra(CALLER_ACTIVITY_KEY);
		if (lCallerActivity != null) {
	        if (lCallerActivity.equals(ROUND_RESULT_ACTIVITY)) {
                safedk_Activity_startActivity(pActivity, new Intent(pActivity, RoundResultActivity.class));
            } else if (lCallerActivity.equals(MATCH_RESULT_ACTIVITY)) {
                safedk_Activity_startActivity(pActivity, new Intent(pActivity, MatchResultActivity.class));
            }
		}
	}
	
	/**
	 * Matches on the caller's simple class name, so a caller of any other class returns null and
	 * the intent carries no extra.
	 */
	public static Intent buildManagedIntent(Activity pCallerActivity, Class<?> pTargetClass) {
		Intent lManagedIntent = null;
		
		if (pCallerActivity.getClass().getSimpleName().equals(ROUND_RESULT_ACTIVITY)) {
			lManagedIntent = new Intent(pCallerActivity, pTargetClass);
			lManagedIntent.putExtra(CALLER_ACTIVITY_KEY, ROUND_RESULT_ACTIVITY);
		} else if (pCallerActivity.getClass().getSimpleName().equals(MATCH_RESULT_ACTIVITY)) {
			lManagedIntent = new Intent(pCallerActivity, pTargetClass);
			lManagedIntent.putExtra(CALLER_ACTIVITY_KEY, MATCH_RESULT_ACTIVITY);
		}
		
		return lManagedIntent;
	}

	/**
	 * Logs a debug line first, then returns without starting anything when the intent is null, for
	 * example the null from buildManagedIntent.
	 */
	public static void safedk_Activity_startActivity(Activity pActivity, Intent pIntent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (pIntent == null) {
			return;
		}
		pActivity.startActivity(pIntent);
	}
}
