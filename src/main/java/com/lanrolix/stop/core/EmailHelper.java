/*
 * Opens the device's email chooser with a message to the support address. The message is prefilled
 * with a subject and a body ending in a block of account, session and device diagnostics. Each
 * public send method builds the body with getBody, wraps it with getEmailIntent and launches it
 * through sendEmailIntent, which reports a missing email app by toast or log. getBody reads the
 * Session singleton and calls getActiveUser().getUserId(), so an active user must be present.
 */
package com.lanrolix.stop.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.domain.entities.UserIdHistoryEntry;
import com.lanrolix.stop.domain.usecases.RemoteConfigUseCase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.safedk.android.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class EmailHelper
{
	/**
	 * Recipient of every message sent from this class.
	 */
	private static String CONTACT_EMAIL = "contact@mail.example";

	/**
	 * Builds an ACTION_SEND intent carrying the recipient, subject and body. Its ACTION_SENDTO
	 * "mailto:" selector limits the choice to apps that handle mailto, while the extras travel
	 * with the send intent.
	 */
	private static Intent getEmailIntent(String address, String subject, String body)
	{
		Intent intentClient = new Intent ( Intent.ACTION_SENDTO );
		intentClient.setData ( Uri.parse ( "mailto:" ) );
		
		Intent intent = new Intent ( Intent.ACTION_SEND );
	    intent.putExtra ( Intent.EXTRA_EMAIL, new String[] { address } );
	    intent.putExtra ( Intent.EXTRA_SUBJECT, subject );
	    intent.putExtra( Intent.EXTRA_TEXT, body );
	    intent.setSelector( intentClient );
	    
	    return intent;
	}

	private static void sendEmailIntent(Context context, Intent email)
	{
		try
		{
			// The chooser lets the user pick a client; when no app can handle the intent, an
			// ActivityNotFoundException is caught below.
			safedk_Context_startActivity ( context, Intent.createChooser( email, "Email" ) );
		}
		catch ( ActivityNotFoundException ex )
		{
			// A toast is shown only from an Activity context; other contexts get only a debug log.
			if (context instanceof Activity)
				Toast.makeText ( context, "There is no email client installed.", Toast.LENGTH_SHORT ).show();
			else
				CCLog.logDebug ( "[EMAIL] There is no email client installed." );
		}
	}
	/**
	 * Returns the diagnostic block placed below the user's message; extra fills the Extra line.
	 */
	private static String getBody(Context context, String extra) {

		Date date = new Date ( );
		// The timestamp is in UTC, so reports from any time zone compare directly.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone ( TimeZone.getTimeZone("UTC") );
		String now = sdf.format ( date );
		Session session = Session.getInstance();

		String appVersion = session.getAppVersion() + " (" + session.getAppCode() + ")";
		String playerId = session.getActiveUser().getUserId();
		String facebookConnected = FacebookManager.isLogged() ? "Yes" : "No";
		String facebookAuthenticated = session.isFacebookAuthenticated() ? "Yes" : "No";

		String playGamesId = session.getGoogleId ( );
		// Play Games counts as authenticated whenever a Google ID is stored.
		String playGamesAuthenticated = session.getGoogleId ( ) != null ? "Yes" : "No";

		String pushEnabled = session.isPushEnabled() ? "Yes" : "No";
		String deviceCulture = session.getCultureId ( );
		String appCulture = session.getLastPlayedCultureId ( );
        String deviceType = session.getDeviceType ( );

		String androidVersion = String.valueOf(Build.VERSION.SDK_INT);

		String buyerOnBanner = session.isBuyer ( ) ? "Yes" : "No";
		String dnaB = new RemoteConfigUseCase ( FirebaseRemoteConfig.getInstance()).getABTestEntriesToEmail();

		List<UserIdHistoryEntry> idHistory = session.getIdHistory();
		StringBuilder idHistoryBuilder = new StringBuilder();

		// History dates use the device's default time zone and the 12-hour hh field, unlike the
		// UTC stamp above.
		SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ss");
		// One line per entry: an entry with user ID u and Facebook ID 42 becomes "(date) u
		// [fb-42]". Entries without a Facebook ID omit the bracket.
		for ( UserIdHistoryEntry entry : idHistory )
			idHistoryBuilder.append ( "(" ).append ( displayDateFormat.format ( entry.getDate ( ) ) ).append ( ") " ).append ( entry.getUserId ( ) ).append ( entry.getUserFacebookId ( ) != null ? " [fb-" + entry.getUserFacebookId() + "]" : "" ).append ( "\n" );

		// String.format would print "null" for a null argument, so a missing extra shows as an
		// empty Extra line instead.
		if (extra == null)
			extra = "";

		// The 21 %s placeholders are filled by position from the 21 arguments of the format call
		// below. Adding or removing a line means changing both at the same position. The localized
		// separator lines become part of the format string, so any % in them would be read as a
		// format specifier.
		String contactDeveloper = "\n\n---" + context.getString(R.string.contact_us_delete_line_below_message) + "---\n" +
				"UTC Time: %s\n" +
				"Game: %s\n" +
				"Version: %s\n" +
				"PlayerID: %s\n" +
				"Connected to Facebook: %s\n" +
				"Authenticated to Facebook: %s\n" +
				"Google Play Games ID: %s\n" +
				"Authenticated to Play Games: %s\n" +
				"Push Enabled: %s\n" +
				"Device Language: %s\n" +
				"Last Game Language: %s\n" +
				"Device Type: %s\n" +
				"Manufacturer: %s\n" +
				"Brand: %s\n" +
				"Model: %s\n" +
				"Product: %s\n" +
				"Android Version: %s\n" +
				"DnaB: %s\n" +
				"Exp: %s\n" +
				"Extra: %s\n" +
			    "Previous IDs: \n%s" +
				"---" + context.getString(R.string.contact_us_delete_line_above_message) + "---\n";


		return String.format( contactDeveloper, now,  "Stop", appVersion, playerId, facebookConnected, facebookAuthenticated, playGamesId, playGamesAuthenticated, pushEnabled, deviceCulture, appCulture, deviceType, Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.PRODUCT, androidVersion, buyerOnBanner, dnaB, extra, idHistoryBuilder.toString() );
	}

	/**
	 * Uses the localized default subject and no extra text.
	 */
	public static void sendContactUsDefaultMessage(Context context)
	{
		String subject = context.getString(R.string.contact_us_email_subject);
		String body = getBody(context, null);
		sendEmailIntent(context,
		  getEmailIntent(CONTACT_EMAIL,
				subject,
				body));
	}

	public static void sendTikTokLiveMessage(Context context) {
		String body = getBody(context, null);
		String subject = context.getString(R.string.contact_us_email_influencers_subject);
		EmailHelper.sendEmailIntent(context,
				EmailHelper.getEmailIntent(CONTACT_EMAIL, subject, body));
	}

    public static void sendReportErrorMessage(Context context, String extra)
    {
    	// Puts the caller's extra into the Extra line under a fixed English subject.
    	String body = getBody(context, extra);
	    sendEmailIntent(context, getEmailIntent(CONTACT_EMAIL, "Report an error - Stop", body));
    }

	/**
	 * Logs the call, returns early on a null intent, and otherwise starts the activity from the
	 * given context.
	 */
	public static void safedk_Context_startActivity(Context context, Intent intent)
	{
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null)
			return;
		context.startActivity(intent);
	}
}
