/*
 * Drives the achievements screen's sign-in and display for its activity. If the session already
 * records a signed-in player, the constructor hides the connect pane and creates a session helper
 * whose success callback opens the achievements UI. Otherwise the user taps the connect button,
 * which signs in and then does the same. Results of launched activities come back through
 * onActivityResult: a cancel or code 10001 closes the screen, and anything else goes to the
 * session helper. While the activity is resumed the controller listens on the event bus, and
 * shop-list errors raise dialogs whose handlers either report the error or finish the activity.
 */
package com.lanrolix.stop.activity.achievements;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.EmailHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.googleapi.GoogleSessionHelper;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.google.android.gms.games.AchievementsClient;
import com.safedk.android.utils.Logger;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class AchievementsController implements View.OnClickListener 
{
    /**
     * Sent with the achievements intent. onActivityResult never compares requestCode with it and
     * only passes the code on to the session helper.
     */
    private static final int RC_ACHIEVEMENT_UI = 1000;
	
	private final AchievementsActivity mActivity;

    private final View mGoogleConnect;
    private final View mGooglePane;
    /**
     * Null until a helper is created, either in the constructor for an already signed-in player or
     * on tapping connect. The header achievements button does nothing while it is null.
     */
    private GoogleSessionHelper mGoogleSessionHelper;
	    
	public AchievementsController(AchievementsActivity activity)
	{
		mActivity = activity;
		Injector.mComponent.inject(this);

        mGooglePane = activity.findViewById(R.id.achievements_google_pane);

        mGoogleConnect = activity.findViewById(R.id.google_pane_btn);
        mGoogleConnect.setOnClickListener(this);
        mGoogleConnect.setOnTouchListener(new ButtonShaderUtil(activity, (TextView) activity.findViewById(R.id.achievements_btn_google_label), (ImageView) activity.findViewById(R.id.achievements_btn_google_logo)));

        // Already signed in: the pane is hidden at once, and the achievements UI opens as soon as
        // the helper reports success, with no tap needed.
        if(Session.getInstance().isGoogleSignedIn()) {
            mGooglePane.setVisibility(View.GONE);
            mGoogleSessionHelper = new GoogleSessionHelper(activity, new CCSimpleHandler() {
                @Override
                public void onSuccess(Object data) {
                    showAchievements(mGoogleSessionHelper.getAchievementsClient());
                }

                @Override
                public void onError(Object data) {
                    // On failure an OK dialog is shown, and pressing its button finishes the
                    // activity.
                    DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.achievements_error_title), mActivity.getString(R.string.achievements_error_message), mActivity.getString(R.string.achievements_error_button), new Handler() {
                        @Override
                        public void handleMessage(Message message) {
                            mActivity.finish();
                        }
                    });
                }
            });
        }

        activity.findViewById(R.id.header_achievements).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before any helper exists there is no achievements client to ask, so the tap is
                // ignored and no sound plays.
                if (mGoogleSessionHelper != null) {
                    showAchievements(mGoogleSessionHelper.getAchievementsClient());
                    SoundManager.getInstance().playButtonClick();
                }
            }
        });

        final View loading = activity.findViewById(R.id.achievements_loading);

        // The loading view is made visible as soon as the controller is built.
        loading.setVisibility(View.VISIBLE);

        final View safeArea = (View) activity.findViewById(R.id.notchSafeArea);

        if (safeArea != null) {
            ViewTreeObserver vto = safeArea.getViewTreeObserver();
            // One-shot listener: it removes itself on the first layout pass, so the top margin is
            // applied only once, after the safe-area view has been laid out.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver vto = safeArea.getViewTreeObserver();
                    vto.removeOnGlobalLayoutListener(this);

                    NotchSafeArea.getSafeArea(mActivity, ((top, bottom, visibleFrame, visibleArea) -> {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) safeArea.getLayoutParams();
                        // The top inset reported by NotchSafeArea becomes the view's top margin,
                        // and the left, right and bottom margins are set to zero.
                        params.setMargins(0, top, 0, 0);
                        safeArea.setLayoutParams(params);
                    }));

                }
            });
        }
    }

    /**
     * Asks the Play Games client for the achievements intent asynchronously. Once it arrives, the
     * intent is launched for a result with code 1000 through the logging wrapper below.
     */
    public void showAchievements(AchievementsClient claent) {

        claent.getAchievementsIntent()
                .addOnSuccessListener(intent -> safedk_AchievementsActivity_startActivityForResult(mActivity, intent, RC_ACHIEVEMENT_UI));
    }

    public void onPause() {
        // Unregistering here and registering in onResume means onShopListEvent is delivered only
        // while the activity is in the foreground.
        EventBus.getInstance().unregister(this);
	}

	public void onResume() {
        EventBus.getInstance().register(this);
	}
		
	public void onClick(View view) {

        SoundManager.getInstance().playButtonClick();

        // Only the connect button is handled here; any other view routed to this listener just
        // plays the click sound.
        if(view.equals(mGoogleConnect)) {

            DialogHelper.showLoading(mActivity, "googleConnect_achievementsController");
            // A fresh helper replaces any earlier one. On success it records the sign-in in the
            // session, hides the loading dialog, opens the achievements UI and hides the connect
            // pane. On failure it records signed-out and shows an OK dialog that finishes the
            // activity.
            mGoogleSessionHelper = new GoogleSessionHelper(mActivity, new CCSimpleHandler() {
                @Override
                public void onSuccess(Object data) {
                    Session.getInstance().setGoogleSignedIn(true);
                    DialogHelper.hideLoading();
                    showAchievements(mGoogleSessionHelper.getAchievementsClient());
                    mGooglePane.setVisibility(View.GONE);
                }

                @Override
                public void onError(Object data) {
                    Session.getInstance().setGoogleSignedIn(false);
                    DialogHelper.hideLoading();
                    DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.achievements_error_title), mActivity.getString(R.string.achievements_error_message), mActivity.getString(R.string.achievements_error_button), new Handler() {
                        @Override
                        public void handleMessage(Message message) {
                            mActivity.finish();
                        }
                    });
                }
            });
            // Sign-in is started only after the helper and its callbacks are in place.
            mGoogleSessionHelper.signIn();
        }
	}

	@Subscribe
	public void onShopListEvent(ShopList.Event status)
	{
		// Only the ERROR status is acted on; every other status leaves the switch without effect.
		switch (status.getStatus())
		{
			case ERROR: {
				// With no error object on the model, the failure is logged with the achievements
				// error code, and a dialog offers Report (email the error) or OK (finish the
				// activity). With an error object, its text is shown in the maintenance dialog
				// instead.
				if (status.getModel().getError() == null) {

					((ShopList) status.getModel()).doCrashlyticsLog(mActivity.getString(R.string.errorcode_cant_load_achievements), true);
					DialogHelper.createOkCancelDialog(mActivity, mActivity.getString(R.string.error_title), mActivity.getString(R.string.errorcode_cant_load_achievements), mActivity.getString(R.string.report), mActivity.getString(R.string.ok_button), new ReportErrorHandler(this, mActivity.getString(R.string.errorcode_cant_load_achievements)), new FinishActivityHandler(this));
				} else {
					DialogHelper.showMaintenanceDialog(mActivity, status.getModel().getError().toString());
				}
			} break;
		}
	}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result from any activity launched here, including the achievements UI,
        // closes this screen.
        if(resultCode == Activity.RESULT_CANCELED) {
            mActivity.finish();
        } else if(resultCode == 10001) {
            Session.getInstance().setGoogleSignedIn(false);
            mActivity.finish();
        } else {
            // Every other result is handed to the session helper.
            mGoogleSessionHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Logs the call and starts the activity only for a non-null intent
    public static void safedk_AchievementsActivity_startActivityForResult(AchievementsActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanrolix/stop/activity/achievements/AchievementsActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Handler for the dialog's Report button. The weak reference does not keep the controller
     * alive; if the controller has been collected, pressing Report does nothing.
     */
    private static class ReportErrorHandler extends Handler
    {
        private WeakReference<AchievementsController> 	mController;
        private String 									mErrorCode;


        public ReportErrorHandler(AchievementsController controller, String errorCode) {
            mController = new WeakReference<>(controller);
            mErrorCode = errorCode;
        }

        @Override
        public void handleMessage(Message message)
        {
            if (mController.get() != null)
            {
                EmailHelper.sendReportErrorMessage(mController.get().mActivity, mErrorCode);
            }
        }
    }

    /**
     * Handler for the dialog's OK button. It finishes the activity only while the controller is
     * still reachable through its weak reference.
     */
    private static class FinishActivityHandler extends Handler
    {
        private boolean 								mClearContent;
        private WeakReference<AchievementsController> 	mController;

        public FinishActivityHandler(AchievementsController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message message)
        {
            if (mController.get() != null)
            {
                mController.get().mActivity.finish();
            }
        }
    }
}
