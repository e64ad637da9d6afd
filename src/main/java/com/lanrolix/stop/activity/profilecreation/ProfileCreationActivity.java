/*
 * Drives the profile setup screen. Each onResume registers the activity on the event bus and posts
 * the country list. The country list's LOADED event posts the profile picture list, and that
 * list's LOADED event calls init(), which builds the dialogs. For either list, an EMPTY or
 * OUTDATED status starts a load behind a loading indicator, and ERROR shows a connection,
 * maintenance or report/retry dialog. A submitted profile goes through updatePlayerProfile to
 * PlayerUpdate; when that loads, the activity records the update, reloads the player and finishes,
 * unless a suggested username has to be shown. Static helpers read and write boolean flags in the
 * default shared preferences.
 */
package com.lanrolix.stop.activity.profilecreation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.EmailHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.facebook.FbActivity;
import com.lanrolix.stop.core.facebook.User;
import com.lanrolix.stop.core.serverapi.BaseStopRequest;
import com.lanrolix.stop.core.serverapi.PlayerRecovery;
import com.lanrolix.stop.core.serverapi.social.CountryList;
import com.lanrolix.stop.core.serverapi.social.PlayerUpdate;
import com.lanrolix.stop.core.serverapi.social.ProfilePictureList;
import com.lanrolix.stop.util.DeviceInfoUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import javax.inject.Inject;

// Activity that deals with creating the profile:
//    - With id
//    - With facebook info
public class ProfileCreationActivity extends FbActivity {
	/**
	 * Intent extra keys. EDIT_MODE and COMPLETE_MODE are only tested for presence, so any value
	 * turns the mode on.
	 */
	public static final String EDIT_MODE = "editMode";
	public static final String COMPLETE_MODE = "completedMode";
	public static final String COUNTRY_CODE = "COUNTRY_CODE";

	/**
	 * Keys in the default shared preferences. Every getter reads them with a default of false, so
	 * a key that was never written counts as false.
	 */
	private static final String DID_UPDATE_PROFILE_KEY = "didUpdateProfileKey";
	private static final String DID_SHOW_COMPLETION_DIALOG = "didShowCompletionDialog";
	private static final String SHOULD_GIVE_FACEBOOK_LOGIN_COINS = "shouldGiveFacebookLoginCoins";
	private static final String SHOULD_SHOW_COMPLETION_DIALOG = "shouldShowCompletionDialog";

	@Inject
	PlayerUpdate mPlayerUpdate;
	@Inject
	PlayerRecovery playerRecovery;
	@Inject
	CountryList mCountryList;
	@Inject
	ProfilePictureList mProfilePictureList;

	/**
	 * These stay null until init() runs, which happens only after the profile picture list reports
	 * LOADED. onPlayerUpdateEvent's LOADED branch and showCreateProfileDialog both dereference
	 * mProfileCreationDialog.
	 */
	private ProfileCreationDialog mProfileCreationDialog;
	private ProfileCompletionDialog mProfileCompletionDialog;
	private InitialDialog mInitialDialog;
	private boolean mEditMode;
	private String mCountryCode;

	public static boolean didUpdateUserProfile(Context activity) {
		return PreferenceManager.getDefaultSharedPreferences(activity)
				.getBoolean(DID_UPDATE_PROFILE_KEY, false);
	}

	public static void flagUpdateUserProfile(Context activity, boolean flag) {
		// commit() writes synchronously on the calling thread, so the flag is persisted by the
		// time this returns.
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean(DID_UPDATE_PROFILE_KEY, flag).commit();
	}

	public static boolean didShowCompletionDialogForFacebook(Context activity) {
		return PreferenceManager.getDefaultSharedPreferences(activity)
				.getBoolean(DID_SHOW_COMPLETION_DIALOG, false);
	}

