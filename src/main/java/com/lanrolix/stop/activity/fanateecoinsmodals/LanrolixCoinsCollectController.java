/*
 * Drives the coin-collect modal's animations and its server collect request for the activity
 * passed in. The constructor binds views, sets listeners and starts the intro. The collect button,
 * or back, runs tryCollect, which plays start→collect_loading and then calls
 * playerCollectReward.load(). The result arrives through the event bus at onRewardCollected, which
 * is only registered between ON_RESUME and ON_PAUSE. On success, collect plays the final
 * transition, marks the modal collected and closes it; on error, the button is re-enabled and a
 * dialog is shown.
 */
package com.lanrolix.stop.activity.fanateecoinsmodals;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.ads.rewarded.RewardedVideoManager;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.serverapi.BaseStopRequest;
import com.lanrolix.stop.core.serverapi.PlayerLanrolixCoins;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.widget.WidgetCoinsBalance;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Only the LifecycleObserver role has behaviour here; the RewardedVideoManager.Listener callbacks
 * are empty.
 */
public class LanrolixCoinsCollectController implements RewardedVideoManager.Listener, LifecycleObserver {

    @Inject
    PlayerLanrolixCoins playerCollectReward;
    @Inject
    IPersistenceMethod persistenceMethod;

    /**
     * Set only when the collect_loading→collected transition completes; from then on back closes
     * the activity immediately.
     */
    boolean            collected = false;

    /**
     * Held weakly, and each use checks get() for null, since delayed callbacks can run after the
     * activity is gone.
     */
    WeakReference<Activity> mActivity;

    WidgetCoinsBalance widgetCoinsBalance;
    LottieAnimationView lottieAnimation;
    LottieAnimationView lottieAnimationPulsing;
    TextView tvTitle;
    MotionLayout root;
    ViewGroup container;
    LottieAnimationView lottieAnimationStars;
    LottieAnimationView lottieAnimationStarsTop;
    LottieAnimationView lottieAnimation2x;
    ProgressBar progressBar;
    ViewGroup btnCollect;
    TextView tvBottomText;
    ImageView ivMiniCoin1;
    ImageView ivRotatingBack;
    ViewGroup btnShowVideo;
    Button btnDontShow;

    /**
     * Screen density, used to turn the dp bounce in collect into pixels.
     */
    final float dencity;

