/*
 * Drives the round-result screen: it waits for an optional Google sign-in, loads the category list
 * and then its themes, and only then fetches the round, either by sending the played match
 * (MatchPlay) or by fetching a round by number (GetRound). Results arrive as EventBus events on
 * the @Subscribe methods, which hand the record to RoundResultViews, may show a one-time
 * rare-answer notice, and then animate the header XP bar. The continue and share buttons get their
 * click listener only after that animation ends, the level-up dialog closes or its creation fails.
 * The bus is registered between onResume and onPause, and the static Handler subclasses call back
 * through weak references when dialogs or sign-in callbacks fire.
 */
package com.lanrolix.stop.activity.roundresult;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.util.CCLog;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.matchresult.MatchResultActivity;
import com.lanrolix.stop.core.AchievementsManager;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.SharedPreferencesKeys;
import com.lanrolix.stop.core.ads.rewarded.RewardHandler;
import com.lanrolix.stop.core.ads.rewarded.RewardRevealAnswersHandler;
import com.lanrolix.stop.core.ads.rewarded.RewardedVideoManager;
import com.lanrolix.stop.core.googleapi.GoogleSessionHelper;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.CategoryThemes;
import com.lanrolix.stop.core.serverapi.GetRound;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.MatchPlay;
import com.lanrolix.stop.core.serverapi.MatchRemove;
import com.lanrolix.stop.core.serverapi.MatchReportWord;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.ImageUtil;
import com.lanrolix.stop.util.SocialUtil;
import com.lanrolix.stop.widget.GuideWidget;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.safedk.android.utils.Logger;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class RoundResultController
        implements
        View.OnClickListener,
        RoundResultViews.RoundResultListener {

    public static int REPORT_WORD_VALID_OR_OFFENSIVE = 1;
    public static int REPORT_WORD_INVALID_OR_OFFENSIVE = 2;
    public static int REPORT_WORD_NOT_REPORTABLE = 0;

    /*
     * Models
     */
    @Inject
    MatchPlay mMatchPlay;
    @Inject
    MatchList mMatchList;
    @Inject
    MatchRemove mMatchRemove;
    @Inject
    MatchReportWord mMatchReportWord;
    @Inject
    GetRound mGetRound;
    @Inject
    CategoryList mCategoryList;
    @Inject
    CategoryThemes mCategoryThemes;

    /*
     * Variables
     */
    private GoogleSessionHelper mGoogleSessionHelper;
    /**
     * Owns the result widgets; it is built with the category list and report-word model and calls
     * back into this controller through RoundResultListener for the suggestion button and the
     * first-time guide flags.
     */
    private RoundResultViews mRoundResultViews;
    private GuideWidget guideWidget;

    /**
     * Set true by both the sign-in success and the sign-in error path, so the timeout runnable can
     * tell whether any answer came back before it fired.
     */
    boolean hasGoogleConnectionCallback;
    /**
     * Set only by the timeout runnable; once true, a late sign-in success no longer posts the
     * category event, so the load chain starts just once.
     */
    boolean googleConnectionHasTimedOut;
    Handler timeOutHandler;
    /**
     * Fallback for a sign-in that never answers: after the delay set in checkGoogleSignIn it
     * records a non-fatal exception and starts the category chain anyway, so the screen does not
     * stay on its loading view.
     */
    Runnable onGoogleTimeOutRunnable = new Runnable() {
        @Override
        public void run() {

            // If a success or error callback already arrived, that path has started or ended the
            // flow and the runnable does nothing.
            if (!hasGoogleConnectionCallback) {
                FirebaseCrashlytics.getInstance()
                        .recordException(
                                new GooglePlayConnectionTimedOutException(
                                        "Google Play Games Took more than 5s to respond"
                                )

                        );
                // The flag must be set before posting so that a success arriving after this point
                // skips its own post.
                googleConnectionHasTimedOut = true;
                mCategoryList.postEvent();
            }

        }
    };
    
    /**
     * Backs every persisted flag used here: revealed-answers per round, the rare warning and the
     * guide "first time" booleans.
     */
    @Inject
    IPersistenceMethod mPersistenceMethod;
    /*
     * Private
     */
    private final RoundResultActivity mActivity;
    private String mSourceActivityName;
    /**
     * Becomes true in init; a MatchPlay LOADED event that reaches onMatchSendResult before init
     * has run is ignored instead of building from a response that was not requested here.
     */
    private boolean mHasInit = false;
    /**
     * Lets onResume tell the first resume, where the layout listener starts the flow, from a
     * return after onPause.
     */
    private boolean mWasPaused = false;
    /**
     * Both containers start GONE in the constructor; their click listener is attached later, so
     * taps before that point have no effect.
     */
    private final ViewGroup mContinue, mShare;
    private MatchList.RoundJson currentRound;
    /**
     * Defaults to 1 and is overwritten by each displayed record; closeLevelUpDialog shows the
     * report-word banner only when it is 1.
     */
    private int currentRoundNum = 1;
    /**
     * Used as the culture argument for the level-to-category lookups; it stays "en-us" until a
     * build or GetRound result supplies the record's cultureId.
     */
    private String mCultureId = "en-us";
    /**
     * Stays null until build runs; once set, onMatchSendResult ignores later MatchPlay errors and
     * onClick copies its first record into GameState before continuing.
     */
    private MatchList.ResponseJson mSendResponse;
    private LevelUpController levelUpController;
    /**
     * Holds only the retry/cancel dialogs, so dismissDialog can close the current one before a new
     * one is created and at most one of them is tracked.
     */
    Dialog dialog;
    /**
     * Read from the launching intent; cleared after the first answerAnalytics call so a second
     * build, for example after a retry, does not log the answers twice.
     */
    boolean shouldSendAnswerAnalytics;
    private boolean levelUpShowing = false; //keep track whether the level up dialog is showing

    RewardRevealAnswersHandler rewardHandler;
    RewardedVideoManager rewardedVideoManager;
    private MatchList.RecordJson currentMatch;

    /**
     * True once the reveal-answers button has been shown; with revealAnswersClicked it decides
     * whether pressing continue logs a skip.
     */
    private boolean revealAnswersShown = false;
    private boolean revealAnswersClicked = false;

    /**
     * Non-fatal exception type whose only use is to be recorded in Crashlytics when the sign-in
     * timeout fires.
     */
    class GooglePlayConnectionTimedOutException extends Exception {
        public GooglePlayConnectionTimedOutException(String message) {
            super(message);
        }
    }

    /**
     * Constructor
     * @param activity
     */
    public RoundResultController(RoundResultActivity activity, String sourceActivityName) {

        // Injection must come first: mPersistenceMethod is passed to RewardedVideoManager a few
        // lines below and the category models are passed to RoundResultViews.
        Injector.mComponent.inject(this);

        // Answer analytics are sent only when the screen was opened with PARAM_COME_FROM_GAME set
        // to true; any other entry defaults to false.
        shouldSendAnswerAnalytics = activity.getIntent().getBooleanExtra("PARAM_COME_FROM_GAME", false);

        rewardHandler = new RewardRevealAnswersHandler();
        // A successful reward claim unlocks the suggested answers in the views; a failed claim
        // leaves the screen unchanged.
        rewardHandler.setListener(
                new RewardHandler.Listener() {
                    @Override
                    public void onRewardClaimSuccess() {
                        RoundResultController.this.onVideoRewarded();

                    }

                    @Override
                    public void onRewardClaimFailed() {
                        //do nothing
                    }
                }
        );

        rewardedVideoManager = new RewardedVideoManager(activity, rewardHandler, mPersistenceMethod);

        mActivity = activity;
        mSourceActivityName = sourceActivityName;

        // Continue and share are hidden here; this class attaches their click listeners later,
        // once the XP animation or level-up dialog is done.
        mContinue = activity.findViewById(R.id.round_result_continue);
        mContinue.setVisibility(View.GONE);

        mShare = activity.findViewById(R.id.round_result_share);
        mShare.setVisibility(View.GONE);

        mLevelName = activity.findViewById(R.id.header_level_name);
        mLevelBar = activity.findViewById(R.id.header_level_bar);

        guideWidget = activity.findViewById(R.id.guideWidget);

        // The views get the same injected CategoryList and MatchReportWord instances this
        // controller subscribes to.
        mRoundResultViews = new RoundResultViews(activity, mCategoryList,mMatchReportWord);
        mRoundResultViews.setListener(this);

        // Check the Google sign-in once the layout is ready
        activity.findViewById(R.id.main).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the sign-in check run on the first layout pass
                // only, since global layout callbacks repeat on every layout.
                mActivity.findViewById(R.id.main).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                checkGoogleSignIn();
            }
        });

        // The result holder stays invisible behind the loading view until results are shown;
        // onResume reads the loading view's visibility to decide whether to restart the flow.
        activity.findViewById(R.id.round_result_main_holder).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.round_result_loading).setVisibility(View.VISIBLE);
    }

    /**
     * closeKeyboard
     */
    private void closeKeyboard() {
        // Hides any soft keyboard left over from the answer screen, using the main view's window
        // token.
        InputMethodManager inputMethodManager =
                (InputMethodManager) mActivity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE
                );
        inputMethodManager.hideSoftInputFromWindow(
                mActivity.findViewById(R.id.main).getWindowToken(),
                0
        );
    }

    /**
     * checkGoogleSignIn
     */
    private void checkGoogleSignIn()
    {
        // Only a signed-in session creates the helper and waits for its callback; otherwise the
        // category chain starts at once.
        if (Session.getInstance().isGoogleSignedIn()) {
            mGoogleSessionHelper =
                    new GoogleSessionHelper(
                            mActivity,
                            new GoogleSessionSignInHandler(this)
                    );
            mRoundResultViews.setGoogleSessionHelper(
                    mGoogleSessionHelper
            );

            // Reusing the handler and removing a pending runnable means a restart from onResume
            // leaves one timeout queued, not two.
            if (timeOutHandler == null) {
                timeOutHandler = new Handler(Looper.getMainLooper());
            } else {
                timeOutHandler.removeCallbacks(onGoogleTimeOutRunnable);
            }
            // Both flags are reset so a restarted check behaves like the first one.
            hasGoogleConnectionCallback = false;
            googleConnectionHasTimedOut = false;
            // Example: a success callback at 3 s removes the runnable and posts the category
            // event; one at 6 s finds the runnable already fired at 5 s,
            // googleConnectionHasTimedOut true, and does not post again.
            timeOutHandler.postDelayed(onGoogleTimeOutRunnable, 5000);

        } else {
            mCategoryList.postEvent();
        }
    }

    /**
     * onGoogleSignedIn
     */
    void onGoogleSignedIn()
    {
        // Skips the post when the timeout already started the chain, so onCategoryListResult is
        // not driven twice.
        if (!googleConnectionHasTimedOut) {
            mCategoryList.postEvent();
        }
        hasGoogleConnectionCallback = true;

        // The handler exists only when the signed-in path of checkGoogleSignIn ran, hence the null
        // check.
        if (null != timeOutHandler) {
            timeOutHandler.removeCallbacks(onGoogleTimeOutRunnable);
        }
    }

    /**
     * googleSessionShowResultHandlerSuccessCallback
     * @param response
     */
    void googleSessionShowResultHandlerSuccessCallback(MatchList.RecordJson response)
    {
        // Same steps as the signed-in branch of onGetRoundResult: remember the round, show it with
        // its stored revealed-answers flag, then maybe offer suggestions.
        currentRoundNum = response.round.roundNumber;
        currentRound = response.round;
        mRoundResultViews.showResult(
                response,
                mPersistenceMethod.loadBoolean(
                        SharedPreferencesKeys.getHasRevealdAnswersKey(
                                response.round.roundId
                        )
                )
        );

        showSuggestionsButtonIfNeeded(response);
    }

    /**
     * Offers the rewarded "reveal answers" button only when all four hold: the record has wrong
     * answers with a hint, the round's answers were not already revealed, the round carries at
     * least one hint, and the video manager reports the feature available.
     */
    void showSuggestionsButtonIfNeeded(MatchList.RecordJson response) {
        boolean hasHints = false;
        if (response.round.hints != null && response.round.hints.length > 0) {
            hasHints = true;
        }

        // The loadBoolean call passes false explicitly, so a round with no stored flag counts as
        // not yet revealed.
        if (response.hasWorngAnswersWithHint() &&
                mPersistenceMethod.loadBoolean(SharedPreferencesKeys.getHasRevealdAnswersKey(response.round.roundId), false) == false &&
        hasHints && rewardedVideoManager.isRevealAnswersAvailable()) {
            Analytics.logEvent(AnalyticsEvent.plcmt_answer_appeared_count);
            // The Handler is bound to the calling thread's looper; the 3200 ms delay gives the
            // video time to load, and readiness is checked only when the delay ends.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If no video is ready after the delay, the button stays hidden for this
                    // screen and only the failure is logged.
                    if (rewardedVideoManager.isReady()) {
                        Analytics.logEvent(AnalyticsEvent.plcmt_answer_appeared);
                        mRoundResultViews.showResponseSuggestionsButton();
                        revealAnswersShown = true;
                    } else {
                        Analytics.logEvent(AnalyticsEvent.plcmt_answer_appeared_failed);
                    }
                }
            }, 3200);
        }
    }

    /**
     * googleSessionShowResultHandlerErrorCallback
     * @param error
     */
    void googleSessionShowResultHandlerErrorCallback(Object error)
    {
        // The error object is passed on to the dialog's handler, which may remove the match when
        // the dialog is confirmed.
        DialogHelper.createOkDialog(
                mActivity,
                mActivity.getString(R.string.googlematch_error_title),
                mActivity.getString(R.string.googlematch_error_message),
                mActivity.getString(R.string.googlematch_error_button),
                new GoogleSessionErrorDialogHandler(
                        this,
                        error
                )
        );
    }

    /**
     * googleSessionErrorDialogHandlerCallback
     * @param error
     */
    void googleSessionErrorDialogHandlerCallback(Object error)
    {
        String matchId;
        // The error is cast to a match record; with no error or no matchId nothing happens and the
        // activity stays open.
        if (null != error && null != (matchId = ((MatchList.RecordJson) error).matchId)) {
            // Removes the broken match by id and closes the screen without waiting for the remove
            // result.
            mMatchRemove.load(new String[]{ matchId });
            mActivity.finish();
        }
    }

    /**
     * onGoogleSignInError
     */
    void onGoogleSignInError()
    {
        // Marks the callback as received so a timeout that is still queued cannot also start the
        // category chain.
        hasGoogleConnectionCallback = true;

        if (timeOutHandler != null) {
            timeOutHandler.removeCallbacks(onGoogleTimeOutRunnable);
        }

        // Sign-in failure ends the flow: confirming the dialog sends the user back to the matches
        // list.
        DialogHelper.createOkDialog(
                mActivity,
                mActivity.getString(R.string.google_connect_error_title),
                mActivity.getString(R.string.google_connect_error_message),
                mActivity.getString(R.string.google_connect_error_button),
                new FinishActivityHandler(this)
        );
    }

    /**
     * init
     */
    private void init() {
        // Set before any load so a MatchPlay LOADED event from this load is accepted by
        // onMatchSendResult.
        mHasInit = true;

        // A new game, a missing record, or status -2 or -1 sends the played match through
        // MatchPlay; any other status fetches an existing round through GetRound.
        currentMatch = GameState.getMatchRecord();

        if (GameState.isNewGame() || currentMatch == null || currentMatch.status == -2 || currentMatch.status == -1) {
            mMatchPlay.load();
        } else {
            // Round to request: for status 1 with an incomplete round it is one less, so
            // roundNumber 3 not completed loads round 2; a completed round or any other status
            // loads roundNumber as is.
            int round = 0;
            if (currentMatch.status == 1) {
                if (currentMatch.round.completedRound) {
                    round = currentMatch.round.roundNumber;
                } else {
                    round = currentMatch.round.roundNumber - 1;
                }
            } else {
                round = currentMatch.round.roundNumber;
            }

            mGetRound.load(currentMatch.matchId, round);
        }
    }

    /**
     * Used both as the XP bar animation length and as its start delay, so the bar starts moving 2
     * s after animateXpBar and finishes at 4 s.
     */
    private static final int LEVEL_UP_ANIMATION_DURATION = 2000;

    private TextView mLevelName;
    private ProgressBar mLevelBar;
    /**
     * Both levels come from the shown record's round and must be set before showLevelAndXp runs,
     * since it reads them without null checks.
     */
    private MatchList.LevelJson mPreviousLevel;
    private MatchList.LevelJson mCurrentLevel;

    /**
     * The header first shows the previous level; the new level's name appears only after the
     * level-up dialog closes, through animateLevelTransition.
     */
    private void showLevelAndXp() {

        setLevelName(mPreviousLevel.level);
        if (shouldShowLevelUpDialog()) {
            Analytics.logEvent(AnalyticsEvent.level_up);
            Analytics.logReachedLevelEvent(mCurrentLevel.level);
            // Level-up case: the bar fills from the old XP to the old threshold, and only the end
            // of that animation opens the level-up dialog instead of enabling continue.
            animateXpBar(
                    mPreviousLevel.currentXp,
                    mPreviousLevel.nextXp,
                    mPreviousLevel.nextXp,
                    false,
                    true
            );

        } else {
            // Same-level case, for example currentXp 40, nextXp 100 and new currentXp 70: the bar
            // max becomes 100, it animates 40 to 70, and continue/share are enabled when it ends.
            animateXpBar(
                    mPreviousLevel.currentXp,
                    mCurrentLevel.currentXp,
                    mPreviousLevel.nextXp,
                    true,
                    false
            );
        }
    }

    /**
     * Animates the level transition in the header
     */
    private void animateLevelTransition(final int nextLevelName) {

        // Runs for the shrink step: the new level label is set as soon as the shrink starts and
        // the XP bar reappears when it ends.
        Animator.AnimatorListener nameUpgradeListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                setLevelName(nextLevelName);
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                mLevelBar.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationCancel(Animator animator) { }
            @Override
            public void onAnimationRepeat(Animator animator) { }
        };

        // Runs for the grow step: the bar is hidden and reset to 0 when it starts, and when it
        // ends the name shrinks back with nameUpgradeListener attached.
        Animator.AnimatorListener zoomOutListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mLevelBar.setVisibility(View.INVISIBLE);
                mLevelBar.setProgress(0);
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                // Uses the same factor and offset as the grow step, so the relative scale and
                // translation cancel out and the label ends at its starting size and place.
                float factor = 0.3f;
                float translationCorrection = 15f;

                mLevelName.animate()
                        .scaleXBy(-factor)
                        .scaleYBy(-factor)
                        .translationXBy(-translationCorrection)
                        .translationYBy(-translationCorrection)
                        .setDuration(800)
                        .setListener(nameUpgradeListener)
                        .start();
            }
            @Override
            public void onAnimationCancel(Animator animator) { }
            @Override
            public void onAnimationRepeat(Animator animator) { }
        };

        // Grow step: scale up by 0.3 and shift 15 px right and down over 800 ms; the listener
        // chain then runs the shrink, giving a 1.6 s transition in total.
        float factor = 0.3f;
        float translationCorrection = 15f;

        mLevelName.animate()
                .scaleXBy(factor)
                .scaleYBy(factor)
                .translationXBy(translationCorrection)
                .translationYBy(translationCorrection)
                .setDuration(800)
                .setListener(zoomOutListener)
                .start();
    }

    /**
     * Fills the level_label format string with the level number as its only argument.
     */
    private void setLevelName(int levelNumber) {
        String levelName = String.format(
                mActivity.getString(R.string.level_label),
                levelNumber
        );
        mLevelName.setText(levelName);
    }

    private void animateXpBar(
            int initialXp,
            int finalXp,
            int maxXp,
            final boolean showContinue,
            final boolean showLevelUpDialog
    ) {
        // Max and starting progress are set before the animator is created, because ofInt with one
        // value animates from the bar's current progress to finalXp.
        mLevelBar.setMax(maxXp);
        mLevelBar.setProgress(initialXp);

        ObjectAnimator animator =
                ObjectAnimator.ofInt(
                        mLevelBar,
                        "progress",
                        finalXp
                );
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(LEVEL_UP_ANIMATION_DURATION);
        // With a 2000 ms delay and 2000 ms duration, the end callback, and with it the buttons or
        // the dialog, comes about 4 s after this call.
        animator.setStartDelay(LEVEL_UP_ANIMATION_DURATION);
        animator.addListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) { }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // showContinue and showLevelUpDialog are passed as opposites by
                        // showLevelAndXp, so exactly one branch runs at the end.
                        if (showContinue) {
                            mContinue.setOnClickListener(
                                    RoundResultController.this
                            );
                            mShare.setOnClickListener(
                                    RoundResultController.this
                            );
                        } else if (showLevelUpDialog) {
                            // In this path the continue and share listeners are attached later, by
                            // closeLevelUpDialog or by the out-of-memory fallback.
                            showLevelUpDialog();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) { }

                    @Override
                    public void onAnimationRepeat(Animator animation) { }
                }
        );

        animator.start();
    }

    /**
     * Compares level numbers only; any change, up or down, counts as a level-up.
     */
    private boolean shouldShowLevelUpDialog() {
        return mPreviousLevel.level != mCurrentLevel.level;
    }

    /**
     * Looks up the category unlocked at the new level for this culture and the user's country,
     * then its theme name and URL, and hands them to LevelUpController, which presents the dialog.
     */
    private void showLevelUpDialog() {

        String countryId =
                Session.getInstance().getActiveUser().getCountryId();
        try {
            String categoryId = mCategoryList.getCategoryIdForLevel(
                    mCurrentLevel.level,
                    mCultureId,
                    countryId
            );
            String themeUrl = mCategoryThemes.getThemeBaseURL(
                    mCategoryList.getThemeForCategory(categoryId)
            );
            levelUpController = new LevelUpController(
                    mActivity,
                    this,
                    mCurrentLevel.level,
                    mCurrentLevel.gainedCoins,
                    mCategoryList.getCategoryName(categoryId),
                    mCategoryThemes.getThemeName(
                            mCategoryList.getThemeForCategory(categoryId)
                    ),
                    themeUrl,
                    mCategoryList.getNextLevelWithCategory(
                            mCurrentLevel.level,
                            mCultureId,
                            countryId
                    )
            );
            // Routes back presses to the level-up controller until closeLevelUpDialog clears this
            // flag.
            levelUpShowing = true;
        } catch (OutOfMemoryError e) {
            // On out-of-memory the dialog is dropped; the lookup values are logged inside their
            // own try so a failing lookup cannot hide the original error.
            Analytics.crashlyticsLog("Could not inflate stub_dialog_level_up due to OOM");
            try {
                Analytics.crashlyticsLog("Current level: " + mCurrentLevel.level);
                Analytics.crashlyticsLog("Cat ID: " + mCategoryList.getCategoryIdForLevel(
                        mCurrentLevel.level,
                        mCultureId,
                        countryId
                        ));
                Analytics.crashlyticsLog("Cat Name:  " + mCategoryList.getCategoryName(
                        mCategoryList.getCategoryIdForLevel(
                                mCurrentLevel.level,
                                mCultureId,
                                countryId
                        ))
                );
                Analytics.crashlyticsLog("CultureId:  " + mCultureId);
                Analytics.crashlyticsLog("Next Cat Level:  " + mCategoryList.getNextLevelWithCategory(
                        mCurrentLevel.level,
                        mCultureId,
                        countryId
                    )
                );
            } catch (Exception exception) {
                Analytics.crashlyticsLog("Failed to log LevelUpController parameters.");
            }

            // Without the dialog, nothing else would ever attach these listeners, so they are
            // attached here to keep the screen usable.
            mContinue.setOnClickListener(this);
            mShare.setOnClickListener(this);
            FirebaseCrashlytics.getInstance().recordException(e);
            Analytics.crashlyticsLog("Failed to inflate stub_dialog_level_up due to OOM");
            try {
                Analytics.crashlyticsLog("Current level: " + mCurrentLevel.level);
                Analytics.crashlyticsLog("Cat ID: " + mCategoryList.getCategoryIdForLevel(
                        mCurrentLevel.level,
                        mCultureId,
                        countryId
                        ));
                Analytics.crashlyticsLog("Cat Name:  " + mCategoryList.getCategoryName(
                        mCategoryList.getCategoryIdForLevel(
                                mCurrentLevel.level,
                                mCultureId,
                                countryId
                        ))
                );
                Analytics.crashlyticsLog("CultureId:  " + mCultureId);
                Analytics.crashlyticsLog("Next Cat Level:  " + mCategoryList.getNextLevelWithCategory(
                        mCurrentLevel.level,
                        mCultureId,
                        countryId
                    )
                );
            } catch (Exception exception) {
                Analytics.crashlyticsLog("Failed to log LevelUpController parameters.");
            }
        }
    }

    /**
     * closeLevelUpDialog
     */
    public void closeLevelUpDialog() {
        // Clears the flag first so onBackPressed stops forwarding to the closed dialog.
        levelUpShowing = false;
        mContinue.setOnClickListener(this);
        mShare.setOnClickListener(this);


        // The header shows the previous level until now; this animation swaps it to the current
        // level.
        animateLevelTransition(mCurrentLevel.level);

        // The report-word banner appears only after the first round's level-up dialog closes.
        if (currentRoundNum == 1) {
            mRoundResultViews.showReportWordBanner();
        }
    }

    /*
     * Events
     */
    /**
     * onCategoryListResult
     * @param event
     */
    @Subscribe
    public void onCategoryListResult(CategoryList.Event event) {

        // Three-step loader: an empty list triggers a load, whose result comes back through this
        // method as LOADED; any status not listed, such as a load in progress, is ignored.
        switch (event.getStatus()) {
            case EMPTY:
                mCategoryList.load();
                break;

            case LOADED:
                // The themes are checked only after categories are in, and init runs only after
                // themes are in, so both are present for the level-up lookups.
                mCategoryThemes.postEvent();
                break;

            // The previous retry dialog is dismissed before the new one replaces the field, so
            // only one stays open; retry reloads the list, cancel returns to the matches list.
            case ERROR:
                dismissDialog();
                dialog = DialogHelper.createOkCancelDialog(
                        mActivity,
                        mActivity.getString(R.string.matchsend_error_title),
                        mActivity.getString(R.string.error_connection_failed),
                        mActivity.getString(R.string.error_dialog_retry),
                        mActivity.getString(R.string.error_dialog_cancel),
                        new RetryCategoryHandler(this),
                        new FinishActivityHandler(this)
                );
                break;
        }
    }

    /**
     * onCategoryThemesResult
     * @param event
     */
    @Subscribe
    public void onCategoryThemesResult(CategoryThemes.Event event) {

        // Same empty/loaded/error handling as onCategoryListResult, one step further down the
        // chain; LOADED starts init.
        switch (event.getStatus()) {
            case EMPTY:
                mCategoryThemes.load();
                break;

            case LOADED:
                init();
                break;

            case ERROR:
                dismissDialog();
                dialog = DialogHelper.createOkCancelDialog(
                        mActivity,
                        mActivity.getString(R.string.matchsend_error_title),
                        mActivity.getString(R.string.error_connection_failed),
                        mActivity.getString(R.string.error_dialog_retry),
                        mActivity.getString(R.string.error_dialog_cancel),
                        new RetryCategoryThemesHandler(this),
                        new FinishActivityHandler(this)
                );

                Analytics.crashlyticsLog("[LEVELUP] Failed to load Themes.");
                break;
        }
    }

    /**
     * onMatchSendResult
     * @param event
     */
    @Subscribe
    public void onMatchSendResult(MatchPlay.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                // A LOADED event before init is ignored; after init, any open retry dialog is
                // closed and the result is built.
                if (mHasInit) {
                    dismissDialog();
                    build();
                }
                break;

            case ERROR:
                // Once a response has been built, a later error event is not shown.
                if (mSendResponse != null) {
                    return;
                }
                dismissDialog();

                dialog = DialogHelper.createOkCancelDialog(
                        mActivity,
                        mActivity.getString(R.string.matchsend_error_title),
                        mActivity.getString(R.string.error_connection_failed),
                        mActivity.getString(R.string.error_dialog_retry),
                        mActivity.getString(R.string.error_dialog_cancel),
                        new RetryMatchPlayHandler(this),
                        new FinishActivityHandler(this)
                );
                break;
        }
    }

    /**
     * answerAnalytics
     * @param recordJson
     */
    void answerAnalytics(MatchList.RecordJson recordJson) {
        // Sends per-category answer analytics for the current user's five answers from the round
        // results.
        CCLog.logInfo("[RoundResultController] answerAnalytics");
        String letter = String.valueOf(recordJson.round.letter);
        String categoryId;
        MatchList.AnswerJson answer;
        String currentUserId = Session.getInstance().getActiveUser().getUserId();

        // roundResults holds one player's answers at 0 to 4 and the other's at 5 to 9: if the
        // current user is the stop user named on entry 0 it reads 0 to 4, otherwise 5 to 9, so the
        // array needs at least ten entries in that case.
        int answerStartIndex = 0;
        int answerEndIndex;
        if( !(currentUserId).equalsIgnoreCase(recordJson.round.roundResults[0].stopUserId) ) {
            answerStartIndex = 5;
        }
        answerEndIndex = answerStartIndex + 5;

        for (int i = answerStartIndex; i < answerEndIndex; i++) {
            answer = recordJson.round.roundResults[i];
            categoryId = answer.categoryId;
            Analytics.logAnsweredCategory(categoryId, letter);
            // Spaces are stripped before the empty check, so "  " counts as blank rather than
            // wrong.
            if ((answer.text != null) && (!answer.text.replaceAll(" ", "").equals(""))) {
                // Points map 0 to wrong, 0.5 to half and 1 to correct; a non-blank answer with any
                // other score gets only the answered-category event.
                if (answer.points == 0F) {
                    Analytics.logAnsweredCategoryWrong(categoryId, letter);
                } else if (answer.points == 0.5F) {
                    Analytics.logAnsweredCategoryHalf(categoryId, letter);
                } else if (answer.points == 1F) {
                    Analytics.logAnsweredCategoryCorrect(categoryId, letter);
                }
            } else {
                Analytics.logAnsweredCategoryBlank(categoryId, letter);
            }
        }
    }

    /**
     * onGetRoundResult
     * @param event
     */
    @Subscribe
    public void onGetRoundResult(GetRound.Event event) {

        switch (event.getStatus()) {
            case LOADED:
                // Only the first record of the response is used, and only the LOADED status is
                // handled here.
                MatchList.RecordJson record = mGetRound.getResponse().records[0];
                mCultureId = record.cultureId;
                mPreviousLevel = record.round.previousLevel;
                mCurrentLevel = record.round.currentLevel;

                // Achievements are evaluated only for status 1, and only when the helper exists
                // and the session is signed in to Google.
                if(record.status == 1) {
                    if (mGoogleSessionHelper != null && Session.getInstance().isGoogleSignedIn()) {
                        AchievementsManager.getInstance().evaluateMatch(
                                record,
                                mGoogleSessionHelper.getAchievementsClient()
                        );
                    }
                }
                currentRoundNum = record.round.roundNumber;
                currentRound = record.round;
                mRoundResultViews.showResult(
                        record,
                        mPersistenceMethod.loadBoolean(
                                SharedPreferencesKeys.getHasRevealdAnswersKey(
                                        record.round.roundId
                                )
                        )
                );
                // Same display steps as the new-game branch of build, followed by the rare-answer
                // check that leads to the XP animation.
                showSuggestionsButtonIfNeeded(record);
                checkRare(record.round.roundResults);
                break;
        }
    }

    /**
     * onMatchRemoveEvent
     * @param event
     */
    @Subscribe
    public void onMatchRemoveEvent(MatchRemove.Event event) {
        // Confirming this dialog sends the user back to the matches list.
        if (event.getStatus() == Model.Status.LOADED) {
            // Invite removed
            DialogHelper.createOkDialog(
                    mActivity,
                    mActivity.getString(R.string.matchremove_error_title),
                    mActivity.getString(R.string.matchremove_error_message),
                    mActivity.getString(R.string.matchremove_error_button),
                    new FinishActivityHandler(this)
            );
        }
    }

    /**
     * onMatchReportWord
     * @param event
     */
    @Subscribe
    public void onMatchReportWord(MatchReportWord.Event event) {
        // Confirms a word report with a plain OK dialog; a null handler means no action follows
        // the tap.
        if (event.getStatus() == Model.Status.LOADED) {
            DialogHelper.createOkDialog(
                    mActivity,
                    mActivity.getString(R.string.reportword_response_alert_title),
                    mActivity.getString(R.string.reportword_response_alert_message),
                    mActivity.getString(R.string.ok_button),
                    null
            );
        }
    }

    /*
     * Interface: View.OnClickListener
     */

    @Override
    public void onClick(View view) {
        // Plays the click sound before the branches, so every tap routed here makes a sound, even
        // on a view that matches neither button.
        SoundManager.getInstance()
                .playButtonClick();

        if (view.equals(mContinue)) {
            // A skip is logged only if the reveal button was shown and never tapped.
            if (revealAnswersShown && revealAnswersClicked == false) {
                Analytics.logEvent(AnalyticsEvent.plcmt_answer_skip);
            }

            // Stores the built response's first record in GameState so shouldGoNextRound and the
            // next screen read the latest status.
            if (null != mSendResponse) {
                GameState.setMatchRecord(mSendResponse.records[0]);
            }

            // isEndOfMatch is the negation of shouldGoNextRound, so it is true for any status
            // other than 1, 5 or 6, including no stored record.
            boolean isEndOfMatch = !shouldGoNextRound();
            // Defaults to true, so the guide balloon shows the first time this case is met; the
            // flag is cleared only when its OK is tapped.
            boolean isFirstContinue = mPersistenceMethod.loadBoolean("guided_first_continue", true);

            if (isEndOfMatch && isFirstContinue) {
                guideWidget.show(null);
                guideWidget.showBallonWithOk(
                        mActivity.getString(
                                R.string.guide_tour_first_continue,
                                currentMatch.opponentName), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The flag is saved before continuing, so the balloon never shows
                                // again once acknowledged.
                                mPersistenceMethod.saveBoolean("guided_first_continue", false);
                                onContinueClick();
                            }
                        }
                );
            }
            else {
                onContinueClick();
            }

        } else if (view.equals(mShare)) {
            // Captures the whole window's root view as a bitmap and passes it to SocialUtil's
            // share call.
            Bitmap scroenshot = ImageUtil.getViewBitmap(mActivity.getWindow().getDecorView().getRootView());
            SocialUtil.shareMatchToInstagram(mActivity, scroenshot);

        }
    }

    /**
     * Returns true only when the stored match record exists and its status is 5, 6 or 1; a missing
     * record gives false.
     */
    boolean shouldGoNextRound() {
        boolean isEndGame = false;
        if (GameState.getMatchRecord() != null) {
            if (
                GameState.getMatchRecord().status == 5 ||
                GameState.getMatchRecord().status == 6 ||
                GameState.getMatchRecord().status == 1
            ) {
                isEndGame = true;
            }
        }

        return isEndGame;
    }

    /**
     * A true shouldGoNextRound opens MatchResultActivity with a slide to the left; false clears
     * the cached match list and returns to MatchesActivity with the reverse slide.
     */
    private void onContinueClick() {
        if (shouldGoNextRound()) {
            Analytics.logEvent(AnalyticsEvent.Continue);

            // A push-notification match id received by this screen is forwarded so the next screen
            // receives it too.
            String matchId = mActivity.getIntent().getStringExtra("pushMatchId");
            Intent intent = new Intent(
                    mActivity,
                    MatchResultActivity.class
            );
            if (matchId != null) {
                intent.putExtra("pushMatchId",matchId);
            }
            safedk_RoundResultActivity_startActivity(mActivity, intent);
            mActivity
                    .overridePendingTransition(
                            R.anim.transition_slide_in_right,
                            R.anim.transition_slide_out_left
                    );
        } else {
            Analytics.logEvent(AnalyticsEvent.Back_Home);
            Analytics.logOneTimeEvent(AnalyticsEvent.First_Back_To_Home);
            // Clearing the list content before going home keeps the matches screen from showing
            // stale entries.
            mMatchList.clearContent();

            Intent intent = new Intent(
                    mActivity,
                    MatchesActivity.class
            );
            safedk_RoundResultActivity_startActivity(mActivity, intent);
            mActivity.overridePendingTransition(
                    R.anim.transition_slide_in_left,
                    R.anim.transition_slide_out_right
            );
        }

        // Both branches finish this activity, so the result screen is not left on the back stack.
        mActivity.finish();
    }

    /**
     * showResult
     * @param recordJson
     */
    private void showResult(MatchList.RecordJson recordJson) {

        // Any missing piece, including no match record in GameState, shows an error dialog whose
        // button returns to the matches list instead of showing a partial result.
        if(null == recordJson ||
                null == recordJson.round ||
                null == recordJson.round.roundOutcome ||
                null == GameState.getMatchRecord()) {

            DialogHelper.createOkDialog(
                    mActivity,
                    mActivity.getString(R.string.googlematch_error_title),
                    mActivity.getString(R.string.googlematch_error_message),
                    mActivity.getString(R.string.googlematch_error_button),
                    new FinishActivityHandler(this)
            );
        } else {
            currentRoundNum = recordJson.round.roundNumber;
            currentRound = recordJson.round;
            mRoundResultViews.showResult(
                    recordJson,
                    mPersistenceMethod.loadBoolean(
                            SharedPreferencesKeys.getHasRevealdAnswersKey(
                                    recordJson.round.roundId
                            )
                    )
            );
            showSuggestionsButtonIfNeeded(recordJson);
        }
    }

    /**
     * build
     */
    private void build()
    {
        // The injected model is null only if injection did not happen; then nothing is built.
        if (null == mMatchPlay) {
            return;
        }

        // Only records[0] is used from here on; it must exist.
        mSendResponse = mMatchPlay.getResponse();
        mCultureId = mSendResponse.records[0].cultureId;
        // Reorders the record's answers to match the category ids kept in GameState before they
        // are displayed or analysed.
        MatchList.orderAnswers(
                GameState.getCategoryIds(),
                mSendResponse.records[0]
        );
        MatchList.RecordJson recordJson =
                mSendResponse.records[0];

        // Signed-in sessions call shouldEvaluateMatch here; the full evaluation with the
        // achievements client happens in the non-new-game branch below.
        if (
            Session.getInstance().isGoogleSignedIn() &&
            mGoogleSessionHelper.isSignedIn()
        ) {
            AchievementsManager.getInstance().shouldEvaluateMatch(recordJson);
        }

        mPreviousLevel = mSendResponse.records[0].round.previousLevel;
        mCurrentLevel = mSendResponse.records[0].round.currentLevel;

        // Runs at most once per controller because the flag is cleared right after.
        if (shouldSendAnswerAnalytics) {
            answerAnalytics(mSendResponse.records[0]);
            shouldSendAnswerAnalytics = false;
        }
        // A new game has no stored record yet, so the response becomes the match record before it
        // is shown.
        if (GameState.isNewGame()) {
            GameState.setMatchRecord(mSendResponse.records[0]);
            currentMatch = GameState.getMatchRecord();
            Analytics.logEvent(AnalyticsEvent.View_Individual_Results);
            // A social or Facebook match unlocks the played-with-friend achievement when Google is
            // available.
            if ((GameState.isSocialMatch() || GameState.isFacebookMatch()) && mGoogleSessionHelper != null
                    && Session.getInstance().isGoogleSignedIn()) {
                AchievementsManager.getInstance().playedWithFriend(mGoogleSessionHelper.getAchievementsClient());
            }

            currentRoundNum = mSendResponse.records[0].round.roundNumber;
            currentRound = mSendResponse.records[0].round;
            mRoundResultViews.showResult(
                    mSendResponse.records[0],
                    mPersistenceMethod.loadBoolean(
                            SharedPreferencesKeys.getHasRevealdAnswersKey(
                                    mSendResponse.records[0].round.roundId
                            )
                    )
            );
            showSuggestionsButtonIfNeeded(mSendResponse.records[0]);
            checkRare(mSendResponse.records[0].round.roundResults);
        } else {
            Analytics.logEvent(AnalyticsEvent.View_Complete_Results);
            // For an existing match, statuses -2, -1, 1 and 6 trigger achievement evaluation; the
            // record is then shown through showResult, which checks it for missing parts.
            if(((recordJson.status == -2) ||
                (recordJson.status == -1) ||
                (recordJson.status == 1) ||
                (recordJson.status == 6))
                    &&
                    Session.getInstance().isGoogleSignedIn() &&
                    mGoogleSessionHelper != null
                  ) {
                AchievementsManager.getInstance().evaluateMatch(recordJson, mGoogleSessionHelper.getAchievementsClient());
            }

            showResult(mSendResponse.records[0]);
            checkRare(mSendResponse.records[0].round.roundResults);
        }
    }

    /**
     * checkRare
     * @param roundResults
     */
    private void checkRare(MatchList.AnswerJson[] roundResults) {

        // The rare-answer notice appears at most once per install: the stored flag is set the
        // first time any answer is marked rare.
        if (!mPersistenceMethod.loadBoolean("rare_warning")) {
            for (int i = 0; i < roundResults.length; i++) {
                // The flag is saved before the stubs are inflated, so an out-of-memory failure
                // below still prevents a second attempt.
                if (roundResults[i].rare) {
                    mPersistenceMethod.saveBoolean("rare_warning", true);

                    // A ViewStub is replaced by its layout once inflated, so this check also skips
                    // inflation if the stub is already gone.
                    if (mActivity.findViewById(R.id.stub_rare) != null) {
                        try {
                            ((ViewStub) mActivity.findViewById(R.id.stub_rare)).inflate();
                        } catch (OutOfMemoryError e) {
                            Analytics.crashlyticsLog("Could not inflate stub_rare due to OOM");
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Analytics.crashlyticsLog("Failed to inflate stub_rare due to OOM");
                        }
                        try {
                            ((ViewStub) mActivity.findViewById(R.id.stub_rare_logo_dialog_background)).inflate();
                        } catch (OutOfMemoryError e) {
                            Analytics.crashlyticsLog("Could not inflate stub_rare_logo_dialog_background due to OOM");
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Analytics.crashlyticsLog("Failed to inflate stub_rare_logo_dialog_background due to OOM");
                        }
                    }

                    // A no-op listener makes the overlay consume taps so they do not reach the
                    // views behind it.
                    if (mActivity.findViewById(R.id.rare) != null) {
                        mActivity.findViewById(R.id.rare).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //this is here to block clicks from passing through the bg
                            }
                        });
                    }
                    if (mActivity.findViewById(R.id.rare_ok) != null) {
                        mActivity.findViewById(R.id.rare_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing the notice hides the overlay and only then starts the
                                // level and XP animation.
                                mActivity.findViewById(R.id.rare).setVisibility(View.GONE);
                                showLevelAndXp();
                            }
                        });
                    }

                    // Returning here defers showLevelAndXp until rare_ok is tapped; without the
                    // rare notice it runs at once below.
                    return;
                }
            }
        }

        showLevelAndXp();
    }

    /*
     * Lifecycle
     */
    public void onPause() {
        // Events are not delivered while paused; onResume uses mWasPaused to restart the flow when
        // loading was still in progress.
        mWasPaused = true;
        EventBus.getInstance()
                .unregister(this);
    }

    public void onResume()
    {
        // The bus is registered only between resume and pause. Events posted while paused are
        // missed, so the chain restarts if loading has not finished when the screen comes back.
        // The first resume leaves the start to the one-shot layout listener.
        closeKeyboard();
        EventBus.getInstance()
                .register(this);

        if (mWasPaused && mActivity.findViewById(R.id.round_result_loading).getVisibility() == View.VISIBLE) {
            checkGoogleSignIn();
        }
    }

    public void onDestroy()
    {
        // Releases the view helper and drops the Google session helper reference with the
        // activity.
        mRoundResultViews.onDestroy();
        mGoogleSessionHelper = null;
    }

    /**
     * Called from the reward handler once a rewarded video is claimed.
     */
    protected void onVideoRewarded() {
        mRoundResultViews.setSuggestionActivated(true);
    }

    public boolean onBackPressed()
    {

        // With the level-up dialog open the press goes to its controller; on the home flag set by
        // the views it returns to the matches list; otherwise nothing happens here.
        if (levelUpShowing) {
            levelUpController.onBackPressed();
        } else if (mRoundResultViews.isGoBackToHome) {
            finishActivity();
        }
        // Returns false in every branch.
        return false;
    }

    /**
     * Dismisses the retry dialog, then reloads after 100 ms on the main thread; the status check
     * means a load already in progress is not started twice.
     */
    public void retryMatchPlay()
    {
        dismissDialog();

        Handler retrMatchHandle	= new Handler(Looper.getMainLooper());

        retrMatchHandle.postDelayed(() -> {
            if (mMatchPlay.getCurrentStatus() != Model.Status.LOADING) {
                mMatchPlay.load();
            }
        }, 100);
    }

    /**
     * Retry for the category step; the reload result comes back through onCategoryListResult.
     */
    public void retryCategoryPlay()
    {
        dismissDialog();
        mCategoryList.load();
    }

    /**
     * Retry for the themes step; the reload result comes back through onCategoryThemesResult.
     */
    public void retryCategoryThemesPlay()
    {
        dismissDialog();
        mCategoryThemes.load();
    }

    /**
     * dismiss the current dialog
     */
    private void dismissDialog() {
        // Nulling the field after dismissal makes a second call a no-op.
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Opens the matches list and closes this screen; this is the target of every
     * FinishActivityHandler.
     */
    void finishActivity() {
        Intent intent = new Intent(
                mActivity,
                MatchesActivity.class
        );
        safedk_RoundResultActivity_startActivity(mActivity, intent);
        mActivity.finish();
    }

    /**
     * Marks the reveal button as used so continue does not log a skip, hides the button at once
     * and starts the rewarded video 200 ms later.
     */
    @Override
    public void onSuggestedAnswersClick() {
        revealAnswersClicked = true;
        Analytics.logEvent(AnalyticsEvent.plcmt_answer_show);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                rewardedVideoManager.show();
            }
        }, 200);

        mRoundResultViews.hideResponseSuggestionsButton();
    }

    /**
     * Writes a debug line through the imported Logger and then starts the activity; a null intent
     * returns without starting anything.
     */
    public static void safedk_RoundResultActivity_startActivity(
            RoundResultActivity activity,
            Intent intent
    ) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanrolix/stop/activity/roundresult/RoundResultActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /*
     * Handler
     */
    private static class RetryMatchPlayHandler extends Handler
    {
        /**
         * Dialog handlers hold the controller weakly, so a pending dialog does not keep it or its
         * activity alive; if it has been collected the tap does nothing.
         */
        private WeakReference<RoundResultController> mController;

        public RetryMatchPlayHandler(RoundResultController controller)
        {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message message)
        {
            if (mController.get() != null) {
                mController.get()
                           .retryMatchPlay();
            }
        }
    }

    /**
     * Retry button handler for the themes error dialog.
     */
    private static class RetryCategoryThemesHandler extends Handler
    {
        private WeakReference<RoundResultController> mController;

        public RetryCategoryThemesHandler(RoundResultController controller)
        {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message message)
        {
            if (mController.get() != null) {
                mController.get()
                        .retryCategoryThemesPlay();
            }
        }
    }

    /**
     * Retry button handler for the category list error dialog.
     */
    private static class RetryCategoryHandler extends Handler
    {
        private WeakReference<RoundResultController> mController;

        public RetryCategoryHandler(RoundResultController controller)
        {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message message)
        {
            if (mController.get() != null) {
                mController.get()
                        .retryCategoryPlay();
            }
        }
    }

    /**
     * Cancel or OK handler for the error dialogs; it opens the matches list and finishes.
     */
    private static class FinishActivityHandler extends Handler
    {
        private WeakReference<RoundResultController> mController;

        public FinishActivityHandler(RoundResultController controller)
        {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message message)
        {
            if (mController.get() != null) {
                mController.get()
                        .finishActivity();
            }
        }
    }

    /**
     * Receives the Google sign-in result and forwards success or error to the controller if it
     * still exists.
     */
    private static class GoogleSessionSignInHandler extends CCSimpleHandler
    {
        private WeakReference<RoundResultController> mController;

        public GoogleSessionSignInHandler(RoundResultController controller)
        {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void onSuccess(Object result)
        {
            if (mController.get() != null) {
                mController.get()
                        .onGoogleSignedIn();
            }
        }

        @Override
        public void onError(Object error)
        {
            if (mController.get() != null) {
                mController.get()
                        .onGoogleSignInError();
            }
        }
    }

    /**
     * Forwards a result from the Google session to the controller, casting a success result to a
     * match record.
     */
    private static class GoogleSessionShowResultHandler extends CCSimpleHandler
    {
        private WeakReference<RoundResultController> mController;

        public GoogleSessionShowResultHandler(RoundResultController controller)
        {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void onSuccess(Object result)
        {
            if (mController.get() != null) {
                mController.get()
                        .googleSessionShowResultHandlerSuccessCallback(
                                ((MatchList.RecordJson) result)
                        );
            }
        }

        @Override
        public void onError(Object error)
        {
            if (mController.get() != null) {
                mController.get()
                        .googleSessionShowResultHandlerErrorCallback(error);
            }
        }
    }

    private static class GoogleSessionErrorDialogHandler extends Handler
    {
        private WeakReference<RoundResultController> mController;
        private WeakReference<Object> mError;

        public GoogleSessionErrorDialogHandler(
                RoundResultController controller,
                Object error
        ) {
            mController = new WeakReference<>(controller);
            // The error is held weakly as well; if it has been collected the dialog tap does
            // nothing, even with the controller alive.
            mError = new WeakReference<>(error);
        }

        @Override
        public void handleMessage(Message message) {
            if (mController.get() != null && mError.get() != null) {
                mController.get()
                        .googleSessionErrorDialogHandlerCallback(mError.get());
            }

        }
    }

    /**
     * The guide flags default to true, so each "first time" guide shows until its matching setter
     * stores false.
     */
    @Override
    public boolean isFirstHalfAnswer() {
        return mPersistenceMethod.loadBoolean("guided_first_half_answer", true);
    }

    @Override
    public void setFirstHalfAnswerSeen() {
        mPersistenceMethod.saveBoolean("guided_first_half_answer", false);
    }

    @Override
    public boolean isFirstCorrectAnswer() {
        return mPersistenceMethod.loadBoolean("guided_first_correct_answer", true);
    }

    @Override
    public boolean isFirstWrongAnswer() {
        return mPersistenceMethod.loadBoolean("guided_first_wrong_answer", true);
    }

    @Override
    public void setFirstWrongAnswerSeen() {
        mPersistenceMethod.saveBoolean("guided_first_wrong_answer", false);
    }

    @Override
    public void setFirstCorrectAnswerSeen() {
        mPersistenceMethod.saveBoolean("guided_first_correct_answer", false);
    }

    /**
     * Sizes the header for notches: the background's height becomes the top safe inset plus the
     * header bar height, so a top inset of 80 px and a 56 px bar give 136 px, and the main holder
     * is padded down by the same inset.
     */
    public void onWindowFocusChanged(boolean hasFocus)
    {
        NotchSafeArea.getSafeArea(
                mActivity,
                (top, bottom, cutout, safeArea) -> {
                    View view = mActivity.findViewById(R.id.ivBackground);
                    int defaultHeight =
                            mActivity.getResources().getDimensionPixelSize(
                                R.dimen.header_level_bar_height
                            );

                    ViewGroup.MarginLayoutParams params =
                            (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // The layout params are cast to MarginLayoutParams, so the background's parent
                    // must supply that type.
                    params.height = top + defaultHeight;
                    view.setLayoutParams(params);
                    mActivity.findViewById(R.id.round_result_main_holder)
                            .setPadding(0, top, 0, 0);
                }
        );
    }
}