	/**
	 * Same effect as the two-argument overload called with true.
	 */
	public static void flagDialogCompletionForFacebook(Context activity) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean(DID_SHOW_COMPLETION_DIALOG, true).commit();
	}

	public static void flagDialogCompletionForFacebook(Context activity,
			boolean flag) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean(DID_SHOW_COMPLETION_DIALOG, flag).commit();
	}

	public static void flagGuestDialogCompletion(Context activity, boolean flag) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean(SHOULD_SHOW_COMPLETION_DIALOG, flag).commit();
	}

	public static boolean shouldShowGuestCompletionDialog(Context activity) {
		return PreferenceManager.getDefaultSharedPreferences(activity)
				.getBoolean(SHOULD_SHOW_COMPLETION_DIALOG, false);
	}

	public static void flagWinFacebookLoginCoins(Context activity, boolean flag) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean(SHOULD_GIVE_FACEBOOK_LOGIN_COINS, flag).commit();
	}

	public static boolean shouldWinFacebookLoginCoins(Context activity) {
		// Returns true only when the stored flag and Session's isNewFacebookConnect() are both
		// true; the stored flag alone is not enough.
		return PreferenceManager.getDefaultSharedPreferences(activity)
				.getBoolean(SHOULD_GIVE_FACEBOOK_LOGIN_COINS, false)
				&& Session.getInstance().isNewFacebookConnect();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to happen here, before onResume, because onResume calls
		// mCountryList.postEvent() on the injected field.
		Injector.mComponent.inject(this);
		setContentView(R.layout.activity_profile_creation);

		mEditMode = getIntent().hasExtra(EDIT_MODE);
		// May be null when the extra is absent; init() then falls back to the device's country
		// code.
		mCountryCode = getIntent().getStringExtra(COUNTRY_CODE);
	}

	@Subscribe
	public void onCountriesList(CountryList.Event event) {
		CCLog.logDebug("[COUNTRY] OnCountryList: " + event.getStatus().toString());
		Analytics.crashlyticsLog("[#1729] OnCountryList event: " + event.getStatus().toString());
		// Example: a first resume with no cached countries gives EMPTY, which calls load() and
		// shows the spinner. A later LOADED event hides the spinner and posts the picture list,
		// continuing the chain.
		switch (event.getStatus()) {
			case EMPTY:
			case OUTDATED:
				mCountryList.load();
				DialogHelper.showLoading(this, "countryLoading_profileCreation");
				break;
			case LOADED:
				DialogHelper.hideLoading();

				//fire the profile picture call.
				mProfilePictureList.postEvent();
				break;
			case ERROR:
				// A non-null error equal to CONNECTION_ERROR shows the connection dialog, and any
				// other non-null error shows the maintenance dialog with its text. A null error is
				// logged and offers two buttons, whose handlers either email a report or mark the
				// country list outdated.
				DialogHelper.hideLoading();
				Object errorObj = event.getModel().getError();
				if (errorObj != null) {
					if (errorObj
							.toString()
							.equals(BaseStopRequest.CONNECTION_ERROR)) {
						DialogHelper.showConnectionErrorDialog(this);
					} else {
						DialogHelper.showMaintenanceDialog(this, errorObj.toString());
					}
				} else {
					((CountryList)event.getModel()).doCrashlyticsLog(getString(R.string.errorcode_cant_load_countries), true);
					DialogHelper.createOkCancelDialog(
							this,
							getString(R.string.error_title),
							getString(R.string.config_load_error_message) + getString(R.string.errorcode_cant_load_countries),
							getString(R.string.report),
							getString(R.string.ok_button),
							new ReportErrorHandler(this, getString(R.string.errorcode_cant_load_countries)),
							new RetryConnectionHandler(this, mCountryList));
				}
				break;
		}
	}

	@Subscribe
	public void onProfilePictureList(ProfilePictureList.Event event) {
		CCLog.logDebug("[COUNTRY] onProfilePictureList: " + event.getStatus().toString());
		Analytics.crashlyticsLog("[#1729] onProfilePictureList event: " + event.getStatus().toString());
		// Mirrors onCountriesList, but LOADED here calls init(), so each LOADED event builds new
		// dialog instances and replaces the previous ones.
		switch (event.getStatus()) {
			case EMPTY:
			case OUTDATED:
				mProfilePictureList.load();
				DialogHelper.showLoading(this, "profilePictureLoading_profileCreation");
				break;
			case LOADED:
				DialogHelper.hideLoading();

				init();
				break;
			case ERROR:
				DialogHelper.hideLoading();
				Object errorObj = event.getModel().getError();
				if (errorObj != null) {
					if (errorObj
							.toString()
							.equals(BaseStopRequest.CONNECTION_ERROR)) {
						DialogHelper.showConnectionErrorDialog(this);
					} else {
						DialogHelper.showMaintenanceDialog(this, errorObj.toString());
					}
				} else {
					((ProfilePictureList)event.getModel()).doCrashlyticsLog(getString(R.string.errorcode_cant_load_profilepicturelist), true);
					DialogHelper.createOkCancelDialog(
							this,
							getString(R.string.error_title),
							getString(R.string.config_load_error_message) + getString(R.string.errorcode_cant_load_profilepicturelist),
							getString(R.string.report),
							getString(R.string.ok_button),
							new ReportErrorHandler(this, getString(R.string.errorcode_cant_load_profilepicturelist)),
							new RetryConnectionHandler(this, mProfilePictureList));
				}
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registration must come before postEvent so this activity can receive the resulting
		// event. Because onPause unregisters, events posted while the activity is paused are not
		// delivered here.
		EventBus.getInstance().register(this);

		//fire the countries call.
		mCountryList.postEvent();
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getInstance().unregister(this);
	}

	@Subscribe
	public void onPlayerUpdateEvent(PlayerUpdate.Event event) {
		switch (event.getStatus()) {
			case LOADING:
				DialogHelper.showLoading(this, "playerUpdateLoading_profileCreation");
				break;
			case ERROR:
				DialogHelper.hideLoading();
				DialogHelper.createOkDialog(
						this,
						getString(R.string.login_error_title),
						getString(R.string.error_connection_failed),
						getString(R.string.login_error_button), null);
				break;
			case LOADED:
				// Writes the same key as flagUpdateUserProfile(this, true), and does so before the
				// suggestion check, so the flag is set even when a retry is needed.
				PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(DID_UPDATE_PROFILE_KEY, true).commit();
				// This will prompt the retry dialog in case an username is
				// already taken
				String suggestion = mPlayerUpdate.getSuggestedUsername();
				DialogHelper.hideLoading();

				// The early return skips playerRecovery.load() and finish(), so the activity stays
				// open and the user can pick another name.
				if ((suggestion != null) && (mProfileCreationDialog.isVisible())) {
					mProfileCreationDialog.showErrorMessage(suggestion);
					return;
				}

				// This will update the session with the player's data
				playerRecovery.load();
				// The guest completion flag ends up as the inverse of isProfileCompleted(): an
				// incomplete profile sets it to true.
				if (!Session.getInstance().isProfileCompleted()) {
					ProfileCreationActivity.flagGuestDialogCompletion(this, true);
				} else {
					ProfileCreationActivity.flagGuestDialogCompletion(this, false);
				}
				mProfileCreationDialog.hide();

				finish();
				break;
		}
	}

	@Override
	public void login() {
		// The spinner is hidden later by onProfileChanges or by onFacebookLoginError.
		DialogHelper.showLoadingWithNoProgress(this, "login_profileCreation");
		super.login();
	}

	@Override
	public void onFriendsLoaded() {}

	@Override
	public void onPushReceived() {}

	@Override
	public void onLoginSuccess(User user) {
		// Stores the Facebook details but neither hides the loading indicator nor finishes;
		// onProfileChanges does both.
		super.onLoginSuccess(user);
		Session.getInstance().saveFacebookInfo(user.id, user.token,
				user.name, user.email);
	}

	@Override
	public void onProfileChanges(User user) {
		Session.getInstance().saveFacebookInfo(user.id, user.token,
				user.name, user.email);
		// Marks the profile as updated, the same as a successful PlayerUpdate.
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putBoolean(DID_UPDATE_PROFILE_KEY, true).commit();

		DialogHelper.hideLoading();
		finish();
	}

	@Override
	public void onLogout() {
		// This should not happen in this flow
		FirebaseCrashlytics.getInstance().recordException(new Exception("Unexpected code flow."));
	}

	@Override
	public void onLoginError() {
		// Login error, cancel and permission denial all share one path that hides the spinner and
		// shows a toast.
		onFacebookLoginError();
	}

	@Override
	public void onLoginCancel() {
		onFacebookLoginError();
	}

	@Override
	public void onPermissionDenied() {
		onFacebookLoginError();
	}

	private void onFacebookLoginError() {
		DialogHelper.hideLoading();
		Toast.makeText(this, getString(R.string.fbconnect_error),
				Toast.LENGTH_SHORT).show();
	}

	public void showCreateProfileDialog() {
		// Facebook-authenticated users get only the country selection; everyone else gets the
		// complete form.
		if (Session.getInstance().isFacebookAuthenticated()) {
			mProfileCreationDialog.showCountrySelectionVersion();
		} else {
			mProfileCreationDialog.showCompleteVersion();
		}
	}

	public void showCompletedDialog() {
		mProfileCompletionDialog.show();
		// Clears the guest flag once the dialog is shown, so shouldShowGuestCompletionDialog
		// returns false afterwards.
		flagGuestDialogCompletion(this, false);
	}

	public void init() {
		// Fetching data
		String countryCode = mCountryCode;
		// Example: an intent carrying COUNTRY_CODE "BR" preselects "BR"; without the extra, the
		// device country is used.
		if (countryCode == null) {
			countryCode = DeviceInfoUtil.getDeviceCountryCode(this);
		}
		String username = Session.getInstance().getActiveUser().getName();
		HashMap<String, String> profilePictures = mProfilePictureList.getProfilePictureUrls();
		HashMap<String, CountryList.CountryJson> countries = mCountryList.getCountries();

		// Logs whether each list is null and, when it is not, its size, before the lists are
		// handed to the dialog.
		Analytics.crashlyticsLog("[#1729] profilePictures is sent null to dialog? " + String.valueOf(profilePictures == null));
		if (profilePictures != null) Analytics.crashlyticsLog("[#1729] profilePictures size? " + String.valueOf(profilePictures.size()));
		Analytics.crashlyticsLog("[#1729] countries is sent null to dialog? " + String.valueOf(countries == null));
		if (countries != null) Analytics.crashlyticsLog("[#1729] countries size? " + String.valueOf(countries.size()));

		// Dialog instances
		mProfileCreationDialog = new ProfileCreationDialog(this,
				profilePictures,
				countries, countryCode,
				username, mEditMode);
		mProfileCompletionDialog = new ProfileCompletionDialog(this);

		// Allow guest to edit profile from profile screen
		if (mEditMode) {
			showCreateProfileDialog();
		} else {
			if (getIntent().hasExtra(COMPLETE_MODE)) {
				showCompletedDialog();
			} else {
				mInitialDialog = new InitialDialog(this);
				mInitialDialog.show();
			}
		}
	}

	public void updatePlayerProfile(String userName, String countryCode,
			String profilePictureId) {
		// The Session country is set before the request is sent, so it changes even if the update
		// later fails.
		Session.getInstance().setCountryId(countryCode);
		mPlayerUpdate.load(userName, countryCode, profilePictureId);
	}

	protected void dismiss() {
		finish();
	}

	/**
	 * Both handlers hold the activity through a WeakReference so a pending message does not keep a
	 * finished activity alive; once the activity is collected, the message is ignored.
	 */
	private static class ReportErrorHandler extends Handler {
		private WeakReference<ProfileCreationActivity> mActivity;
		private String mErrorCode;

		public ReportErrorHandler(ProfileCreationActivity activity, String errorCode) {
			mActivity = new WeakReference<>(activity);
			mErrorCode = errorCode;
		}

		@Override
		public void handleMessage(Message msg) {
			if (mActivity.get() != null) {
				// Sends the stored error code, which is the same string shown in the dialog's
				// message.
				EmailHelper.sendReportErrorMessage(mActivity.get(), mErrorCode);
			}
		}
	}

	private static class RetryConnectionHandler extends Handler {
		private WeakReference<ProfileCreationActivity> mActivity;
		private BaseStopRequest mRequest;

		public RetryConnectionHandler(ProfileCreationActivity activity, BaseStopRequest request) {
			mActivity = new WeakReference<>(activity);
			mRequest = request;
		}

		@Override
		public void handleMessage(Message msg) {
			if (mActivity.get() != null) {
				// Only marks the request outdated; this handler does not call load() itself.
				mRequest.setOutdated();
			}
		}
	}
}
