/*
 * Acts as the app's entry screen: it injects dependencies, starts the ad SDKs and checks whether
 * Google Play services are usable before doing anything else. On a failed check it shows the Play
 * services error dialog, and closing that dialog ends the activity; no IntroController is ever
 * created in that case. The splash logo and background are loaded only when the size check says
 * they fit in memory, and misses are reported to Crashlytics. On a passed check it logs any App
 * Link target URL and builds an IntroController, which then receives the resume, pause, destroy,
 * activity result and focus callbacks.
 */
package com.lanrolix.stop.activity.intro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import bolts.AppLinks;

import com.velbevel.cclib.framework.BaseActivity;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.ads.AdsManager;
import com.lanrolix.stop.util.ImageUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class IntroActivity extends BaseActivity {

	/**
	 * A result with this request code and RESULT_CANCELED finishes the activity; any other result
	 * with this code is neither passed to the controller nor to super.
	 */
	static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	/**
	 * The initial 0 equals ConnectionResult.SUCCESS, but onCreate overwrites it with the real
	 * status before any later callback reads it.
	 */
	private int isGooglePlayOkReturn = 0;
	/**
	 * Stays null when the Play services check fails and is set back to null in onDestroy, so every
	 * use is null-checked.
	 */
	private IntroController mIntroController;
	AdsManager adsManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Injector.mComponent.inject(this);

		// Runs before the Play services check, so the ad SDKs are started even when the activity
		// is about to close.
		AdsManager.initSDKs(this);

		isGooglePlayOkReturn = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
		CCLog.logDebug("IsGooglePlayServicesAvailable: ", String.valueOf(isGooglePlayOkReturn));

		// Cancel and dismiss both call finish(), so any way of closing the dialog ends the
		// activity; the layout below is still set while the dialog shows.
		if (isGooglePlayOkReturn != ConnectionResult.SUCCESS) {
			Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, isGooglePlayOkReturn,
			0);
			errorDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialogInterface) {
					CCLog.logDebug("Canceled Update Dialog");
					finish();
				}
			});
			errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					CCLog.logDebug("Dismissed Update Dialog");
					finish();
				}
			});
			errorDialog.show();
		}

		setContentView(R.layout.activity_intro);

		// load splash logo if possible
		if (ImageUtil.drawableFitsInMemory(getResources(), R.drawable.logo_stop)) {
			// make sure we catch OOM when creating bitmap
			try {
				((ImageView)findViewById(R.id.splash_logo)).setImageResource(R.drawable.logo_stop);
				((ImageView)findViewById(R.id.splash_logo)).setVisibility(View.VISIBLE);
			} catch (OutOfMemoryError e) {
				// Catching OutOfMemoryError keeps the splash running without the logo;
				// setVisibility is skipped because setImageResource threw first.
				FirebaseCrashlytics.getInstance().recordException(new Exception("Not enough memory for Splash Logo allocation, and we did not catch it."));
			}
		} else {
			CCLog.logDebug("[MEM] Drawable did not fit on Splash Screen allocation - Logo!");
			// The size check rejected the logo, so the ImageView is left untouched and a non-fatal
			// exception is recorded instead.
			FirebaseCrashlytics.getInstance().recordException(new Exception("Not enough memory for Splash Logo allocation"));
		}

		// load splash background if possible
		if (ImageUtil.drawableFitsInMemory(getResources(), R.drawable.splash_bg)) {
			// make sure we catch OOM when creating bitmap
			try {
				((ImageView)findViewById(R.id.splash_bg)).setImageResource(R.drawable.splash_bg);
				((ImageView)findViewById(R.id.splash_bg)).setVisibility(View.VISIBLE);
			} catch (OutOfMemoryError e) {
				FirebaseCrashlytics.getInstance().recordException(new Exception("Not enough memory for Splash Background allocation, and we did not catch it."));
			}
		} else {
			CCLog.logDebug("[MEM] Drawable did not fit on Splash Screen allocation - Background!");
			// Same handling as the logo: the background view is not touched and the miss is
			// recorded as non-fatal.
			FirebaseCrashlytics.getInstance().recordException(new Exception("Not enough memory for Splash Background allocation"));
		}

		// The font is applied to the view tree under R.id.main after both images have been set.
		CCFontHelper.overrideFonts(this, findViewById(R.id.main), "fonts/Gotham-Medium.otf");

		// Uses the same status as the dialog check above, so exactly one of the two paths runs:
		// the error dialog or the controller setup.
		if (isGooglePlayOkReturn == ConnectionResult.SUCCESS) {
			Uri targetUrl =
			AppLinks.getTargetUrlFromInboundIntent(this, getIntent());

			// The URL is null when the launch intent carries no App Link data; it is only logged
			// here.
			if (targetUrl != null) {
				CCLog.logDebug("[FB] App Link Target URL: " + targetUrl.toString());
			}

			mIntroController = new IntroController(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records this class as the current activity while it is in the foreground; onPause clears
		// it again.
		StopApplication.sCurrentActivity = this.getClass().getName();
		if (isGooglePlayOkReturn == ConnectionResult.SUCCESS && mIntroController != null) {
			mIntroController.onResume();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent() calls see the newest one; the App Link
		// lookup in onCreate is not repeated.
		setIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_RECOVER_PLAY_SERVICES) {
			if (resultCode == RESULT_CANCELED) {
				CCLog.logDebug("Google Play Services must be installed.");
				finish();
			}
		} else {
			if (mIntroController != null) {
				mIntroController.onActivityResult(requestCode, resultCode, data);
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		StopApplication.sCurrentActivity = null;
		// When Play services are unavailable, any pause finishes the activity, so it never comes
		// back to the foreground without a controller.
		if (isGooglePlayOkReturn == ConnectionResult.SUCCESS) {
			if (mIntroController != null) {
				mIntroController.onPause();
			}
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mIntroController != null) {
			mIntroController.onDestroy();
			// Dropping the reference stops onWindowFocusChanged or a second destroy from reaching
			// a torn-down controller.
			mIntroController = null;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (mIntroController != null) {
			mIntroController.onWindowFocusChanged(hasFocus);
		}
	}

}
