/*
 * Drives the pre-game screen for CountdownActivity and ends by opening GameActivity. The activity
 * must call onResume and onPause so the controller is on the event bus only while visible, where
 * onTipEvent and onHintsList receive model status events. The countdown starts at most once, and
 * tick then runs through the handler until it calls loadHints. loadHints either starts the game at
 * once or sets mIsWaitingForHints, so that onHintsList calls it again when the hints request
 * finishes.
 */
package com.lanrolix.stop.activity.countdown;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.model.Model;
import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.game.GameActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.HintsList;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.TipList;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.safedk.android.utils.Logger;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Runs the countdown screen. It shows the letter and a tip, starts the digit sequence once the
 * tip list reports LOADED or ERROR, then resolves hints and opens GameActivity.
 */
public class CountdownController {

    /**
     * Holds the controller only weakly, so pending tick messages don't keep it alive; if it has
     * been collected, the message is dropped and the sequence stops.
     */
    private static class TickHandler extends Handler {
        private WeakReference<CountdownController> mController;

        public TickHandler(CountdownController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().tick();
            }
        }
    }

    /**
     * Plays the countdown sound once for each message; startCountdown sends it a single delayed
     * message.
     */
    private static class AudioHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            SoundManager.getInstance().play(R.raw.countdown, null);
        }
    }

    private CountdownActivity mActivity;
    private final ImageView mNumber;
    private final TextView mLetter;
    private final TextView mTip;
    private TickHandler mTickHandler;
    /**
     * Index into mIds of the digit to show after the next decrement; it starts at 2, and reaching
     * -1 ends the countdown.
     */
    private int mCount;
    /**
     * Indexed by mCount, so the first tick shows countdown_2 and the second shows countdown_1.
     */
    private Integer[] mIds;
    /**
     * Set when loadHints has to defer; onHintsList calls loadHints again only while this is true.
     */
    private boolean mIsWaitingForHints = false;
    /**
     * Guards startCountdown, because tip events may arrive more than once and from both the LOADED
     * and the ERROR branch.
     */
    private boolean mCountdownStarted = false;

    ImageView ivRotatingBack;

    @Inject
    TipList mTipList;
    @Inject
    CategoryList mCategoryList;
    @Inject
    HintsList mHints;

    public CountdownController(CountdownActivity activity) {
        mActivity = activity;
        // Injection has to happen here, before the category list is used further down in this
        // constructor.
        Injector.mComponent.inject(this);

        mNumber = (ImageView) mActivity.findViewById(R.id.countdown_number);
        mLetter = (TextView) mActivity.findViewById(R.id.countdown_letter);
        mTip = (TextView) mActivity.findViewById(R.id.countdown_tip);

        ivRotatingBack = (ImageView) mActivity.findViewById(R.id.iv_rotating_back);

        // Initialize
        mTip.setText(mActivity.getString(R.string.countdown_loading));
        mCount = 2;
        mIds = new Integer[]{
                R.drawable.countdown_1,
                R.drawable.countdown_2,
                R.drawable.countdown_3
        };

        // Update letter
        mLetter.setText(String.valueOf(GameState.getLetter()));

        // A stored match whose culture differs from the session's clears the category list instead
        // of posting its event, and the zen badge then follows the match record rather than
        // GameState.
        if (GameState.getMatchRecord() != null && !GameState.getMatchRecord().cultureId.equals(Session.getInstance().getCultureId())) {
            if (GameState.getMatchRecord().isZen()) {
                mActivity.findViewById(R.id.countdown_zen_badge).setVisibility(View.VISIBLE);
            }
            mCategoryList.clearContent();
        } else if (GameState.isZen()) {
            mActivity.findViewById(R.id.countdown_zen_badge).setVisibility(View.VISIBLE);
            mCategoryList.postEvent();
        } else {
            mCategoryList.postEvent();
        }

        // The no-argument Handler binds to the looper of the thread running this constructor, so
        // tick runs on that thread.
        mTickHandler = new TickHandler(this);

        ivRotatingBack.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the square sizing and the animation are set up
                // only on the first layout pass.
                ivRotatingBack.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup.LayoutParams params = ivRotatingBack.getLayoutParams();
                // The height is forced to the measured width to make the view square, which is why
                // both pivot coordinates below use width / 2.
                params.height = ivRotatingBack.getWidth();
                ivRotatingBack.setLayoutParams(params);

                RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, ivRotatingBack.getWidth() / 2f, ivRotatingBack.getWidth() / 2f);
                // The view makes one full linear turn every 5000 ms and restarts forever.
                anim.setDuration(5000);
                anim.setRepeatCount(Animation.INFINITE);
                anim.setRepeatMode(Animation.RESTART);
                anim.setInterpolator(new LinearInterpolator());
                anim.setFillAfter(true);
                ivRotatingBack.setAnimation(anim);
                anim.start();
            }
        });

        verifyNotch();
    }

    private void loadHints() {
        // getResponse() must be non-null here; records may be null or empty, and both cases are
        // checked below.
        HintsList.RecordJson[] hintsRecords = mHints.getResponse().records;

        MatchList.RecordJson matchRecord = GameState.getMatchRecord();

        // If the hints are loaded in the game state, start the game
        if (GameState.getHintsLoaded()) {
            Analytics.crashlyticsLog("[HINTS] Hints loaded normally");
            goToGame();

            // If they aren't, we'll check mHints
        } else {

            // If mHints has records, we'll use those hints and start the game
            if (hintsRecords != null && hintsRecords.length != 0) {
                Analytics.crashlyticsLog("[HINTS] GameState.getHintsLoaded() == false, hints loaded from mHints.getHints()");
                GameState.setHintsFromRecordJson(hintsRecords);
                goToGame();

                // If mHints is screwed up, we'll analyze further
            } else {

                if (hintsRecords == null) {
                    Analytics.crashlyticsLog("[HINTS] GameState.getHintsLoaded() == false and hintsRecords is null.");
                } else {
                    Analytics.crashlyticsLog("[HINTS] GameState.getHintsLoaded() == false and hintsRecords is empty.");
                }

                Analytics.crashlyticsLog("[HINTS] The current status of mHints is: " + mHints.getCurrentStatus());

                // While the request is in flight, a loading dialog is shown, and the flag makes
                // the LOADED or ERROR branch of onHintsList hide it and re-enter this method.
                if (mHints.getCurrentStatus() == Model.Status.LOADING) {
                    Analytics.crashlyticsLog("[HINTS] Hints are still loading...");
                    mIsWaitingForHints = true;
                    DialogHelper.showLoading(mActivity, "loadHintsLoading_countdown");

                // If they still aren't, we have a serious problem here!
                } else {

                    // The match-record branch never waits: it starts the game with the round's
                    // hints or, when there is no round, with empty hints.
                    if (matchRecord != null && matchRecord.status == 1) {
                        // if we are still answering this match, we could load the hints from matchRecord
                        if (matchRecord.round != null) {
                            Analytics.crashlyticsLog("[HINTS] Loading hints from matchRecord, since user is answering a match.");
                            GameState.setHintsFromRecordJson(matchRecord.round.hints);
                            goToGame();
                        } else {
                            Analytics.crashlyticsLog("[HINTS] User seems to be answering a match, but matchRecord.round is null, so hints could not be loaded. Starting game with empty hints.");
                            GameState.setEmptyHints();
                            goToGame();
                        }
                    } else {
                        if (matchRecord != null) {
                            Analytics.crashlyticsLog("[HINTS] Hints have not loaded, and are not loading, although matchRecord is not null. What happened? Current mHints status: " + mHints.getCurrentStatus());
                        } else {
                            Analytics.crashlyticsLog("[HINTS] Hints have not loaded, are not loading, and matchRecord is null. What happened? Current mHints status: " + mHints.getCurrentStatus());
                        }
                        // Only EMPTY or OUTDATED triggers a new request, and onHintsList then
                        // loads and calls back here through mIsWaitingForHints; any other status
                        // records a non-fatal exception and starts the game with empty hints.
                        if (mHints.getCurrentStatus() == Model.Status.EMPTY || mHints.getCurrentStatus() == Model.Status.OUTDATED) {
                            Analytics.crashlyticsLog("[HINTS] Hints are either EMPTY or OUTDATED, calling mHints.postEvent() again.");
                            mIsWaitingForHints = true;
                            mHints.postEvent();
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(new Exception("Something went very wrong whilst loading hints (countdown screen)."));
                            Analytics.crashlyticsLog("[HINTS] Starting game with empty hints.");
                            GameState.setEmptyHints();
                            goToGame();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs once per handler message. With mCount starting at 2, the tick at 2 s shows countdown_2,
     * the tick at 3 s shows countdown_1, and the tick at 4 s drops to -1 and calls loadHints. A
     * finishing activity skips straight to loadHints.
     */
    void tick() {
        mCount--;
        if (mCount < 0 || mActivity.isFinishing()) {
            loadHints();
        } else {
            mNumber.setImageResource(mIds[mCount]);
            mTickHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Forwards the pushMatchId extra from the countdown intent, if present, to GameActivity, then
     * finishes this activity so that going back does not return to the countdown.
     */
    private void goToGame() {
        Intent intent;

        String pushId = mActivity.getIntent().getStringExtra("pushMatchId");

        Analytics.crashlyticsLog("[GAME_STATE][CountdownController][goToGame] culture id " + (GameState.getCultureId() != null ? GameState.getCultureId() : "null"));

        if(GameState.getMatchRecord() != null) {
            Analytics.crashlyticsLog("[GAME_STATE][CountdownController][goToGame] match record is not null with id:" + GameState.getMatchRecord().matchId + " and push id is" + (pushId != null ? pushId : "null"));
        } else {
            Analytics.crashlyticsLog("[GAME_STATE][CountdownController][goToGame] match record is " + " null " + " and push id is" + (pushId != null ? pushId : "null"));
        }

        GameState.logGameState();

        intent = new Intent(mActivity, GameActivity.class);

        if (pushId != null) {
            intent.putExtra("pushMatchId", pushId);
        }

        safedk_CountdownActivity_startActivity(mActivity, intent);
        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);

        mActivity.finish();
    }

    @Subscribe
    public void onTipEvent(TipList.Event event) {
        // A failed tip list starts the countdown without a tip. Other statuses are ignored.
        switch (event.getStatus()) {
            // EMPTY asks the tip list to load; its later status comes back through this same
            // method.
            case EMPTY:
                mTipList.load();
                break;
            case LOADED:
                showTip();
                break;
            case ERROR:
                startCountdown();
                break;
        }
    }

    /**
     * Hint results are written into GameState as they arrive, whether or not loadHints is waiting;
     * only when it is waiting does this hide the loading dialog and run loadHints again.
     */
    @Subscribe
    public void onHintsList(HintsList.Event event) {
        switch (event.getStatus()) {
            case EMPTY:
            case OUTDATED:
                // The request uses the round's category ids and its letter as a string.
                mHints.load(GameState.getCategoryIds(), String.valueOf(GameState.getLetter()));
                break;
            case LOADED:
                Analytics.crashlyticsLog("[HINTS] Hints request returned successfully. [CountdownController]");
                if(mHints.getResponse() != null){
                    GameState.setHintsFromRecordJson(mHints.getResponse().records);
                    if (mIsWaitingForHints) {
                        DialogHelper.hideLoading();
                        loadHints();
                    }
                }
                break;
            case ERROR:
                Analytics.crashlyticsLog("[HINTS] Hints request error! Setting hints as empty. [CountdownController]");
                mHints.doCrashlyticsLog("Logging hints list request error.", false);
                GameState.setEmptyHints();
                if (mIsWaitingForHints) {
                    DialogHelper.hideLoading();
                    loadHints();
                }
                break;
        }
    }

    // Private

    private void showTip() {
        startCountdown();

        // startCountdown runs first, so a tip list with no records still starts the countdown and
        // keeps the loading text.
        if (mTipList.getResponse().totalRecords > 0) {
            TipList.RecordJson[] records = mTipList.getResponse().records;
            // Rounding reaches every index but gives the first and the last half the weight of the
            // others: for 3 records, random*2 rounds to 0 below 0.5, to 2 from 1.5 up, and to 1
            // otherwise.
            int i = (int) Math.round(Math.random() * (records.length - 1));
            TipList.RecordJson record = records[i];
            mTip.setText(Html.fromHtml("<font color='#666666'>" + record.tip + "</font>"));
        }
    }

    private void startCountdown() {
        if (mCountdownStarted) {
            return;
        }
        mCountdownStarted = true;

        // Play the countdown sound after a second
        AudioHandler handler = new AudioHandler();
        handler.sendEmptyMessageDelayed(0, 1000);

        // Count down after 2 seconds
        mTickHandler.sendEmptyMessageDelayed(0, 2000);
    }

    /**
     * Registration comes first so the subscriber methods are on the bus when the tip list posts.
     */
    public void onResume() {
        EventBus.getInstance().register(this);
        mTipList.postEvent();
    }

    /**
     * Events posted while paused are not delivered here, but pending handler messages still run.
     */
    public void onPause() {
        EventBus.getInstance().unregister(this);
    }

    /**
     * Moves the header below any display cutout. On the first layout pass it asks for the safe
     * area and sets the top margin to the top inset plus the header dimension; for example, a 90
     * px inset and a 40 px dimension give 130 px.
     */
    public void verifyNotch() {
        View view = mActivity.findViewById(R.id.countdown_get_ready_to);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                NotchSafeArea.getSafeArea(mActivity, (topInsets, bottomInsets, insetsRect, cutoutRect) -> {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    lp.setMargins(0, topInsets
                            + mActivity.getResources().getDimensionPixelSize(R.dimen.countdown_text_header_marging_top), 0, 0);
                    view.setLayoutParams(lp);
                });
                // Removed right after the request, so only the first layout pass asks for the safe
                // area.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Logs the call, then starts the activity unless the intent is null, in which case nothing
     * happens.
     */
    public static void safedk_CountdownActivity_startActivity(CountdownActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanrolix/stop/activity/countdown/CountdownActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
