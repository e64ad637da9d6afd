/*
 * Creates the notification channel on construction and batches callers waiting on the Firebase
 * messaging token. The first register or unregister call creates a handler list and starts the
 * asynchronous fetch or deletion, and calls arriving before it completes only join that list.
 * Completion is posted to the main thread, where each listed handler is told once and the list is
 * nulled so the next call starts a fresh request.
 */
package com.lanrolix.stop.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.velbevel.cclib.util.CCLog;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

public class NotificationService
{
	public static final String CHANNEL_ID = "NOTIFICATION_CHANNEL";
	private List<CCSimpleHandler<String>> registerHandlers;
	private List<CCSimpleHandler<String>> unregisterHandlers;
	private static NotificationService mInstance = null;

	/**
	 * Returns the most recently constructed service, or null if none has been built yet; the
	 * Firebase completion callbacks reach the handler lists through this.
	 */
	public static NotificationService instance()
	{
		return mInstance;
	}

	public NotificationService(Context context)
	{
		CCLog.logDebug("[NOTIFICATIONSERVICE] Constructor");
		mInstance = this;

		createNotificationChannel(context);
	}

	/**
	 * Notification channels exist only from Android 8.0 (API 26), so older versions skip this
	 * step.
	 */
	private void createNotificationChannel(Context context)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Stop", NotificationManager.IMPORTANCE_DEFAULT);

			NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}

	public void unregister(final CCSimpleHandler handler)
	{
		if (unregisterHandlers == null)
		{
			unregisterHandlers = new ArrayList<CCSimpleHandler<String>>();
			unregisterHandlers.add(handler);

			// The listener fires whether deletion succeeded or failed and always passes null, so
			// each queued handler receives onError(null).
			FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(task -> NotificationService.instance().informUnregisterHandlers(null));
		}
		else
		{
			unregisterHandlers.add(handler);
		}
	}

	/**
	 * Same batching as unregister: only the first caller of a round starts getToken, so three
	 * calls before completion produce one request and three callbacks.
	 */
	public void register(final CCSimpleHandler<String> handler)
	{
		if (registerHandlers == null)
		{
			registerHandlers = new ArrayList<CCSimpleHandler<String>>();
			registerHandlers.add(handler);

			FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task ->
			{
				if (!task.isSuccessful())
				{
					Exception e = task.getException();
					if (e != null)
					{
						CCLog.logError("[FCM] error " + e.toString());
					}
					// Report the failure so waiting handlers are released
					NotificationService.instance().informRegisterHandlers(null);
					return;
				}

				CCLog.logDebug("[FCM] Get token POST");

				// Get new FCM registration token
				String token = task.getResult();

				if (token != null)
				{
					NotificationService.instance().informRegisterHandlers(token);
					CCLog.logDebug("[FCM] Get token START");
					CCLog.logDebug("{FCM] New token: " + token);
				}

			});
		}
		else
		{
			registerHandlers.add(handler);
		}
	}


	/**
	 * A refreshed token completes any pending register round and is stored on the session; with no
	 * round pending, only the session is updated.
	 */
	public void onTokenRefresh(String refreshedToken)
	{
		if (refreshedToken != null)
		{
			informRegisterHandlers(refreshedToken);
			Session.getInstance().setDeviceToken(refreshedToken);
		}
	}

	private void informRegisterHandlers(final String token)
	{
		// Handlers run on the main thread, where the list is also cleared and nulled, and nulling
		// it is what lets the next register start a new request.
		android.os.Handler uiHandler = new android.os.Handler(Looper.getMainLooper());
		uiHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (registerHandlers != null)
				{
					for (CCSimpleHandler handler : registerHandlers)
					{
						if (handler != null)
						{
							if (token != null)
							{
								handler.onSuccess(token);
							} else
							{
								handler.onError(null);
							}
						}
					}
					registerHandlers.clear();
					registerHandlers = null;
				}
			}
		});
	}

	private void informUnregisterHandlers(final String token)
	{
		android.os.Handler uiHandler = new android.os.Handler(Looper.getMainLooper());
		uiHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (unregisterHandlers != null)
				{
					for (CCSimpleHandler handler : unregisterHandlers)
					{
						if (handler != null)
						{
							if (token != null)
							{
								handler.onSuccess(token);
							} else
							{
								handler.onError(null);
							}
						}
					}
					unregisterHandlers.clear();
					unregisterHandlers = null;
				}
			}
		});
	}
}