    public LanrolixCoinsCollectController(AppCompatActivity appCompatActivity, int coinsCollected) {
        Injector.mComponent.inject(this);

        // Lets the @OnLifecycleEvent methods follow the activity, so bus registration starts at
        // its first ON_RESUME.
        appCompatActivity.getLifecycle().addObserver(this);

        mActivity = new WeakReference<>(appCompatActivity);

        widgetCoinsBalance = appCompatActivity.findViewById(R.id.widget_coins_balance);
        widgetCoinsBalance.setCoinBalance(StopBillingManager.getInstance().getCoinBalance());

        lottieAnimation = appCompatActivity.findViewById(R.id.lottie_animation);
        lottieAnimationPulsing = appCompatActivity.findViewById(R.id.lottie_animation_pulsing);
        tvTitle = appCompatActivity.findViewById(R.id.tv_title);

        // A count of zero or below falls back to 2; the same number picks the plural form and
        // fills the text, e.g. 5 gives the plural form with "5".
        if(coinsCollected>0) {
            tvTitle.setText(appCompatActivity.getResources().getQuantityString(R.plurals.time_rewarded_coins_earned, coinsCollected, String.valueOf(coinsCollected)));
        } else {
            tvTitle.setText(appCompatActivity.getResources().getQuantityString(R.plurals.time_rewarded_coins_earned, 2, String.valueOf(2)));
        }

        root = appCompatActivity.findViewById(R.id.rootView);
        container = appCompatActivity.findViewById(R.id.container);
        lottieAnimationStars = appCompatActivity.findViewById(R.id.lottie_animation_stars);
        lottieAnimationStarsTop = appCompatActivity.findViewById(R.id.lottie_animation_stars_top);
        lottieAnimation2x = appCompatActivity.findViewById(R.id.lottie_animation_2x);
        progressBar = appCompatActivity.findViewById(R.id.progressBar);
        btnCollect = appCompatActivity.findViewById(R.id.btn_collect);
        tvBottomText = appCompatActivity.findViewById(R.id.tv_bottom_text);
        ivMiniCoin1 = appCompatActivity.findViewById(R.id.iv_mini_coin_1);
        ivRotatingBack = appCompatActivity.findViewById(R.id.iv_rotating_back);
        btnShowVideo = appCompatActivity.findViewById(R.id.btn_show_video);
        btnDontShow = appCompatActivity.findViewById(R.id.btn_dont_show_video);

        btnDontShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance().playBackClick();
                Analytics.logEvent(AnalyticsEvent.plcmt_dbl_skip);
                // Skipping closes after finish()'s 500 ms delay without sending any collect
                // request.
                finish();
            }
        });

        dencity = appCompatActivity.getResources().getDisplayMetrics().density;

        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance().playButtonClick();
                tryCollect();
            }
        });

        btnShowVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance().playButtonClick();
            }
        });

        CCFontHelper.overrideFonts(appCompatActivity, root, "fonts/Gotham-Bold.otf");

        initialAnimation();
    }

    /**
     * Disabling the button first blocks repeat taps and makes onBackPressed ignore back until an
     * ERROR event re-enables it. The request is sent only once the collect_loading transition
     * completes. The listener is cleared there so that later transitions do not load again.
     */
    private void tryCollect(){
        btnCollect.setClickable(false);
        root.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                root.setTransitionListener(null);
                playerCollectReward.load();
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });
        root.setTransition(R.id.start, R.id.collect_loading);
        root.transitionToEnd();
    }

    /**
     * Closes 500 ms later on the calling thread's looper and slides the modal out to the bottom.
     */
    private void finish(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mActivity.get() != null) {
                    mActivity.get().finish();
                    mActivity.get().overridePendingTransition(R.anim.no_change, R.anim.slide_out_to_bottom);
                }
            }
        }, 500);
    }

    /**
     * Same exit as finish() but immediate; used by back after collection and by ErrorHandler.
     */
    private void finishNoDelay(){
        if(mActivity.get() != null) {
            mActivity.get().finish();
            mActivity.get().overridePendingTransition(R.anim.no_change, R.anim.slide_out_to_bottom);
        }
    }

    /**
     * Runs only after a LOADED event; the transition's completion marks the modal collected and
     * schedules the close, while a separate animator bounces the balance widget.
     */
    private void collect(){
        lottieAnimationPulsing.setVisibility(View.VISIBLE);
        lottieAnimationPulsing.playAnimation();

        root.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                collected = true;
                finish();
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });
        root.setTransition(R.id.collect_loading, R.id.collected);
        root.transitionToEnd();

        // Values run 0→16→0 dp and are negated, so the widget moves up and back; at density 2.0
        // the peak is -32 px. It starts 500 ms after the transition and lasts 300 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 16f, 0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                widgetCoinsBalance.setTranslationY((float)animation.getAnimatedValue() * dencity * (-1f));
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.setStartDelay(500);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                lottieAnimationStarsTop.setVisibility(View.VISIBLE);
                lottieAnimationStarsTop.playAnimation();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // onRewardCollected has already raised the Session balance by coinsGranted before
                // calling collect, so the widget shows the new total here.
                widgetCoinsBalance.setCoinBalance(Session.getInstance().getCoinBalance());
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    public void initialAnimation()
    {

        // Slides the container from one parent height below (Y fraction 1 to 0) into place over
        // 700 ms, after a 300 ms offset.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setDuration(700);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setStartOffset(300);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        container.startAnimation(translateAnimation);

        // Waits for the first layout so the pivot uses the real size, e.g. (100, 100) for a
        // 200×200 view; the listener removes itself so the rotation is set up once.
        ivRotatingBack.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivRotatingBack.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, ivRotatingBack.getWidth() / 2.0f, ivRotatingBack.getHeight() / 2.0f);
                // One full turn every 5000 ms, repeated forever at constant speed.
                rotateAnimation.setDuration(5000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setRepeatMode(Animation.RESTART);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setFillAfter(true);
                ivRotatingBack.setAnimation(rotateAnimation);
                rotateAnimation.start();
            }
        });


        // Jumps to pre_start at once, then plays pre_start→start at 1200 ms; tryCollect's
        // transition begins from start.
        root.setTransition(R.id.pre_start, R.id.start);
        root.transitionToStart();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                root.transitionToEnd();
            }
        }, 1200);


        // At 600 ms the intro Lottie plays; when it ends it is hidden and the pulsing view is made
        // visible in its place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lottieAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        lottieAnimation.setVisibility(View.GONE);
                        lottieAnimationPulsing.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                lottieAnimation.playAnimation();
            }
        }, 600);

    }

    @Subscribe
    public void onRewardCollected(PlayerLanrolixCoins.Event event) {
        // Hidden for both outcomes, since either one ends the loading state.
        progressBar.setVisibility(View.INVISIBLE);
        switch (event.getStatus()) {
            case LOADED:
            {
                // Uses only the first record; when it is null, the flag and balance are left
                // unchanged but collect still runs.
                PlayerLanrolixCoins.RecordJson collectedAmount = playerCollectReward.getResponse().records[0];
                if(collectedAmount !=null) {
                    persistenceMethod.saveBoolean("lanrolix_8_just_collected", true);
                    Session.getInstance().setCoinBalance(Session.getInstance().getCoinBalance() + collectedAmount.coinsGranted);
                }
                collect();
                break;
            }
            case ERROR:
                // Re-enabling lets a tap or back press run tryCollect again.
                btnCollect.setClickable(true);
                if(mActivity.get() != null) {
                    CCLog.logDebug("[ERROR] Error onCollectRewardEvent");
                    Object reason = event.getModel().getError();
                    if (reason != null) {
                        // A reason equal to CONNECTION_ERROR gets the connection dialog, whose
                        // ErrorHandler closes the modal; any other reason text goes to the
                        // maintenance dialog, and a null reason shows nothing.
                        if (reason.toString().equals(BaseStopRequest.CONNECTION_ERROR)) {
                            DialogHelper.showConnectionErrorDialog(mActivity.get(), new ErrorHandler(this) );
                        } else {
                            DialogHelper.showMaintenanceDialog(mActivity.get(), reason.toString());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Pushes root down by the top inset t only when the balance widget overlaps the notch safe
     * area; the margins are replaced, so left, right and bottom become 0.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        Activity activity = mActivity.get();
        if (activity != null) {
            NotchSafeArea.getSafeArea(activity, (t, b, safeArea, bounds) -> {
                if (NotchSafeArea.isIntersecting(widgetCoinsBalance, safeArea)) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                    marginLayoutParams.setMargins(0, t, 0, 0);
                    root.setLayoutParams(marginLayoutParams);
                }
            });
        }
    }

    /**
     * Always consumes back. Before collection, back starts the collect flow instead of closing,
     * unless that flow has already started.
     */
    public boolean onBackPressed(){
        // While a request is in flight the button is unclickable, so neither branch runs and back
        // does nothing.
        if(collected) {
            finishNoDelay();
        } else if (btnCollect.isClickable()) {
            tryCollect();
        }
        return true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        // Bus events reach this controller only between this call and onPause.
        EventBus.getInstance().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onVideoOpened() {
    }

    /**
     * Static and holds only a weak reference, so a pending message does not keep the controller
     * alive; any message it handles closes the modal at once.
     */
    private static class ErrorHandler extends Handler {

        private WeakReference<LanrolixCoinsCollectController> mController;

        public ErrorHandler(LanrolixCoinsCollectController controller){
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null){
                mController.get().finishNoDelay();
            }
        }
    }

}
