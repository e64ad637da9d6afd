/*
 * Runs the timed reward screen as a chain of MotionLayout states. An intro goes from pre_start to
 * start; collecting then goes through collect_loading to collected; if a rewarded video is ready
 * it goes on to collected_with_buttons, where the video can double the reward through
 * collecting_double_loading and collected_double. Each step sends its server request or starts the
 * next step from a transition listener that clears itself. Server responses arrive as bus events,
 * which are subscribed only between the host's ON_RESUME and ON_PAUSE. The host activity is held
 * weakly, and the screen closes either after 500 ms or at once.
 */
package com.lanrolix.stop.activity.timedreward;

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
import com.lanrolix.stop.core.ads.rewarded.RewardTimedCoinsHandler;
import com.lanrolix.stop.core.ads.rewarded.RewardedVideoManager;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.serverapi.BaseStopRequest;
import com.lanrolix.stop.core.serverapi.timedreward.BasePlayerReward;
import com.lanrolix.stop.core.serverapi.timedreward.PlayerCollectDoubleReward;
import com.lanrolix.stop.core.serverapi.timedreward.PlayerCollectReward;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.core.timedreward.TimedRewardScheduler;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.widget.WidgetCoinsBalance;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class TimedRewardController implements RewardedVideoManager.Listener, LifecycleObserver {
    /**
     * Handler given to the connection error dialog; any message it gets closes the screen at once.
     * It holds the controller weakly, so a queued message does not keep the controller reachable.
     */
    private static class ErrorHandler extends Handler {
        private WeakReference<TimedRewardController> mController;

        public ErrorHandler(TimedRewardController baseStopActivity) {
            this.mController = new WeakReference<>(baseStopActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            // Does nothing once the controller has been collected.
            if(mController.get() != null){
                mController.get().finishNoDelay();
            }
        }
    }

    /**
     * Weak reference to the host activity; every close path checks it for null before use.
     */
    WeakReference<Activity> mActivity;
    /**
     * These three fields are filled by the injector in the constructor; mPersistence must be set
     * before the rewarded video manager is built, because it is passed in.
     */
    @Inject PlayerCollectReward playerCollectReward;
    @Inject PlayerCollectDoubleReward playerCollectDoubleReward;
    @Inject IPersistenceMethod mPersistence;
    TimedRewardScheduler scheduler;
    RewardTimedCoinsHandler rewardHandler;
    RewardedVideoManager rewarderVideoManager;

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
     * Screen density (pixels per dp), used to turn the 16 dp coin bounce into pixels; at density 3
     * the widget rises 48 px at its peak.
     */
    final float dencity;

    public TimedRewardController(AppCompatActivity activity, BasePlayerReward.RewardJson rewardJson){
        Analytics.logEvent(AnalyticsEvent.modal_timed_reward_appeared);

        // Must run before the rewarded video manager is created, because that call reads the
        // injected mPersistence.
        Injector.mComponent.inject(this);

        // Ties the onResume and onPause methods below to the host lifecycle, so bus registration
        // follows the screen.
        activity.getLifecycle().addObserver(this);

        // Callbacks for the rewarded video manager: finishActivity closes after the 500 ms delay,
        // and claim sends the double reward request, whose result is handled by
        // onRewardCollectedDouble.
        rewardHandler = new RewardTimedCoinsHandler(){
            @Override
            public void finishActivity() {
                finish();
            }

            @Override
            public void claim() {
                playerCollectDoubleReward.load();
            }
        };

        rewarderVideoManager = new RewardedVideoManager(activity, rewardHandler, mPersistence);

        scheduler = new TimedRewardScheduler(activity);
        // Background scheduling is turned off and any pending schedule is cancelled while the
        // reward is on screen; onRewardCollected schedules the next one after a successful
        // collect.
        scheduler.setShouldScheduleWhenBackground(false);
        scheduler.cancellSchedule();
        mActivity = new WeakReference<>(activity);
        widgetCoinsBalance = activity.findViewById(R.id.widget_coins_balance);
        // The starting balance comes from the billing manager; later refreshes read the Session
        // balance instead.
        widgetCoinsBalance.setCoinBalance(StopBillingManager.getInstance().getCoinBalance());
        lottieAnimation = activity.findViewById(R.id.lottie_animation);
        lottieAnimationPulsing = activity.findViewById(R.id.lottie_animation_pulsing);
        tvTitle = activity.findViewById(R.id.tv_title);

        int coinsEarned = rewardJson.coins;
        // A positive coin count picks its own plural form, for example 50 coins gives the form for
        // 50 with the text "50". Zero or a negative count falls back to the form for 2 and shows
        // "2".
        if(coinsEarned > 0){
            tvTitle.setText(activity.getResources().getQuantityString(R.plurals.time_rewarded_coins_earned, coinsEarned, String.valueOf(coinsEarned)));
        }else{
            tvTitle.setText(activity.getResources().getQuantityString(R.plurals.time_rewarded_coins_earned, 2, String.valueOf(2)));
        }

        root = activity.findViewById(R.id.rootView);
        container = activity.findViewById(R.id.container);
        lottieAnimationStars = activity.findViewById(R.id.lottie_animation_stars);
        lottieAnimationStarsTop = activity.findViewById(R.id.lottie_animation_stars_top);
        lottieAnimation2x = activity.findViewById(R.id.lottie_animation_2x);
        progressBar = activity.findViewById(R.id.progressBar);
        btnCollect = activity.findViewById(R.id.btn_collect);
        tvBottomText = activity.findViewById(R.id.tv_bottom_text);
        // Turns the interval into whole hours with integer division, so it truncates: 14400 gives
        // 4, 5400 gives 1, and anything under 3600 gives 0.
        int hour = rewardJson.interval / 60 / 60;
        String hourString = String.valueOf(hour);
        tvBottomText.setText(activity.getString(R.string.timed_reward_bottom_message, hourString));
        ivMiniCoin1 = activity.findViewById(R.id.iv_mini_coin_1);
        ivRotatingBack = activity.findViewById(R.id.iv_rotating_back);

        btnShowVideo = activity.findViewById(R.id.btn_show_video);
        btnDontShow = activity.findViewById(R.id.btn_dont_show_video);

        // Skipping the video closes the screen after the 500 ms delay, without changing the reward
        // already collected.
        btnDontShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playBackClick();
                Analytics.logEvent(AnalyticsEvent.plcmt_dbl_skip);
                finish();
            }
        });

        dencity = activity.getResources().getDisplayMetrics().density;

        // The collect button's clickable state also serves as the "collect not yet started" flag
        // that onBackPressed checks.
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playButtonClick();
                tryCollect();
            }
        });

        btnShowVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playButtonClick();
                showVideo();
            }
        });

        CCFontHelper.overrideFonts(activity, root, "fonts/Gotham-Bold.otf");
        // Runs last, after every view field is bound, because the intro animates several of them.
        initialAnimation();
    }

    /**
     * Becomes true only when the collect_loading to collected transition finishes; from then on,
     * back closes the screen at once.
     */
    boolean collected = false;

    /**
     * Starts a collect: it plays start to collect_loading and sends the collect request only when
     * that transition has finished. The response is handled by onRewardCollected.
     */
    private void tryCollect(){
        Analytics.logEvent(AnalyticsEvent.modal_timed_reward_collected);
        // Blocks a second request from repeated taps and makes onBackPressed ignore back; only an
        // ERROR response makes the button clickable again.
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
                // Cleared before the request so that later transitions on the same layout do not
                // send it again.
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
     * Moves from the button state to the double loading state and shows the rewarded video only
     * once that transition has finished.
     */
    private void showVideo(){
        Analytics.logEvent(AnalyticsEvent.plcmt_dbl_show);

        root.setTransition(R.id.collected_with_buttons, R.id.collecting_double_loading);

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
                rewarderVideoManager.show();
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });

        root.transitionToEnd();
    }

    /**
     * Runs after the double reward response: it plays collecting_double_loading to
     * collected_double and bounces the balance widget, and the bounce's end closes the screen.
     */
    private void transitionToDoubleCollected(){
        lottieAnimationPulsing.setVisibility(View.VISIBLE);
        lottieAnimationPulsing.playAnimation();

        root.setTransition(R.id.collecting_double_loading, R.id.collected_double);
        root.transitionToEnd();

        // Goes 0 to 16 to 0 dp, scaled by density and negated, so the widget moves up and back; at
        // density 2 it reaches -32 px halfway through the 300 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 16f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                widgetCoinsBalance.setTranslationY(dencity * (float) animation.getAnimatedValue() * -1);
            }
        });

        animator.setDuration(300);
        // With the 500 ms start delay, the bounce ends about 800 ms after starting; finish then
        // waits another 500 ms.
        animator.setStartDelay(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                lottieAnimationStarsTop.setVisibility(View.VISIBLE);
                lottieAnimationStarsTop.playAnimation();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Shows the Session balance, which onRewardCollectedDouble has already raised by
                // the doubled coins.
                widgetCoinsBalance.setCoinBalance(Session.getInstance().getCoinBalance());
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Closes the host activity 500 ms later; the activity is looked up again when the runnable
     * fires, because it may have been destroyed by then.
     */
    private void finish(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mActivity.get() != null) {
                    mActivity.get().finish();
                    mActivity.get().overridePendingTransition(R.anim.no_change, R.anim.slide_out_to_bottom);
                }
            }
        }, 500);
    }

    /**
     * Same close without the delay; used by back after collecting and by the connection error
     * handler.
     */
    private void finishNoDelay(){
        if (mActivity.get() != null) {
            mActivity.get().finish();
            mActivity.get().overridePendingTransition(R.anim.no_change, R.anim.slide_out_to_bottom);
        }
    }

    /**
     * Runs after a successful collect response. It plays collect_loading to collected along with
     * the balance bounce; when the transition finishes, it offers the double reward if a video is
     * ready and otherwise closes.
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
                // Logged on every completion, while the next two events separate the ready and
                // not-ready cases.
                Analytics.logEvent(AnalyticsEvent.plcmt_dbl_appeared_count);
                if(rewarderVideoManager.isReady()) {
                    Analytics.logEvent(AnalyticsEvent.plcmt_dbl_appeared);
                    // The next method replaces this listener with its own.
                    transitionToCollectedWithButtons();
                }else{
                    Analytics.logEvent(AnalyticsEvent.plcmt_dbl_appeared_failed);
                    finish();
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });

        root.setTransition(R.id.collect_loading, R.id.collected);
        root.transitionToEnd();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 16f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                widgetCoinsBalance.setTranslationY(dencity * (float) animation.getAnimatedValue() * -1);
            }
        });

        animator.setDuration(300);
        animator.setStartDelay(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                lottieAnimationStarsTop.setVisibility(View.VISIBLE);
                lottieAnimationStarsTop.playAnimation();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Unlike the double path, the bounce end only refreshes the balance; closing is
                // decided in the transition listener above.
                widgetCoinsBalance.setCoinBalance(Session.getInstance().getCoinBalance());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Reveals the video and skip buttons by moving from collected to collected_with_buttons, then
     * plays the 2x animation once they are shown.
     */
    private void transitionToCollectedWithButtons(){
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
                lottieAnimation2x.playAnimation();
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });

        root.setTransition(R.id.collected, R.id.collected_with_buttons);
        root.transitionToEnd();
    }

    /**
     * Runs three staggered parts. The container slides up from one parent height below over 700 ms
     * after a 300 ms offset; the background starts spinning after the first layout; the coin
     * animation starts at 600 ms; and the layout moves from pre_start to start at 1200 ms.
     */
    public void initialAnimation(){
        // container animation
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setDuration(700);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());

        animation.setStartOffset(300);

        animation.setAnimationListener(new Animation.AnimationListener() {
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

        container.startAnimation(animation);


        // background animation
        ivRotatingBack.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, so later layout passes do not restart the rotation.
                ivRotatingBack.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                Animation animation = new RotateAnimation(0, 360,
                        ivRotatingBack.getWidth() / 2.0f,
                        ivRotatingBack.getHeight() / 2.0f);

                animation.setDuration(5000);
                // One full turn every 5 seconds with a linear interpolator, repeated forever.
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.RESTART);
                animation.setInterpolator(new LinearInterpolator());
                animation.setFillAfter(true);
                ivRotatingBack.setAnimation(animation);

                animation.start();
            }
        });

        // Jumps to pre_start at once; the posted runnable below later animates to start, the state
        // tryCollect begins from.
        root.setTransition(R.id.pre_start, R.id.start);
        root.transitionToStart();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                root.transitionToEnd();
            }
        }, 1200);

        // Plays the first coin animation; when it ends, the pulsing animation takes its place in
        // the same spot.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lottieAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lottieAnimation.setVisibility(View.GONE);
                        lottieAnimationPulsing.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                lottieAnimation.playAnimation();
            }
        }, 600);
    }

    /**
     * Handles the collect response and hides the progress bar for any status. On LOADED it
     * schedules the next reward, adds the coins to Session and calls collect even if the reward is
     * null. On ERROR it makes the button clickable again and shows a dialog. Other statuses do
     * nothing else.
     */
    @Subscribe
    public void onRewardCollected(PlayerCollectReward.Event event) {
        progressBar.setVisibility(View.INVISIBLE);

        switch (event.getStatus()) {
            case LOADED:
                BasePlayerReward.RewardJson rewardObject = playerCollectReward.getReward();

                if(rewardObject != null){
                    // Multiplied by 1000, so a nextReward of 3600 passes 3600000.
                    scheduler.scheduleNotificationByNow(rewardObject.nextReward * 1000);
                    Session.getInstance().setCoinBalance(Session.getInstance().getCoinBalance() + rewardObject.coins);
                }

                collect();
                break;
            case ERROR:
                // Lets the user retry with the button or with back, which calls tryCollect again.
                btnCollect.setClickable(true);
                mPersistence.saveLong("LAST_TIMED_REWARD_ERROR", System.currentTimeMillis());

                if (mActivity.get() != null) {
                    CCLog.logDebug("[ERROR] Error onCollectRewardEvent");
                    Object error = event.getModel().getError();
                    if (error != null) {
                        // The error is matched by its string form; a connection error gets a
                        // dialog that can close the screen through ErrorHandler, and any other
                        // error is shown as maintenance text. A null error shows no dialog.
                        if (error.toString().equals(BaseStopRequest.CONNECTION_ERROR)) {
                            DialogHelper.showConnectionErrorDialog(mActivity.get(), new ErrorHandler(this));
                        } else {
                            DialogHelper.showMaintenanceDialog(mActivity.get(), error.toString());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Handles the double reward response the same way as the collect response, but does not
     * reschedule. LOADED moves to the doubled state even when the reward is null.
     */
    @Subscribe
    public void onRewardCollectedDouble(PlayerCollectDoubleReward.Event event) {
        progressBar.setVisibility(View.INVISIBLE);

        switch (event.getStatus()) {
            case LOADED:
                BasePlayerReward.RewardJson rewardObject = playerCollectDoubleReward.getReward();

                if(rewardObject != null){
                    Session.getInstance().setCoinBalance(Session.getInstance().getCoinBalance() + rewardObject.coins);
                }

                transitionToDoubleCollected();
                break;
            case ERROR:
                btnCollect.setClickable(true);
                mPersistence.saveLong("LAST_TIMED_REWARD_ERROR", System.currentTimeMillis());
                CCLog.logDebug("[ERROR] Error onCollectRewardEvent");

                if (mActivity.get() != null) {
                    CCLog.logDebug("[ERROR] Error onCollectRewardEvent");
                    Object error = event.getModel().getError();
                    if (error != null) {
                        if (error.toString().equals(BaseStopRequest.CONNECTION_ERROR)) {
                            DialogHelper.showConnectionErrorDialog(mActivity.get(), new ErrorHandler(this));
                        } else {
                            DialogHelper.showMaintenanceDialog(mActivity.get(), error.toString());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Called by the activity on each focus change. If the notch overlaps the coin widget, the
     * root's top margin is set to the top inset; setMargins replaces the old values, so repeated
     * calls do not add up.
     */
    public void onWindowFocusChanged(boolean hasFocus){
        Activity activity = mActivity.get();
        if(activity == null){
            return;
        }

        NotchSafeArea.getSafeArea(activity, (top, bottom, notchRect, screenRect)-> {
            // push the layout below the notch when it overlaps the coins widget
            if (NotchSafeArea.isIntersecting(widgetCoinsBalance, notchRect)) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                params.setMargins(0, top, 0, 0);
                root.setLayoutParams(params);
            }
        });
    }

    /**
     * Readiness is checked with isReady in collect, so this callback has nothing to do.
     */
    @Override
    public void onReady() {
        // nothing
    }

    @Override
    public void onVideoOpened() {
        // nothing
    }

    /**
     * Always consumes back. Before collecting, back starts the collect flow unless it is already
     * running; after it, back closes immediately.
     */
    public boolean onBackPressed(){
        if(collected){
            finishNoDelay();
        }else if(btnCollect.isClickable()){
            tryCollect();
        }

        return true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        // Registration lasts only while the screen is resumed, and the unregister in onPause keeps
        // the two balanced.
        EventBus.getInstance().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        EventBus.getInstance().unregister(this);
    }
}
