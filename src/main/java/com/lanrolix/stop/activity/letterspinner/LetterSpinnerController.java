/*
 * Drives the letter-picking screen: it fills the wheel view with the current culture's letters and
 * reacts to the wheel's spin callbacks. When a spin stops, it slides a panel with the chosen
 * letter up from the bottom, behind a spinning background image and next to a respin button. A
 * stopped spin starts a three-second timer on TimeHandler that launches the game unless the player
 * respins first. A respin click stops the timer and then respins for free (same letter twice in a
 * row), pays through the billing manager, or offers the shop. Billing, purchase and dialog
 * outcomes restart the timer through resumeTimer, and the activity must forward onResume and
 * onPause so that bus events reach the controller only between those calls.
 */
package com.lanrolix.stop.activity.letterspinner;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.google.billing.BillingEvent;
import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.countdown.CountdownActivity;
import com.lanrolix.stop.activity.letterspinner.view.RespinButton;
import com.lanrolix.stop.activity.shop.ShopActivity;
import com.lanrolix.stop.core.AchievementsManager;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.googleapi.GoogleSessionHelper;
import com.lanrolix.stop.core.serverapi.HintsList;
import com.lanrolix.stop.core.serverapi.PlayerPurchase;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.domain.entities.Culture;
import com.lanrolix.stop.domain.usecases.CultureUseCase;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.wheel.StopWheel;
import com.safedk.android.utils.Logger;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class LetterSpinnerController {
    /**
     * Updated on every letter change the wheel reports during a spin, so once the spin stops it
     * holds the final letter.
     */
    public String selectedLetter;
    /**
     * Letter of the previous finished spin; comparing it with selectedLetter decides whether the
     * next respin is free.
     */
    public String lastSelectedLetter;
    /**
     * Set when the shop is opened from the insufficient-coins dialog, so onResume knows to restart
     * the countdown timer when the player returns.
     */
    private boolean wentToShopping = false;
    @Inject CultureUseCase cultureUseCase;
    @Inject ShopList mShopList;
    @Inject HintsList mHints;
    private final LetterSpinnerActivity mActivity;
    private StopWheel wheel;
    private RespinButton mRespinButton;
    private RelativeLayout mBackgroundHolder;
    private FrameLayout mWheelHolder;
    private RelativeLayout mLanrolix;
    private TextView mStatusLabel;
    private TextView mLetterLabel;
    private ImageView ivRotatingBack;
    private ViewGroup main;
    /**
     * Top Y that places ivRotatingBack behind the letter panel; recomputed from mLanrolix's Y on
     * every animation frame.
     */
    private float rotatingPosition;
    private TextView tvLetter;
    private View freeRespinLabel;
    /**
     * Top Y that leaves the rotating image's center on the bottom edge of main, used as its hidden
     * position.
     */
    private float rotatingHiddenPosition;
    /**
     * True when the latest spin repeated the previous letter, which makes the respin free and
     * skips billing in respinClick.
     */
    private boolean repeatedLetter;
    private final TextView mBalance;
    private final Context mContext;
    private final SoundPool mAudio;
    private final int mSoundClickId;
    /**
     * Click volume as a 0 to 1 fraction of the music stream's current volume, fixed at
     * construction.
     */
    private final float mVolume;

    private final GoogleSessionHelper mGoogleSessionHelper;
    private Handler mTimerHandler;
    /**
     * The endless background rotation, kept so it can be cancelled before a new one starts and
     * when the game starts.
     */
    private ValueAnimator mRotationAnimator;

    /**
     * Bottom inset from NotchSafeArea, added to how far the letter panel rises so the panel ends
     * above that inset.
     */
    private int notchBottom;

    public LetterSpinnerController(LetterSpinnerActivity activity) {
        // Injection has to run first, because cultureUseCase is read a few lines below.
        Injector.mComponent.inject(this);
        mActivity = activity;
        mContext = activity.getApplicationContext();
        // Allows up to 20 simultaneous streams, so rapid clicks during a fast spin can overlap.
        mAudio = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        mSoundClickId = mAudio.load(mContext, R.raw.wheel_click, 1);
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Example: a stream volume of 7 with a maximum of 15 gives about 0.47, used for both
        // channels in click().
        mVolume = ((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        wheel = (StopWheel) activity.findViewById(R.id.wheel);
        // When cultures still need loading, the letters are set only after the load callback
        // succeeds; otherwise they are set at once.
        if (cultureUseCase.shouldLoad())
            loadCultures();
        else
            initLetters();

        mRespinButton = (RespinButton) activity.findViewById(R.id.respin);
        mWheelHolder = (FrameLayout) activity.findViewById(R.id.spinnerwheel_wheel_holder);
        mBackgroundHolder = (RelativeLayout) activity.findViewById(R.id.spinnerwheel_background_holder);
        main = (ViewGroup) activity.findViewById(R.id.main);
        mLanrolix = (RelativeLayout) activity.findViewById(R.id.spinnerwheel_lanrolix_holder);
        mStatusLabel = (TextView) activity.findViewById(R.id.spinnerwheel_status_label);
        mLetterLabel = (TextView) activity.findViewById(R.id.spinnerwheel_lanrolix_letter);
        ivRotatingBack = (ImageView) activity.findViewById(R.id.iv_rotating_back);
        tvLetter = (TextView) activity.findViewById(R.id.spinnerwheel_lanrolix_letter);
        freeRespinLabel = activity.findViewById(R.id.free_respin_label);
        freeRespinLabel.setVisibility(View.GONE);
        CCFontHelper.overrideFonts(mContext, freeRespinLabel);

        mBalance = (TextView) activity.findViewById(R.id.header_store_balance);

        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBackgroundHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Puts the image's vertical center at the panel's Y plus half the letter's height.
                rotatingPosition = mLanrolix.getY() - ivRotatingBack.getHeight()/2f + tvLetter.getHeight()/2f;

                rotatingHiddenPosition = (float) main.getHeight() - ivRotatingBack.getHeight()/2f;

                // Starts the letter panel just below the bottom of main and the rotating image
                // hidden and fully transparent, so the first spin begins with both off screen.
                mLanrolix.setY(main.getHeight());
                ivRotatingBack.setY(rotatingHiddenPosition);
                ivRotatingBack.setAlpha(0);
                // Runs after the panel is moved, because the label position is computed from
                // mLanrolix's new Y.
                updateLabelPosition();

                NotchSafeArea.getSafeArea(mActivity, (top, bottom, startPos, endPos) -> {

                    View main = mActivity.findViewById(R.id.main);
                    View freeRespin = mActivity.findViewById(R.id.free_respin_label);

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeRespin.getLayoutParams();
                    // Makes the free-respin label tall enough to cover the top inset plus the
                    // wheel's top margin.
                    params.height = top + mActivity.getResources().getDimensionPixelSize(R.dimen.letterspinner_wheel_marginTop);
                    freeRespin.setLayoutParams(params);

                    // Pad the root view below the notch
                    main.setPadding(0,top,0,0);

                    notchBottom = bottom;

                });
            }
        });

        mGoogleSessionHelper = new GoogleSessionHelper(activity, null);
        // The handler keeps only a weak reference to this controller; any message it receives
        // starts the game.
        mTimerHandler = new TimeHandler(this);
    }

    // Component loading

    void loadCultures() {
        // Shows a loading dialog, which the onLoaded and onError callbacks hide.
        DialogHelper.showLoading(mActivity, "culture");
        Analytics.crashlyticsLog("[LetterSpinnerController] loadCultures");
        cultureUseCase.loadCultures(new CultureUseCase.CultureUseCaseCallback() {
            @Override
            public void onLoading() {

            }

            @Override
            public void onLoaded() {
                DialogHelper.hideLoading();
                initLetters();
            }

            @Override
            public void onError() {
                DialogHelper.hideLoading();
                Analytics.crashlyticsLog("[LetterSpinnerController] loadCultures error");
                // Retry calls loadCultures again, which shows a new loading dialog; OK or
                // cancelling the dialog finishes the activity, since the wheel has no letters
                // without a culture.
                new AlertDialog.Builder(mActivity)
                    .setCancelable(true)
                    .setTitle(mActivity.getString(R.string.error_title))
                    .setMessage(mActivity.getString(R.string.error_connection_failed))
                    .setPositiveButton(mActivity.getText(R.string.error_dialog_retry), (dialog, which) -> {
                        Analytics.crashlyticsLog("[LetterSpinnerController] loadCultures error retry");
                        loadCultures();
                    })
                    .setNegativeButton(mActivity.getText(R.string.ok_button), (dialog, which) -> mActivity.finish())
                    .setOnCancelListener(dialog -> mActivity.finish())
                    .create()
                    .show();
            }
        });
    }

    void initLetters() {
        Analytics.crashlyticsLog("[LetterSpinnerController] initLetters");
        // The culture is looked up from the id stored in GameState.
        Culture culture = cultureUseCase.getCultureByLocale(GameState.getCultureId());
        Analytics.crashlyticsLog("[LetterSpinnerController] initLetters culture "+culture.getName());
        wheel.setLetters(culture.getLetters());
        wheel.setListener(new StopWheel.LetterListener() {
            @Override
            public void onLetterSelected(String letter) {
                // Plays the click only when the reported letter differs from the current one, so
                // repeated reports of the same letter stay silent.
                if (selectedLetter == null || !selectedLetter.equals(letter))
                    click();
                selectedLetter = letter;
            }

            @Override
            public void onTooWeak() {
                onWeakSpin();
            }

            @Override
            public void onSpinStarted() {
                onSpinningStarted();
            }

            @Override
            public void onSpinStoped() {
                onSpinningStopped();
            }
        });
    }

    // Components interactions

    private void respinClick() {
        // Cancels the pending start-game message before any branch; the billing error and dialog
        // cancel handlers restart it through resumeTimer.
        stopTimer();
        // A repeated letter gives a free respin, so billing is skipped entirely.
        if (repeatedLetter) {
            respin();
        } else {
            if (StopBillingManager.getInstance().canRespin()) {
                DialogHelper.showLoading(mActivity, "consumeRespin_letterSpinner");
                // BillingHandler respins on success and restarts the timer on error, hiding the
                // loading dialog in both cases.
                StopBillingManager.getInstance().consumeRespin(new BillingHandler(this));
            } else {
                // Not enough coins to respin: offer to go to the shop.
                Analytics.logEvent(AnalyticsEvent.out_of_balance);
                DialogHelper.createOkCancelDialog(
                        mActivity,
                        mActivity.getString(R.string.respin_insuficientcoins_title),
                        mActivity.getString(R.string.respin_insuficientcoins_message),
                        mActivity.getString(R.string.respin_insuficientcoins_buy_button),
                        mActivity.getString(R.string.respin_insuficientcoins_cancel_button),
                        new RespinDialogOkHandler(this),
                        new RespinDialogCancelHandler(this)
                );
            }
        }
    }

    /**
     * Reverses onSpinningStopped's entrance: over one second the letter panel slides back below
     * main and the rotating image returns to its hidden position. The wheel is unlocked only when
     * this animation ends.
     */
    void respin() {
        mStatusLabel.setText(mContext.getString(R.string.spin_the_wheel));
        mRespinButton.hide();

        float freeRespinLabelOriginalPosition = freeRespinLabel.getY();

        Animation respinAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // With main height 1920, panel height 300 and notchBottom 0, Y goes from 1620 at
                // the start to 1920 at the end, just off screen.
                mLanrolix.setY((float) main.getHeight() - (1-interpolatedTime) * ((float)mLanrolix.getHeight()+notchBottom));

                rotatingPosition = mLanrolix.getY() - ivRotatingBack.getHeight()/2f + tvLetter.getHeight()/2f;

                float rotationDiff = rotatingHiddenPosition - rotatingPosition;
                // Moves from rotatingPosition at time 0 to rotatingHiddenPosition at time 1.
                ivRotatingBack.setY(rotatingPosition + rotationDiff * interpolatedTime);

                updateLabelPosition();

                // The position is captured before the animation starts; only a label at or below
                // the top edge is moved, sliding from 0 to one label height above the top.
                if(freeRespinLabelOriginalPosition >= 0)
                    freeRespinLabel.setY(-1 * interpolatedTime * freeRespinLabel.getHeight());
            }
        };
        respinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mRespinButton.startRespinAnimation();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                wheel.unlockWheel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        respinAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        respinAnimation.setFillAfter(true);
        respinAnimation.setDuration(1000);
        mLanrolix.startAnimation(respinAnimation);

        // Fades the rotating image out over 800 ms, so it is invisible before the 1000 ms slide
        // ends.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ivRotatingBack.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    void click()
    {
        if (SoundManager.getInstance().isSoundEnabled()) {
            // Plays at priority 1, with no loop and normal rate, at the volume computed in the
            // constructor.
            mAudio.play(mSoundClickId, mVolume, mVolume, 1, 0, 1f);
        }
    }

    void resumeTimer() {
        // Each call queues one more message with code 0, due in 3000 ms, and TimeHandler then
        // calls startGame; stopTimer removes every queued one.
        mTimerHandler.sendEmptyMessageDelayed(0, 3000);
    }

    private void stopTimer() {
        mTimerHandler.removeMessages(0);
    }

    private void updateLabelPosition() {
        // Centers the status label halfway between the bottom of the wheel holder and the panel's
        // top. Example: holder bottom 1200, panel Y 1620 and label height 60 give a label Y of
        // 1410 − 30 = 1380.
        mStatusLabel.setY((mWheelHolder.getBottom() + ((mLanrolix.getY() - (float) mWheelHolder.getBottom()) / 2f)) - mStatusLabel.getHeight() / 2);
    }

    // Wheel Listener Callbacks

    void onSpinningStarted() {
        // Logs every spin, plus a one-time first-spin event.
        Analytics.logEvent(AnalyticsEvent.Spin);
        Analytics.logOneTimeEvent(AnalyticsEvent.First_Spin);
        mStatusLabel.setText(mContext.getString(R.string.the_letter_is));
    }

    void onSpinningStopped() {
        ParameterizedAnalyticsEvent analyticsEvent = new ParameterizedAnalyticsEvent(AnalyticsEvent.View_Letter_Selected);
        analyticsEvent.setParam("letter", selectedLetter);
        Analytics.logEvent(analyticsEvent);
        AchievementsManager.getInstance().playedWithLetter(mGoogleSessionHelper.getAchievementsClient(), selectedLetter);
        // The click listener is set again on every stop and ignores clicks while the button
        // reports it is not shown.
        mRespinButton.setOnClickListener(view -> {
            if(mRespinButton.isShown)
                respinClick();
        });

        // Same letter twice in a row: the button shows a price of 0, and the free-respin label is
        // parked one label height above 0 so it can slide in.
        if (lastSelectedLetter != null && lastSelectedLetter.equals(selectedLetter)) {
            mRespinButton.show(0);
            repeatedLetter = true;

            freeRespinLabel.setY(-1*freeRespinLabel.getHeight());
            freeRespinLabel.setVisibility(View.VISIBLE);
        } else {
            repeatedLetter = false;
            // Otherwise the button shows the current respin price from the billing manager.
            mRespinButton.show(StopBillingManager.getInstance().getRespinPrice());
        }

        // Stored only after the comparison, so the next stop is compared with this letter.
        lastSelectedLetter = this.selectedLetter;

        mLetterLabel.setText(selectedLetter);


        Animation showRespinAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Mirror of the slide in respin: with main height 1920, panel height 300 and
                // notchBottom 0, Y goes from 1920 to 1620.
                mLanrolix.setY((float) main.getHeight()-(mLanrolix.getHeight()+notchBottom)*interpolatedTime);

                rotatingPosition = mLanrolix.getY() - ivRotatingBack.getHeight()/2f + tvLetter.getHeight()/2f;

                Log.i("rotationPosition", rotatingPosition+"");
                float rotationDiff = rotatingHiddenPosition - rotatingPosition;
                // Rises from the hidden position at time 0 to rotatingPosition at time 1.
                ivRotatingBack.setY(rotatingPosition + rotationDiff * (1-interpolatedTime));

                if(repeatedLetter)
                    freeRespinLabel.setY(-1*freeRespinLabel.getHeight() + interpolatedTime * freeRespinLabel.getHeight());
                updateLabelPosition();
            }
        };
        showRespinAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        showRespinAnimation.setFillAfter(true);
        showRespinAnimation.setDuration(1000);
        showRespinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                SoundManager.getInstance().play(R.raw.pick_letter, null);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cancels any previous endless rotation before starting another, so rotations
                // don't stack after respins.
                if (mRotationAnimator != null) mRotationAnimator.cancel();
                // Turns the image once every five seconds at constant speed, restarting until it
                // is cancelled.
                ValueAnimator animator = ValueAnimator.ofFloat(0, 360);
                animator.setDuration(5000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ivRotatingBack.setRotation((float) animation.getAnimatedValue());
                    }
                });
                mRotationAnimator = animator;
                animator.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLanrolix.startAnimation(showRespinAnimation);

        // Fades the rotating image in over one second, starting 200 ms after the slide begins.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setStartDelay(200);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ivRotatingBack.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        animator.start();

        // Starts the three-second countdown to startGame; a respin click cancels it.
        resumeTimer();
    }

    void startGame() {
        // Skips everything if the activity is already finishing, so a late timer message doesn't
        // open a second countdown screen.
        if (mActivity.isFinishing()) return;

        // Detaches the respin listener and stops the rotation before leaving; once released, the
        // sound pool cannot play again.
        mRespinButton.setOnClickListener(null);
        if (mRotationAnimator != null) mRotationAnimator.cancel();
        mAudio.release();

        // Only the first character of the selected letter is stored as the game's letter.
        GameState.setLetter(selectedLetter.charAt(0));
        // Fetch hints ahead while the countdown runs.
        mHints.load(GameState.getCategoryIds(), String.valueOf(GameState.getLetter()));

        safedk_LetterSpinnerActivity_startActivity(mActivity, new Intent(mActivity, CountdownActivity.class));
        // Applies a slide transition for the countdown screen; finishing removes the spinner from
        // the back stack.
        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
        mActivity.finish();
    }

    void showInGameShopping() {
        // Flag read in onResume to restart the timer on return.
        wentToShopping = true;
        safedk_LetterSpinnerActivity_startActivity(mActivity, new Intent(mActivity, ShopActivity.class));
    }

    private void onWeakSpin() {
        // The wheel reported a spin too weak to count; the status label says so and the
        // achievements manager is notified.
        mStatusLabel.setText(mContext.getString(R.string.too_weak));
        AchievementsManager.getInstance().weakSpin(mGoogleSessionHelper.getAchievementsClient());
    }

    // Lifecycle callbacks

    public void onResume() {
        // Registering before producing the balance event lets this subscriber receive it if the
        // bus delivers it immediately; onBillingEvent then refreshes the balance header.
        EventBus.getInstance().register(this);
        StopBillingManager.getInstance().produceBalanceUpdateEvent();
        StopApplication.getInstance().showNextAvailableServerMessage();

        // Coming back from the shop restarts the countdown that was stopped when the shop opened.
        if (wentToShopping) {
            resumeTimer();
            wentToShopping = false;
        }
    }

    public void onPause() {
        // Unregisters here, so bus events sent after onPause are not delivered to this controller.
        EventBus.getInstance().unregister(this);
    }

    // Event bus callbacks

    @Subscribe
    public void onBillingEvent(BillingEvent event) {
        // Balance updates refresh the header, and purchase errors and pending purchases restart
        // the countdown; other types are ignored.
        switch (event.getType()) {
            case BALANCE_UPDATE:
                mBalance.setText(String.valueOf(StopBillingManager.getInstance().getCoinBalance()));
                break;
            case PURCHASE_ERROR:
                resumeTimer();
                break;
            case PURCHASE_PENDING:
                resumeTimer();
                break;
        }
    }

    @Subscribe
    public void onPlayerPurchase(PlayerPurchase.Event event) {
        // Only errors are handled; other statuses do nothing.
        switch (event.getStatus()) {
            case ERROR:
                // Resume the timer when the purchase request fails
                resumeTimer();
                break;
        }
    }

    @Subscribe
    public void onHintsList(HintsList.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                Analytics.crashlyticsLog("[HINTS] Hints request returned successfully. [LetterSpinnerController]");

                // A loaded event without a response leaves the hints in GameState unchanged.
                if (mHints.getResponse() != null) {
                    GameState.setHintsFromRecordJson(mHints.getResponse().records);
                }
                break;

            case ERROR:
                Analytics.crashlyticsLog("[HINTS] Hints request error! Setting hints as empty. [LetterSpinnerController]");
                mHints.doCrashlyticsLog("Logging hints list request error.", false);
                // On error the game goes on with an empty set of hints.
                GameState.setEmptyHints();
                break;
        }
    }

    /**
     * Logs the call, ignores a null intent, and otherwise starts the activity from the given
     * spinner activity.
     */
    public static void safedk_LetterSpinnerActivity_startActivity(LetterSpinnerActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanrolix/stop/activity/letterspinner/LetterSpinnerActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }

    // Handlers

    private static class RespinDialogOkHandler extends Handler {
        /**
         * Holds a weak reference so a queued dialog message doesn't keep the controller reachable;
         * if the controller is gone, the message does nothing.
         */
        private WeakReference<LetterSpinnerController> mController;

        public RespinDialogOkHandler(LetterSpinnerController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message m) {
            // OK on the insufficient-coins dialog keeps the timer stopped and opens the shop.
            if (mController.get() != null) {
                mController.get().stopTimer();
                mController.get().showInGameShopping();
            }
        }
    };

    private static class RespinDialogCancelHandler extends Handler {
        private WeakReference<LetterSpinnerController> mController;

        public RespinDialogCancelHandler(LetterSpinnerController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message m) {
            if (mController.get() != null) {
                // Cancel restarts the countdown that respinClick stopped.
                mController.get().resumeTimer();
            }
        }
    };

    private static class BillingHandler extends CCSimpleHandler {
        private WeakReference<LetterSpinnerController> mController;

        public BillingHandler(LetterSpinnerController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void onSuccess(Object obj) {
            // Success hides the loading dialog, logs the unlocked respin for the current letter
            // and starts the respin animation.
            if (mController.get() != null) {
                DialogHelper.hideLoading();
                Analytics.logUnlockRespin(mController.get().selectedLetter);
                Analytics.logOneTimeEvent(AnalyticsEvent.First_Respin);
                mController.get().respin();
            }
        }

        @Override
        public void onError(Object obj) {
            // A failed purchase hides the loading dialog and restarts the countdown.
            if (mController.get() != null) {
                DialogHelper.hideLoading();
                mController.get().resumeTimer();
            }
        }
    }

    /**
     * Fires when the three-second timer from resumeTimer runs out and starts the game if the
     * controller still exists.
     */
    private static class TimeHandler extends Handler {
        private WeakReference<LetterSpinnerController> mController;

        public TimeHandler(LetterSpinnerController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message m) {
            if (mController.get() != null) {
                mController.get().startGame();
            }
        }
    }
}
