/*
 * Drives the short screen between turns: it shows a time, loads an avatar, spins a background
 * image and, three seconds later, moves on to RoundResultActivity. The constructor does all the
 * setup in order: it finds the views, installs a one-shot layout listener for the spin, works out
 * and shows the time, then queues the delayed message and starts loading the avatar. TimeHandler
 * holds the controller only weakly and calls timeHandlerCallback when its message arrives. The
 * activity must call onDestroy, which drops that pending message and releases the avatar image.
 */
package com.lanrolix.stop.activity.matchextratime;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.game.GameTimer;
import com.lanrolix.stop.activity.roundresult.RoundResultActivity;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.ImageUtils;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.googleapi.GoogleSessionHelper;
import com.lanrolix.stop.util.ImageUtil;
import com.google.android.gms.common.images.ImageManager;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class MatchExtraTimeController implements ImageManager.OnImageLoadedListener {

    private GoogleSessionHelper mGoogleSessionHelper;

    private MatchExtraTimeActivity mActivity;
    private ImageView mAvatar;
    private TimeHandler mTimeHandler;
    ImageView ivRotatingBack;

    public MatchExtraTimeController(final MatchExtraTimeActivity activity) {
        mActivity = activity;

        mAvatar = (ImageView) mActivity.findViewById(R.id.sticker_avatar);
        ivRotatingBack = mActivity.findViewById(R.id.iv_rotating_back);
        // The view has no width until the first layout pass, so the sizing and animation wait for
        // it. Height is set equal to width to make the view square, and the listener removes
        // itself so it runs only once. The view then spins one full turn every 5000 ms without
        // end; using width/2 for both pivot coordinates is correct only because the view was just
        // made square.
        ivRotatingBack.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Ensure you call it only once :
                ViewGroup.LayoutParams params = ivRotatingBack.getLayoutParams();
                params.height = ivRotatingBack.getWidth();
                ivRotatingBack.setLayoutParams(params);
                ivRotatingBack.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, ivRotatingBack.getWidth() / 2f, ivRotatingBack.getWidth() / 2f);
                rotateAnimation.setDuration(5000);
                rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
                rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setFillAfter(true);
                ivRotatingBack.setAnimation(rotateAnimation);
                rotateAnimation.start();
            }
        });

        // When a round is starting, the extra is shown as it is. Otherwise the extra is subtracted
        // from the opponent's time: for example, opponentTime 42.5 and an extra of 40.0 give 2.5,
        // which becomes 2500 ms for the formatter. A missing extra counts as 0.
        float time;
        boolean isStartingRound = activity.getIntent().getBooleanExtra(MatchExtraTimeActivity.EXTRA_IS_STARTING_ROUND, false);
        if (isStartingRound) {
            loadStartingRoundVersion();
            time = activity.getIntent().getFloatExtra(MatchExtraTimeActivity.EXTRA_TIME, 0.0f);
        } else {
            time = GameState.getMatchRecord().round.opponentTime - activity.getIntent().getFloatExtra(MatchExtraTimeActivity.EXTRA_TIME, 0.0f);
        }

        TextView timeView = (TextView) mActivity.findViewById(R.id.time);
        timeView.setText(GameTimer.getFormattedTime(Math.round(time * 1000)));

        mTimeHandler = new TimeHandler(this);
        // Message 0 arrives after 3000 ms and leads to timeHandlerCallback, which leaves this
        // screen.
        mTimeHandler.sendEmptyMessageDelayed(0, 3000);

        loadAvatar();
    }

    /**
     * Does nothing if the activity is already finishing. Otherwise it passes the class name of
     * this activity and a come-from-game flag, and forwards pushMatchId only when this screen
     * received one. It then finishes, so this screen does not stay in the back stack.
     */
    void timeHandlerCallback() {
        if (!mActivity.isFinishing()) {
            final Intent myIntent = new Intent(mActivity, RoundResultActivity.class);
            myIntent.putExtra("source_activity", mActivity.getClass().getName());
            myIntent.putExtra("PARAM_COME_FROM_GAME", true);
            String pushMatchId = mActivity.getIntent().getStringExtra("pushMatchId");
            if (pushMatchId != null) {
                myIntent.putExtra("pushMatchId", pushMatchId);
            }
            safedk_MatchExtraTimeActivity_startActivity(mActivity, myIntent);
            mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
            mActivity.finish();
        }
    }

    /**
     * Changes the label text and header to the player-turn version; the opponent-turn header is
     * hidden with GONE, so it takes no space.
     */
    private void loadStartingRoundVersion() {
        TextView label = (TextView) mActivity.findViewById(R.id.label);
        label.setText(mActivity.getString(R.string.extratime_your_opponent_have));

        mActivity.findViewById(R.id.header_opponent_turn).setVisibility(View.GONE);
        mActivity.findViewById(R.id.header_player_turn).setVisibility(View.VISIBLE);
    }

    /**
     * Picks the avatar in priority order: the Facebook picture if a Facebook id is stored, else
     * the profile picture if a picture id is stored, else the default avatar.
     */
    void loadAvatar() {
        if(Session.getInstance().getFacebookId() != null){
            ImageUtil.loadAvatarWithRoundedCorners(mAvatar, StopApplication.getInstance().getFbFriendPicureUrl(Session.getInstance().getFacebookId()));
        }else if(Session.getInstance().getProfilePictureId() != null){
            ImageUtil.loadAvatarWithRoundedCorners(mAvatar, StopApplication.getInstance().getProfilePictureUrl(Session.getInstance().getProfilePictureId()));
        }else{
            ImageUtil.loadFulanoAvatar(mAvatar);
        }
    }

    /**
     * Cuts the loaded bitmap to the shape of the avatar mask. The mAvatar check matters because
     * onDestroy sets the field to null, and a load can still finish after that.
     */
    @Override
    public void onImageLoaded(Uri uri, Drawable drawable, boolean b) {
        if (drawable != null) {
            Bitmap icon = ((BitmapDrawable)drawable).getBitmap();
            Bitmap mask = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.matchextratime_avatar_mask);
            if (mask != null && icon != null && mAvatar != null) {
                mAvatar.setImageBitmap(ImageUtils.maskBitmap(icon, mask, true));
            }
        }
    }

    /**
     * Logs the call, returns without starting anything when the intent is null, and otherwise
     * starts the activity from the given activity.
     */
    public static void safedk_MatchExtraTimeActivity_startActivity(MatchExtraTimeActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanrolix/stop/activity/matchextratime/MatchExtraTimeActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * A static handler that keeps only a weak reference, so a queued message does not keep the
     * controller and its activity alive. If the controller has already been collected, the message
     * is ignored.
     */
    private static class TimeHandler extends Handler {
        WeakReference<MatchExtraTimeController> mController;

        public TimeHandler(MatchExtraTimeController controller) {
            mController = new WeakReference<MatchExtraTimeController>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().timeHandlerCallback();
            }
        }
    }

    /**
     * Clearing every queued message stops the delayed navigation. Clearing the avatar image and
     * field lets the bitmap be released and makes later image callbacks skip their work.
     */
    public void onDestroy() {
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
        }
        if (mAvatar != null) {
            mAvatar.setImageBitmap(null);
            mAvatar = null;
        }
    }

}
