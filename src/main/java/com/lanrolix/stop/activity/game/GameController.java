/*
 * Runs one round of the word game screen: it waits on the event bus for the category list, builds
 * five answer fields, a drag-to-stop control and a timer, then sends the answers and opens the
 * next screen. Control flows from the constructor through mCategoryList.postEvent and
 * onCategoryListResult into init. Timer ticks arrive as Messages on the main looper and go through
 * handleMessage into tickTimeCallback. A round ends by countdown, by an opponent stop or by the
 * player's drag, and every path meets in endMatch and then sendMatchResult. State is shared with
 * the static GameState and Session, and persisted boolean flags decide whether each one-time guide
 * balloon appears, with the timer paused while some of them show.
 */
package com.lanrolix.stop.activity.game;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.matchextratime.MatchExtraTimeActivity;
import com.lanrolix.stop.activity.roundresult.RoundResultActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.googleapi.GoogleSessionHelper;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.HintsList;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.MatchPlay;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.widget.GuideWidget;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.safedk.android.utils.Logger;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Acts as the timer Handler's callback, so every timer message lands in handleMessage. It is also
 * the touch listener of the one-word tooltip, where any touch starts the fade-out.
 */
public class GameController implements Handler.Callback, View.OnTouchListener {
    /**
     * Threshold compared with mGameTimer.getElapsedTime() in tickTimeCallback; a red stop control
     * stays disabled until the elapsed time exceeds 5.
     */
    private static final int SECONDS_TO_ACTIVATE_STOP_BUTTON = 5;

    /**
     * Message.what codes read by tickTimeCallback: 0 and 3 refresh the clock label, and 3 also
     * plays the time-over sound once. 1 ends the round with the opponent stop splash, and 2 ends
     * it at once.
     */
    public static final int TIMESTATUS_TIMEPASSED = 0;
    public static final int TIMESTATUS_OPPONENTSTOPPED = 1;
    public static final int TIMESTATUS_COUNTDOWNENDED = 2;
    public static final int TIMESTATUS_ALMOST_TIME_UP = 3;


    /**
     * Kind of stop control chosen in init: blue for zen games, green when answering a round still
     * open in an existing match, red otherwise. Red starts disabled and also drives the round
     * counters, the first-stop guide and the isStartingRound extra.
     */
    public static final int VERSION_RED = 0;
    public static final int VERSION_GREEN = 1;
    public static final int VERSION_BLUE = 2;

    /**
     * Full-screen view whose empty click listener makes it clickable, so while it is visible it
     * absorbs taps aimed at the answer fields; blockFields and unblockFields toggle it.
     */
    private View touchBlocker;

    private final GameActivity mActivity;

    View mainView;
    private GuideWidget guideWidget;

    private ViewGroup slider;

    private FrameLayout mOneWordTooltip;
    private ViewPropertyAnimator mOneWordTooltipAnimator;
    /**
     * True only while the fade-out started by hideOneWordTooltip is running; the delayed hide
     * runnable checks it before starting another fade.
     */
    public boolean mOneWordTooltipHiding;

    /**
     * didPlayerStop is set only by dragTriggered and sends the player to the extra-time screen.
     * mGameEnded, set by timeUp and endMatch, makes timeUp return early. areCategoriesLoaded lets
     * init build the board at most once after a successful load.
     */
    private boolean didPlayerStop;
    private boolean mGameEnded;
    private boolean areCategoriesLoaded;

    /**
     * Field that is currently expanded; openField contracts it before expanding another, and
     * closeKeyboard takes its window token.
     */
    private AnswerField mCurrentField;
    private AnswerField[] mFields;
    private EndgameDrag mEndgameDrag;
    private GameTimer mGameTimer;

    private TextView mLetterLabel;
    private TextView mCoins;
    private TextView mTimeLabel;
    /**
     * Parallel arrays indexed like mFields (category name, one-word flag, id, hint text and hint
     * product id); init reads five entries from each.
     */
    private String[] mCategoryNames;
    private boolean[] mOneWordFlags;
    private String[] mCategoryIds;
    private String[] mHints;
    /**
     * Hints bought per product id during this screen only; ids with no purchase read as 0 through
     * getBoughtHintCounter.
     */
    private HashMap<String, Integer> mBoughtHintsCounter = new HashMap<>();
    private String[] mHintsProductIds;

    /**
     * Round letter, the start value given to GameTimer outside zen, and the VERSION_ code of the
     * stop control.
     */
    private char mLetter;
    private long mStartTime;
    private int buttonType;

    /**
     * These are filled by Injector.mComponent.inject(this) in the constructor, so they are null
     * before that call.
     */
    @Inject
    IPersistenceMethod mPersistenceMethod;

    @Inject
    public MatchPlay mMatchPlay;
    @Inject
    CategoryList mCategoryList;
    @Inject
    HintsList mHintsList;
    @Inject
    ShopList mShopList;


    /**
     * hasStartedPlayingTimeOver keeps the time-over sound to one play per round.
     * hasActivatedStopButton makes the enable step in tickTimeCallback run only once.
     */
    private boolean startingNewActivity = false;
    private boolean hasStartedPlayingTimeOver = false;
    private boolean hasActivatedStopButton = false;

    /**
     * Posts updateDrag after layout or keyboard changes; onDestroy removes and nulls both, so they
     * must not be used after that.
     */
    private Handler updateDragHandler;
    private Runnable updateDragRunnable;

    // Workaround for gtaxlwifixx devices: the game area height is re-applied after a delay
    private Handler updateGameareaSizeHandler;
    /**
     * Non-null only when the product check in the constructor scheduled the delayed resize;
     * onDestroy relies on that to decide whether to cancel it.
     */
    private Runnable updateGameareaSizeRunnable = null;

    /**
     * Main-looper handler that receives GameTimer messages and also runs the delayed tooltip hide.
     * It is created in init, so it is null until the board has been built.
     */
    private Handler mTimeHandler;
    private Runnable mOneWordTooltipRunnable;

    private final GoogleSessionHelper mGoogleSessionHelper;
    /**
     * Written by the GoogleSessionHandler callbacks and read only in endMatch, to report a
     * signed-in session that never connected.
     */
    public boolean hasConnectedGooglePlay;
    public boolean hasGooglePlayConnectionError;

    /**
     * Must run on the main thread after the activity's layout is set, because it looks up views
     * and creates Handlers on the current looper. The constructor only wires views and listeners
     * and asks the category list to post its state; the board itself is built later in init.
     */
    public GameController(GameActivity activity) {
        mActivity = activity;
        // Every later use of mPersistenceMethod, mCategoryList and the other injected fields
        // depends on this call running first.
        Injector.mComponent.inject(this);

        Analytics.crashlyticsLog("[GAME_STATE][GameController] created ");
        GameState.logGameState();

        final View stopGame = mActivity.findViewById(R.id.game_stop);
        final View fieldsHolder = mActivity.findViewById(R.id.fields_holder);
        touchBlocker = mActivity.findViewById(R.id.touch_blocker);
        touchBlocker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        areCategoriesLoaded = false;

        // Persists a flag for other screens; nothing in this class reads it back.
        mPersistenceMethod.saveBoolean("rewarded_lives_modal_should_show", true);

        // The helper reports through a weakly held handler, so once the controller is gone it no
        // longer receives the flags.
        mGoogleSessionHelper = new GoogleSessionHelper(activity, new GoogleSessionHandler(this));

        // INIT GAME ----------------------------------------------------------
        EventBus.getInstance().register(this);
        // Registers before postEvent below, so the posted category event reaches
        // onCategoryListResult; onResume registers again and onPause unregisters.
        View content = activity.findViewById(R.id.content);
        mainView = activity.findViewById(R.id.main);
        // Stays hidden until init shows it and fades it in, so an empty board is never visible
        // while the categories load.
        mainView.setVisibility(View.GONE);

        guideWidget = (GuideWidget) activity.findViewById(R.id.guideWidget);

        // 1-word category message
        mOneWordTooltip = (FrameLayout) activity.findViewById(R.id.one_word_tooltip);
        mOneWordTooltipHiding = false;
        // Any touch on the tooltip reaches onTouch, which starts the fade-out.
        mOneWordTooltip.setOnTouchListener(this);

        // Both handlers bind to the looper of the thread that runs the constructor.
        updateDragHandler = new Handler();
        updateGameareaSizeHandler = new Handler();
        updateDragRunnable = new Runnable() {
            @Override
            public void run() {
                updateDrag();
            }
        };

        // Scheduled two seconds after each showOneWordTooltip call; it hides the tooltip unless a
        // fade-out is already running.
        mOneWordTooltipRunnable = new Runnable() {
            @Override
            public void run() {
                if (!mOneWordTooltipHiding && !mOneWordTooltipHiding) {
                    hideOneWordTooltip();
                }
            }
        };


        Session.getInstance().setShouldShowUnlockedCategory(false);


        // Fix the game area to its current height so the drag controls keep a stable size
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // Replaces the layout's size rule with a fixed pixel value; if the view has not been
        // measured yet, getHeight returns 0.
        params.height = content.getHeight();
        content.setLayoutParams(params);

        // Build.PRODUCT is compared exactly. Only that product gets a second pass one second
        // later, which reads the height again after further layout.
        if (Build.PRODUCT.equals("gtaxlwifixx")) {
            try {
                updateGameareaSizeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        updateGameareaSize();
                    }
                };

                updateGameareaSizeHandler.postDelayed(updateGameareaSizeRunnable, 1000);
            } catch (Exception exception) {
                Analytics.crashlyticsLog("Crash trying to resize gamearea for gtaxlwifixx (posting delayed handler)");
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        // Initialize categoryList, this can be first for the activity or be from another screen after a retry
        mCategoryList.postEvent();

        //Notch/Cutouts support
        stopGame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered, so the safe area is checked after every layout
                // pass. The padding set here replaces all four paddings with the top inset alone,
                // and the margins likewise become bottom-only.
                NotchSafeArea.getSafeArea(activity, (topInset, bottomInset, topCutout, bottomCutout) -> {
                    // if the top cutout and 'Stop' button intersect, add top padding
                    if(NotchSafeArea.isIntersecting(stopGame, topCutout)) {
                        stopGame.setPadding(0, topInset, 0, 0);
                    }

                    // if the bottom cutout and 'Stop' button intersect, keep 'Stop' visible; add bottom margin
                    if(NotchSafeArea.isIntersecting(stopGame, bottomCutout)) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) stopGame.getLayoutParams();
                        params.setMargins(0,0,0, bottomInset);
                        stopGame.setLayoutParams(params);
                    }
                });
            }

        });

        //Notch/Cutouts support
        stopGame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Registered on stopGame's observer but acts on fieldsHolder, with the same
                // top-only padding and bottom-only margin rules as the listener above.
                NotchSafeArea.getSafeArea(activity, (topInset, bottomInset, topCutout, bottomCutout) -> {
                    // if the top cutout and grey holder intersect, add top padding
                    if(NotchSafeArea.isIntersecting(fieldsHolder, topCutout)) {
                        fieldsHolder.setPadding(0, topInset, 0, 0);
                    }

                    // if the bottom cutout and grey holder intersect, add bottom margin
                    if(NotchSafeArea.isIntersecting(fieldsHolder, bottomCutout)) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fieldsHolder.getLayoutParams();
                        params.setMargins(0,0,0, bottomInset);
                        fieldsHolder.setLayoutParams(params);
                    }
                });
            }
        });
    }

    // Re-applies the current game area height (gtaxlwifixx workaround)
    public void updateGameareaSize(){
        // Same pinning as in the constructor, run from the delayed runnable; any exception is
        // logged and recorded so the screen does not crash.
        try {
            View content = mActivity.findViewById(R.id.content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.height = content.getHeight();
            content.setLayoutParams(params);
        } catch (Exception exception ) {
            Analytics.crashlyticsLog("Crash trying to resize gamearea for gtaxlwifixx (actual resize)");
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch is not consumed; the tooltip only starts to fade.
        hideOneWordTooltip();
        return false;
    }

    /**
     * Reached after the constructor's postEvent, after refreshCategoryList and after a load
     * finishes. LOADED builds the board, and EMPTY starts a load whose result comes back here.
     * ERROR keeps the dialog in a field so retryCategories can dismiss it. Any other status is
     * ignored.
     */
    @Subscribe
    public void onCategoryListResult(CategoryList.Event event) {
        Analytics.crashlyticsLog("[GAME][CHECK_EARLY_DESTROY] OnCategoryListResult status " + event.getStatus());

        switch (event.getStatus()) {
            case LOADED:
                init();
                break;
            case EMPTY:
                // The category list is not loaded yet, request it
                mCategoryList.load();
                break;
            case ERROR:
                dialog = DialogHelper.createOkCancelDialog(mActivity,
                                                           mActivity.getString(R.string.matchsend_error_title),
                                                           mActivity.getString(R.string.error_connection_failed),
                                                           mActivity.getString(R.string.error_dialog_retry),
                                                           mActivity.getString(R.string.error_dialog_cancel),
                                                           new RetryCategoriesHandler(this),
                                                           new FinishActivityHandler(this));
                break;
            default:
                break;
        }
    }

    /**
     * Takes the round's categories from GameState. If any of the three arrays is null or empty, it
     * rebuilds them from the first five round results of the stored match record and writes ids,
     * names and hints back to GameState. It returns false, leaving areCategoriesLoaded false, when
     * the arrays are empty and there is no record or no round.
     */
    private boolean loadCategories() {
        mCategoryIds = GameState.getCategoryIds();
        mCategoryNames = GameState.getCategoryNames();
        mOneWordFlags = GameState.getCategoryOneWordFlags();

        // If categories array is null or empty recover them from MatchState here
        if ((mCategoryIds == null || mCategoryIds.length == 0) ||
            (mCategoryNames == null || mCategoryNames.length == 0) ||
            (mOneWordFlags == null || mOneWordFlags.length == 0)) {
            // This recovery path expects round.roundResults to hold at least five entries.
            MatchList.RecordJson recordJson = GameState.getMatchRecord();

            if (recordJson != null && recordJson.round != null) {
                // Get category ids from the round results
                String[] categoryIds = new String[5];
                for (int i = 0; i< categoryIds.length; i++) {
                    categoryIds[i] = recordJson.round.roundResults[i].categoryId;
                }

                GameState.setCategoryIds(categoryIds);
                mCategoryIds = GameState.getCategoryIds();

                // Get names categories here
                String[] categoryNames = new String[5];
                for (int i = 0; i< categoryNames.length; i++) {
                    // Names and one-word flags are looked up by id in the injected category list,
                    // which is LOADED when this runs on the path from onCategoryListResult.
                    categoryNames[i] = mCategoryList.getCategoryName(recordJson.round.roundResults[i].categoryId);
                }
                GameState.setCategoryNames(categoryNames);
                mCategoryNames = GameState.getCategoryNames();
                // Create flags from categories
                boolean[] flags = new boolean[5];
                for (int i = 0; i< flags.length; i++) {
                    flags[i] = mCategoryList.isCategoryOneWord(recordJson.round.roundResults[i].categoryId);
                }
                // Flags stay in the controller; unlike ids and names they are not written back to
                // GameState.
                mOneWordFlags = flags;
                // mark game as loaded to proceed with the init
                areCategoriesLoaded = true;

                // Must run before init reads GameState.getHints(), which happens right after this
                // method returns.
                GameState.setHintsFromRecordJson(recordJson.round.hints);
            }
        } else {
            // mark game as loaded to proceed with the init
            areCategoriesLoaded = true;
        }

        return areCategoriesLoaded;
    }
    /**
     * Error dialog from the ERROR branch, kept so retryCategories can dismiss it before reloading.
     */
    Dialog dialog;
    /**
     * Builds the board once the categories are available. The fade-in and the reset of hint
     * spending run on every call, but the build itself is guarded by areCategoriesLoaded, so a
     * repeated LOADED event after a successful build adds nothing. The order matters:
     * loadCategories runs before the hints are read, and the fields are created before the timer
     * starts.
     */
    public void init() {
        //Shows The view now when the categories have arrived and the activity actually inits
        mainView.setVisibility(View.VISIBLE);
        AlphaAnimation overviewAnimation = new AlphaAnimation(0, 1);
        overviewAnimation.setDuration(250);
        mainView.startAnimation(overviewAnimation);

        // Resets the total of coins spent on hints, which incrementBoughtHintsCounter overwrites
        // during this round.
        mPersistenceMethod.saveInt("rewarded_coins_count_spent_coins_on_hint", 0);

        if (!areCategoriesLoaded) {
            if (loadCategories()) {
                mStartTime = GameState.getStartTime();
                mLetter = GameState.getLetter();
                mHints = GameState.getHints();
                mHintsProductIds = GameState.getHintsProductIds();
                // Example: an existing match whose round is not completed gives green. The same
                // match with completedRound true, or any new game outside zen, gives red. A null
                // record or null round in a game that is not new also counts as green.
                if (GameState.isZen()) {
                    buttonType = VERSION_BLUE;
                } else if (!GameState.isNewGame() && ((GameState.getMatchRecord() == null) || (GameState.getMatchRecord().round == null) || !GameState.getMatchRecord().round.completedRound)) {
                    buttonType = VERSION_GREEN;
                } else {
                    buttonType = VERSION_RED;
                }
                slider = (ViewGroup)mActivity.findViewById(R.id.game_stop_slider);
                mEndgameDrag = new EndgameDrag(this,
                        slider,
                        mActivity.findViewById(R.id.game_stop_track),
                        mActivity.findViewById(R.id.drag_label),
                        buttonType);
                // Showing or hiding the system bars can shift the layout, so the drag control is
                // measured again half a second later.
                mActivity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if (mEndgameDrag != null) {
                            updateDragHandler.postDelayed(updateDragRunnable, 500);
                        }
                    }
                });

                // Red waits for tickTimeCallback to enable it once the elapsed time passes the
                // threshold; green and blue can be used from the start.
                if (buttonType == VERSION_RED) {
                    mEndgameDrag.disable();
                } else {
                    mEndgameDrag.enable();
                }
                mLetterLabel = (TextView)mActivity.findViewById(R.id.game_letter);
                mTimeLabel = (TextView)mActivity.findViewById(R.id.game_time);
                mCoins = (TextView)mActivity.findViewById(R.id.game_coins_text);
                // Shows the billing manager's balance at build time; incrementBoughtHintsCounter
                // refreshes it after each hint purchase.
                mCoins.setText(String.valueOf(StopBillingManager.getInstance().getCoinBalance()));
                mLetterLabel.setText(String.valueOf(mLetter));
                if (GameState.isZen()) {
                    mLetterLabel.setTextColor(mActivity.getResources().getColor(R.color.text_zenblue));
                    mActivity.findViewById(R.id.game_zen_badge).setVisibility(View.VISIBLE);
                }

                // Logged before the array reads below, which assume at least five entries in each
                // array, mHintsProductIds included.
                Analytics.crashlyticsLog("CategoryNames.length: " + mCategoryNames.length
                        + "\tmOneWordFlags.length: " + mOneWordFlags.length + "\tmHints: " + mHints.length);
                // Field i is paired with entry i of every category array and with holder
                // game_field_holder(i+1). endMatch uses the same order for answers and category
                // ids.
                mFields = new AnswerField[]{
                        new AnswerField(mActivity, 0, this, mCategoryNames[0], mOneWordFlags[0], mHints[0], mHintsProductIds[0]),
                        new AnswerField(mActivity, 1, this, mCategoryNames[1], mOneWordFlags[1], mHints[1], mHintsProductIds[1]),
                        new AnswerField(mActivity, 2, this, mCategoryNames[2], mOneWordFlags[2], mHints[2], mHintsProductIds[2]),
                        new AnswerField(mActivity, 3, this, mCategoryNames[3], mOneWordFlags[3], mHints[3], mHintsProductIds[3]),
                        new AnswerField(mActivity, 4, this, mCategoryNames[4], mOneWordFlags[4], mHints[4], mHintsProductIds[4])
                };
                ((ViewGroup)mActivity.findViewById(R.id.game_field_holder1)).addView(mFields[0]);
                ((ViewGroup)mActivity.findViewById(R.id.game_field_holder2)).addView(mFields[1]);
                ((ViewGroup)mActivity.findViewById(R.id.game_field_holder3)).addView(mFields[2]);
                ((ViewGroup)mActivity.findViewById(R.id.game_field_holder4)).addView(mFields[3]);
                ((ViewGroup)mActivity.findViewById(R.id.game_field_holder5)).addView(mFields[4]);

                // The timer posts its ticks here, and the main looper makes handleMessage run on
                // the main thread.
                mTimeHandler = new Handler(Looper.getMainLooper(), this);
                if (GameState.isZen()) {
                    // Zen passes 0 as the start value; other games pass the start time stored in
                    // GameState.
                    mGameTimer = new GameTimer(0, mTimeHandler);
                } else {
                    mGameTimer = new GameTimer(mStartTime, mTimeHandler);
                }

                // One-shot listener: it removes itself on the first layout pass and then schedules
                // a drag refresh.
                mActivity.findViewById(R.id.main).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mActivity.findViewById(R.id.main).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        updateDragHandler.postDelayed(updateDragRunnable, 100);
                    }
                });

                // The fields stay blocked until the timer starts, either right away or after the
                // first-game guide is dismissed.
                blockFields();

                // The flag defaults to true, so a fresh install sees the guide. Tapping OK saves
                // false, initialises the timer and unblocks the fields; until then the timer has
                // not been initialised.
                if (mPersistenceMethod.loadBoolean("guided_first_game", true)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeKeyboard();
                            guideWidget.show(null);
                            guideWidget.showBallonWithOk(mActivity.getString(R.string.guided_tour_first_game, String.valueOf(mLetter)), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openKeyboard();
                                    mPersistenceMethod.saveBoolean("guided_first_game", false);
                                    guideWidget.hide();
                                    mGameTimer.init();
                                    unblockFields();
                                }
                            });
                        }
                    }, 500);
                } else {
                    mGameTimer.init();
                    unblockFields();
                }

                // Set here synchronously, before the 500 ms guide runnable calls closeKeyboard,
                // which needs a current field for its window token.
                mCurrentField = mFields[0];

                // Refresh the drag control
                updateDragHandler.postDelayed(updateDragRunnable, 100);

                // Track Round Statistic for absolute Round
                if (buttonType == VERSION_RED) {
                    // Only red rounds are counted. One-time events fire at the 2nd, 3rd, 5th and
                    // 7th counted round; the fourth, for example, logs nothing.
                    Analytics.incrementRoundsPlayedCounter();
                    int absoluteRoundPlayedCounter = Analytics.getRoundsPlayedCounter();
                    switch (absoluteRoundPlayedCounter) {
                        case 2:
                            Analytics.logOneTimeEvent(AnalyticsEvent.Second_Round_Started);
                            break;
                        case 3:
                            Analytics.logOneTimeEvent(AnalyticsEvent.Third_Round_Started);
                            break;
                        case 5:
                            Analytics.logOneTimeEvent(AnalyticsEvent.Fifth_Round_Started);
                            break;
                        case 7:
                            Analytics.logOneTimeEvent(AnalyticsEvent.Seventh_Round_Started);
                            break;
                    }
                }

                // Log the first received round being started
                if (GameState.getMatchRecord() != null) {
                    if (GameState.getMatchRecord().round != null) {

                        // A received match record with status 1 triggers the first-received-round
                        // event.
                        if (GameState.getMatchRecord().status == 1) {
                            Analytics.logOneTimeEvent(AnalyticsEvent.First_RoundReceived_Started);
                        }
                    }
                }
            } else {
                // Shown when loadCategories cannot rebuild the arrays; its button finishes the
                // activity through FinishActivityHandler.
                DialogHelper.createOkDialog(mActivity,
                                            mActivity.getString(R.string.categorylist_error_title),
                                            mActivity.getString(R.string.categorylist_error_message),
                                            mActivity.getString(R.string.categorylist_error_button),
                                            new FinishActivityHandler(this));
            }
        }
    }

    void blockFields() {
        touchBlocker.setVisibility(View.VISIBLE);
    }

    void unblockFields() {
        touchBlocker.setVisibility(View.GONE);
    }

    /**
     * Handles a timer message. Example: with a red control, the first TIMEPASSED tick whose
     * elapsed time exceeds 5 enables the drag and refreshes it, and later ticks only update the
     * label. The time-over sound plays on the first ALMOST_TIME_UP tick that arrives while the app
     * is in the foreground; ticks that arrive in the background leave it for a later tick.
     */
    void tickTimeCallback(int timeStatus, String formatedTime) {
        switch (timeStatus) {
            case TIMESTATUS_TIMEPASSED:
            case TIMESTATUS_ALMOST_TIME_UP:
                if (timeStatus == GameController.TIMESTATUS_ALMOST_TIME_UP &&
                        StopApplication.appInForeground && !hasStartedPlayingTimeOver) {
                    hasStartedPlayingTimeOver = true;
                    SoundManager.getInstance().play(R.raw.time_over, null);
                }
                mTimeLabel.setText(formatedTime);
                if (!hasActivatedStopButton && mGameTimer.getElapsedTime() > SECONDS_TO_ACTIVATE_STOP_BUTTON) {
                    hasActivatedStopButton = true;
                    if (buttonType == VERSION_RED) {
                        mEndgameDrag.enable();
                    }
                    // Refresh the drag control
                    updateDragHandler.postDelayed(updateDragRunnable, 100);
                }
                break;
            case TIMESTATUS_OPPONENTSTOPPED:
                timeUp(true);
                break;
            case TIMESTATUS_COUNTDOWNENDED:
                timeUp(false);
                break;
        }
    }

    /**
     * Single exit for timer-driven ends. The mGameEnded guard turns any second call into a no-op,
     * and the drag and every field are disabled before either branch, so no more input arrives.
     */
    private void timeUp(boolean opponentStopped) {
        if (mGameEnded) {
            return;
        }
        mGameEnded = true;
        mEndgameDrag.disable();
        for (AnswerField field : mFields) {
            field.disable();
        }

        if (opponentStopped) {
            showStopAlert();
        } else {
            endMatch();
        }
    }

    /**
     * Shows the opponent-stop splash for five seconds, then ends the match. The first time (the
     * flag defaults to true), a guide balloon follows the splash and endMatch runs 100 ms after
     * the player taps OK. Otherwise an EndMatchHandler calls endMatch after 5000 ms.
     */
    private void showStopAlert() {
        Analytics.logEvent(AnalyticsEvent.View_Stop_Splash_2p);

        String opponentName = null;
        if (GameState.getMatchRecord() != null) {
            opponentName = GameState.getMatchRecord().opponentName;
        }

        if (mPersistenceMethod.loadBoolean("guided_first_stop_by_opponent", true)) {
            String time = mGameTimer.getFormattedTime();
            // Integer division by 1000: an opponent start time of 12500 gives 12, used as the
            // plural quantity and twice as a format argument.
            final long seconds = mGameTimer.getOpponentStartTime() / 1000;
            final String name = opponentName;
            new StopAlert(mActivity, time, opponentName)
                    .hideAfter(5000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeKeyboard();
                    guideWidget.show(null);
                    guideWidget.showBallonWithOk(mActivity.getResources().getQuantityString(R.plurals.guide_tour_first_stop_by_opponent, (int) seconds, name, String.valueOf(seconds), String.valueOf(seconds)), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            guideWidget.hide();
                            mPersistenceMethod.saveBoolean("guided_first_stop_by_opponent", false);
                            new EndMatchHandler(GameController.this).sendEmptyMessageDelayed(0, 100);
                        }
                    });
                }
            }, 5000);
        } else {
            new StopAlert(mActivity, mGameTimer.getFormattedTime(), opponentName)
                    .hideAfter(5000);
            new EndMatchHandler(this).sendEmptyMessageDelayed(0, 5000);
        }
    }

    /**
     * Builds the request from the five answers and category ids and passes it to sendMatchResult.
     * New games send null match and opponent ids along with the culture and mode from GameState.
     * Replies take the match id, opponent id, culture and mode from the stored record. Setting
     * mGameEnded makes any later timeUp call do nothing.
     */
    void endMatch() {
        mGameEnded = true;
        // Log google play connection state
        if (Session.getInstance().isGoogleSignedIn() && !hasConnectedGooglePlay) {
            // Signed in to Google but the session handler never reported success
            Analytics.crashlyticsLog("[GameController][endMatch] Session.getInstance().isGoogleSignedIn" + Session.getInstance().isGoogleSignedIn());
            Analytics.crashlyticsLog("[GameController][endMatch] hasConnectedGooglePlay" + hasConnectedGooglePlay);
            Analytics.crashlyticsLog("[GameController][endMatch] hasGooglePlayConnectionError" + hasGooglePlayConnectionError);

            // Records a non-fatal that carries both flags; the round still goes on whatever they
            // hold.
            FirebaseCrashlytics.getInstance()
                    .recordException(new GooglePlayConnectionException(
                            "Stop did not connected to google play games. hasConnectedGooglePlay:" + hasConnectedGooglePlay
                                    + " hasGooglePlayConnectionError:" + hasGooglePlayConnectionError));
        }

        if (GameState.isNewGame()) {

            // Null match and opponent ids mark a new game; the last argument is the mode's
            // toString.
            MatchPlay.RequestData rd = new MatchPlay.RequestData(null,
                                                                 null,
                                                                 mLetter,
                                                                 mGameTimer.getTimeStopped(),
                                                                 mFields[0].getAnswer(),
                                                                 mFields[1].getAnswer(),
                                                                 mFields[2].getAnswer(),
                                                                 mFields[3].getAnswer(),
                                                                 mFields[4].getAnswer(),
                                                                 mCategoryIds[0],
                                                                 mCategoryIds[1],
                                                                 mCategoryIds[2],
                                                                 mCategoryIds[3],
                                                                 mCategoryIds[4],
                                                                 GameState.getCultureId(),
                                                                 GameState.getMode().toString());
            // Counts answers that are non-null and non-empty. Example: the answers "Ana", "",
            // null, "Oslo", "Dog" give 3 and log Answers_Sent_3. With five fields the count is
            // always from 0 to 5, so exactly one case matches.
            int answered = 0;
            for (int i = 0; i < mFields.length; i++) {
                if ((mFields[i].getAnswer() != null) && (mFields[i].getAnswer().length() > 0)) {
                    answered++;
                }
            }

            switch (answered) {
                case 0:
                    Analytics.logEvent(AnalyticsEvent.Answers_Sent_0);
                    break;
                case 1:
                    Analytics.logEvent(AnalyticsEvent.Answers_Sent_1);
                    break;
                case 2:
                    Analytics.logEvent(AnalyticsEvent.Answers_Sent_2);
                    break;
                case 3:
                    Analytics.logEvent(AnalyticsEvent.Answers_Sent_3);
                    break;
                case 4:
                    Analytics.logEvent(AnalyticsEvent.Answers_Sent_4);
                    break;
                case 5:
                    Analytics.logEvent(AnalyticsEvent.Answers_Sent_5);
                    break;
            }

            // A rematch also sends the opponent's id from GameState.
            String rematchId = GameState.getRematchId();

            if (rematchId != null) {
                rd.setRematchId(rematchId);
                rd.setOpponentStopId(GameState.getOpponentId());
            }

            // If it was FB or Social Match -> Sets opponent Id
            if (GameState.isFacebookMatch() || GameState.isSocialMatch()) {
                // Facebook and social matches set the opponent id as well; in this branch it is
                // taken from GameState.
                if (GameState.isNewGame()) {
                    rd.setOpponentStopId(GameState.getOpponentId());
                } else {
                    rd.setOpponentStopId(GameState.getMatchRecord().opponentFacebookId);
                }
            }

            sendMatchResult(rd);
        } else {
            MatchList.RecordJson json = GameState.getMatchRecord();
            // A reply cannot be sent without a stored record. The error dialog finishes the
            // activity, and because mGameEnded is already true the round cannot end again.
            if (json == null) {
                DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.googlematch_error_title),
                                            mActivity.getString(R.string.googlematch_error_message),
                                            mActivity.getString(R.string.googlematch_error_button),
                                            new FinishActivityHandler(this));
                return;
            }

            String opponentId = json.opponentId;
            MatchPlay.RequestData rd = new MatchPlay.RequestData(json.matchId,
                                                                 opponentId,
                                                                 mLetter,
                                                                 mGameTimer.getTimeStopped(),
                                                                 mFields[0].getAnswer(),
                                                                 mFields[1].getAnswer(),
                                                                 mFields[2].getAnswer(),
                                                                 mFields[3].getAnswer(),
                                                                 mFields[4].getAnswer(),
                                                                 mCategoryIds[0],
                                                                 mCategoryIds[1],
                                                                 mCategoryIds[2],
                                                                 mCategoryIds[3],
                                                                 mCategoryIds[4],
                                                                 json.cultureId,
                                                                 json.mode.toString());
            // Same answer count and event as in the new-game branch.
            int answered = 0;
            for (int i = 0; i < mFields.length; i++) {
                if ((mFields[i].getAnswer() != null) && (mFields[i].getAnswer().length() > 0)) {
                    answered++;
                }
            }
            switch (answered) {
                case 0:
                    Analytics.logEvent(AnalyticsEvent.Answers_Sent_0);
                    break;
                case 1:
                    Analytics.logEvent(AnalyticsEvent.Answers_Sent_1);
                    break;
                case 2:
                    Analytics.logEvent(AnalyticsEvent.Answers_Sent_2);
                    break;
                case 3:
                    Analytics.logEvent(AnalyticsEvent.Answers_Sent_3);
                    break;
                case 4:
                    Analytics.logEvent(AnalyticsEvent.Answers_Sent_4);
                    break;
                case 5:
                    Analytics.logEvent(AnalyticsEvent.Answers_Sent_5);
                    break;
            }

            String rematchId = GameState.getRematchId();

            // Replies pass the rematch id but no opponent stop id.
            if(rematchId != null){
                rd.setRematchId(rematchId);
            }

            // If unknown, the game needs to know it's being answered
            if (json.round != null && json.round.roundOutcome.equals("unknown")) {
                // Whenever round is present, json.round.roundOutcome must be non-null, since
                // equals is called on it.
                rd.setRoundId(json.round.roundId);
            }

            sendMatchResult(rd);
        }
    }

    /**
     * Queues the request in MatchPlay, sets the session flags, picks the next screen and finishes
     * this one. RoundResultActivity follows zen games and rounds ended by time or by the opponent.
     * Only a player stop outside zen leads to MatchExtraTimeActivity, which receives the stopped
     * time and whether this was a red starting round.
     */
    private void sendMatchResult(MatchPlay.RequestData requestData) {
        mMatchPlay.prepare(requestData);
        // Force showing interstitial ad screen since the player just finished a game
        Session.getInstance().setShouldShowInterstitial(true);

        // Mark this moment in the Analytics
        Analytics.logOneTimeEvent(AnalyticsEvent.First_Game_Answered);
        Analytics.logOneTimeEvent(AnalyticsEvent.First_Round_Finished);

        closeKeyboard();
        Intent intentToStart;
        if (GameState.isZen()) {
            intentToStart = new Intent(mActivity, RoundResultActivity.class);
            intentToStart.putExtra("source_activity", getClass().toString());
            intentToStart.putExtra("PARAM_COME_FROM_GAME", true);
        } else {
            if (didPlayerStop) {
                intentToStart = new Intent(mActivity, MatchExtraTimeActivity.class);
                intentToStart.putExtra("time", mGameTimer.getTimeStopped());
                intentToStart.putExtra("isStartingRound", (buttonType == VERSION_RED));
            } else {
                intentToStart = new Intent(mActivity, RoundResultActivity.class);
                intentToStart.putExtra("source_activity", getClass().toString());
                intentToStart.putExtra("PARAM_COME_FROM_GAME", true);
            }
        }

        // For replies the record is assumed non-null here, which endMatch has already checked.
        // Status 6 counts as replying to a round, and any other status as replying to the match.
        if(!GameState.isNewGame()){
            // Replying to a round or to a match
            if(  GameState.getMatchRecord().status == 6){
                GameState.replyingRound();
            } else{
                GameState.replyingMatch();
            }
        }
        //Track round played
        Session.getInstance().incrementRoundsPlayed();
        //Flag the completed game play
        Session.getInstance().flagCompletedGamePlay(true);
        Analytics.gameCompleteAnalytics(Session.getInstance().getAbsoluteRoundsPlayedCounter());

        // Forwards the push match id from the intent that opened this screen, when it has one.
        String pushMatchId = mActivity.getIntent().getStringExtra("pushMatchId");
        if ( pushMatchId != null) {
            intentToStart.putExtra("pushMatchId", pushMatchId);
        }

        // Marked before the next screen starts; this activity is finished right after, so going
        // back does not return to the finished round.
        startingNewActivity = true;
        // Static wrapper that logs a debug line and ignores a null intent before calling
        // startActivity.
        safedk_GameActivity_startActivity(mActivity, intentToStart);
        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
        mActivity.finish();

    }

    /**
     * Expands the given field and contracts the others. Selecting the current field again only
     * writes a log line. With no current field every other field is contracted; otherwise only the
     * previous one is. Opening the fifth field (index 4) may show the stop-button guide.
     */
    public void openField(AnswerField field) {
        if (field.equals(mCurrentField)) {
            Analytics.crashlyticsLog("Reselecting field " + field.getIndex());
            return;
        }

        if (mCurrentField != null) {
            mCurrentField.contract();
        } else {
            for (AnswerField otherField : mFields) {
                if (!otherField.equals(field)) {
                    otherField.contract();
                }
            }
        }
        Analytics.crashlyticsLog("Selecting field " + field.getIndex());
        field.expand();
        mCurrentField = field;

        // The loop only acts when the selected field is at index 4.
        for (int i = 0; i < mFields.length; i++) {
            final boolean equals = mFields[i].equals(mCurrentField);
            if (equals && i == 4) {
                showFieldTutorialIfNeeded();
            }
        }
    }

    /**
     * Fixed 150 ms, returned to callers that time their animations.
     */
    public long getAnimationDuration() {
        return 150;
    }
    /**
     * Plays the click sound and opens the next field, wrapping round: with five fields, index 4
     * opens field 0 and index 2 opens field 3.
     */
    public void focusNext(int index) {
        SoundManager.getInstance().playButtonClick();
        if (index == mFields.length - 1) {
            openField(mFields[0]);
        } else {
            openField(mFields[index + 1]);
        }
    }

    /**
     * Runs only for red controls while the guided_first_stop flag is still true. The timer pauses
     * at once and the balloon appears 200 ms later next to the slider. Tapping it saves the flag
     * as false, resumes the timer and reopens the keyboard.
     */
    public void showFieldTutorialIfNeeded() {
        if (buttonType == VERSION_RED && mPersistenceMethod.loadBoolean("guided_first_stop", true)) {
            mGameTimer.pauseTimer();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeKeyboard();
                    guideWidget.show(null);
                    guideWidget.showView(slider, GuideWidget.BalloonConfig.RIGHT_OF_VIEW, mActivity.getString(R.string.guide_tour_first_stop), true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            guideWidget.setVisibility(View.GONE);
                            mPersistenceMethod.saveBoolean("guided_first_stop", false);
                            mGameTimer.resumeTimer();
                            openKeyboard();
                        }
                    });
                }
            }, 200);
        }
    }

    /**
     * HashMap.get returns null for a product not bought on this screen; unboxing that null throws
     * NullPointerException, which is caught to return 0.
     */
    public int getBoughtHintCounter(String productId) {
        try {
            return mBoughtHintsCounter.get(productId);
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /**
     * Called after a hint purchase: refreshes the coin label, increments that product's count and
     * persists count times price. Example: a third purchase of a product priced 20 saves 60. The
     * saved value covers only the product just bought and replaces whatever was saved before. The
     * first hint ever also shows a guide balloon, with the timer paused until it is dismissed.
     */
    public void incrementBoughtHintsCounter(final String productId, final View hintButton, int hintPrice) {
        mCoins.setText(String.valueOf(StopBillingManager.getInstance().getCoinBalance()));

        int counter = getBoughtHintCounter(productId);
        mBoughtHintsCounter.put(productId, counter + 1);

        // Store number of coins spent considering all the past plus the last buy
        mPersistenceMethod.saveInt("rewarded_coins_count_spent_coins_on_hint", (counter + 1) * hintPrice);

        if (mPersistenceMethod.loadBoolean("guided_first_hint", true)) {
            mGameTimer.pauseTimer();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeKeyboard();
                    guideWidget.show(null);
                    guideWidget.showView(hintButton, GuideWidget.BalloonConfig.LEFT_OF_VIEW, mActivity.getString(R.string.guide_tour_first_hint), true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mGameTimer.resumeTimer();
                            mPersistenceMethod.saveBoolean("guided_first_hint", false);
                            guideWidget.hide();
                            openKeyboard();
                        }
                    });
                }
            }, 200);

        }
    }

    /**
     * Plays the banner animation on the game_nocoins_banner view.
     */
    public void showNoCoinMessage() {
        Animation noCoinAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.banner_from_top_quick);
        mActivity.findViewById(R.id.game_nocoins_banner).startAnimation(noCoinAnimation);
    }

    /**
     * Places the tooltip level with the centre of the given field row and schedules its hide two
     * seconds later.
     */
    public void showOneWordTooltip(int fieldIndex) {
        // Cancelling a running fade triggers its onAnimationCancel, which restores full visibility
        // and clears the hiding flag.
        if (mOneWordTooltipAnimator != null) {
            mOneWordTooltipAnimator.cancel();
        }

        mOneWordTooltip.setVisibility(View.VISIBLE);
        mOneWordTooltip.setAlpha(1);
        int answerHeight = mActivity.findViewById(R.id.game_field_holder1).getHeight();
        float marginTop = mActivity.getResources().getDimension(R.dimen.game_marginTop);
        // Example: marginTop 40, row height 100, index 2 and tooltip height 60 give 40 + 250 - 30
        // = 260. The row height comes from the first holder, so all rows are taken as equal; the
        // tooltip height is halved with integer division.
        float tooltipY = marginTop  + answerHeight * (fieldIndex + 0.5f) - mOneWordTooltip.getHeight() / 2 ;
        mOneWordTooltip.setY(tooltipY);

        // Removing first means a repeated call restarts the two-second wait instead of queueing a
        // second hide.
        mTimeHandler.removeCallbacks(mOneWordTooltipRunnable);
        mTimeHandler.postDelayed(mOneWordTooltipRunnable, 2000);
    }

    /**
     * Fades the tooltip out over 200 ms with a new animator on each call, stored in
     * mOneWordTooltipAnimator so showOneWordTooltip can cancel it.
     */
    public void hideOneWordTooltip() {
        mOneWordTooltipAnimator = mOneWordTooltip.animate();
        mOneWordTooltipAnimator
                .alpha(0)
                .setDuration(200)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mOneWordTooltipHiding = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mOneWordTooltip.setVisibility(View.INVISIBLE);
                        mOneWordTooltipHiding = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled fade leaves the tooltip fully shown, which matches
                        // showOneWordTooltip showing it again.
                        mOneWordTooltip.setVisibility(View.VISIBLE);
                        mOneWordTooltip.setAlpha(1);
                        mOneWordTooltipHiding = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    /**
     * Registers with the event bus so category events reach onCategoryListResult; because onPause
     * unregisters, events posted while paused are not delivered here.
     */
    public void onResume() {
        EventBus.getInstance().register(this);
    }

    public void onPause() {
        EventBus.getInstance().unregister(this);
    }

    /**
     * Releases timers, handlers, fields and listeners. A null mEndgameDrag means init never built
     * the board, so that branch only writes diagnostic logs about the category state.
     */
    public void onDestroy() {
        if (mGameTimer != null) {
            // Game has at least started
            mGameTimer.onDestroy();
        }

        // Pending drag refreshes are removed before the handler is nulled; any later post to
        // updateDragHandler would fail after this point.
        updateDragHandler.removeCallbacks(updateDragRunnable);
        updateDragHandler = null;
        updateDragRunnable = null;

        if (updateGameareaSizeRunnable != null) {
            updateGameareaSizeHandler.removeCallbacks(updateGameareaSizeRunnable);
            updateGameareaSizeHandler = null;
            updateGameareaSizeRunnable = null;
        }

        mOneWordTooltip.setOnTouchListener(null);

        if (mEndgameDrag != null) {
            mEndgameDrag.destroy();
            mEndgameDrag = null;

            mTimeHandler.removeCallbacks(mOneWordTooltipRunnable);
            mTimeHandler = null;
            mOneWordTooltipRunnable = null;

            for (int i = 0; i < mFields.length; i++) {
                mFields[i].destroy();
                mFields[i] = null;
            }

            mActivity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        } else {
            // game was destroyed before init
            FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY] OnDestroy before init()");
            FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY] mCategoryList status: " + mCategoryList.getCurrentStatus());
            FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY] mCategoryList areCategoriesLoaded: " + areCategoriesLoaded);

            MatchList.RecordJson recordJson = GameState.getMatchRecord();
            FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY] Is matchRecord null? " + (recordJson == null));
            if (recordJson != null) {
                FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY] Is matchRecord.round null? " + (recordJson.round == null));
                // The category arrays may still be null before init, and the record's round may be
                // null; any exception thrown while reading them is recorded instead of being
                // rethrown.
                try {
                    FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY] Round category ids:");
                    for (int i = 0; i< 5; i++) {
                        String currentValue = mCategoryIds[i];
                        FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY]  - From model:" +  recordJson.round.roundResults[i].categoryId + "\t\t Loaded: " + ((currentValue == null) ? "null" : currentValue));
                    }

                    FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY] Round category names:");
                    for (int i = 0; i< 5; i++) {
                        String currentValue = mCategoryNames[i];
                        FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY]  - From model:" +  mCategoryList.getCategoryName(recordJson.round.roundResults[i].categoryId) + "\t\t Loaded: " + ((currentValue == null) ? "null" : currentValue));
                    }

                    FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY] Round category names:");
                    for (int i = 0; i< 5; i++) {
                        boolean currentValue = mOneWordFlags[i];
                        FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY]  - " +  mCategoryList.isCategoryOneWord(recordJson.round.roundResults[i].categoryId) + "\t\t Loaded: " + (currentValue));
                    }
                    // Recorded only when every loop has completed; otherwise the catch records the
                    // failure instead.
                    FirebaseCrashlytics.getInstance().recordException(new Exception("Game was destroyed too early"));

                } catch ( Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }

            }

        }
    }

    /**
     * Ends the round when the player stops it. didPlayerStop must be set before endMatch, because
     * sendMatchResult reads it to choose the extra-time screen. The timer is paused so the value
     * from getTimeStopped stays fixed while the request is built.
     */
    public void dragTriggered() {
        SoundManager.getInstance().play(R.raw.stop_button, null);
        didPlayerStop = true;
        mGameTimer.pauseTimer();
        endMatch();
        Analytics.logEvent(AnalyticsEvent.Stop_Triggered);
        if (buttonType == VERSION_RED) {
            Analytics.logOneTimeEvent(AnalyticsEvent.First_Stop);
        }
    }

    /**
     * Does nothing while mEndgameDrag is null, that is before init builds it or after onDestroy
     * clears it.
     */
    public void updateDrag() {
        if (mEndgameDrag != null) {
            mEndgameDrag.updateDrag();
        }
    }

    /**
     * Requests the keyboard for the view. The ResultReceiver has no Handler of its own, so its
     * callback hands the drag refresh to updateDragHandler, which runs it 500 ms later on that
     * handler's thread.
     */
    public void showKeyboard(View view) {
        InputMethodManager keyboard = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT, new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                // Refresh the drag control
                updateDragHandler.postDelayed(updateDragRunnable, 500);
            }
        });
    }

    /**
     * Hides the keyboard with the current field's window token. Each failure case is recorded as a
     * non-fatal with its own place label, and makeImmersiveIfSoftKeys runs in every case.
     */
    public void closeKeyboard() {
        if (mCurrentField != null) {
            IBinder windowToken = mCurrentField.getWindowToken();
            if (windowToken != null) {
                try {
                    InputMethodManager keyboard = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.hideSoftInputFromWindow(windowToken, 0);
                } catch (Exception e) {
                    Analytics.crashlyticsLog("We have a problem on the CloseKeyboard in the main game screen.");
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Analytics.crashlyticsLog("closeKeyboard Crashed (place 1)");
                }
            } else {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Error retrieving mCurrentField GetWindowToken to close keyboard"));
                Analytics.crashlyticsLog("closeKeyboard Crashed (place 2)");
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("mCurrentField is null!"));
            Analytics.crashlyticsLog("closeKeyboard Crashed (place 3)");
        }
        mActivity.makeImmersiveIfSoftKeys();
    }

    /**
     * Uses the guide widget's application window token with SHOW_FORCED; because this is a toggle,
     * a keyboard that is already visible would be hidden instead.
     */
    public void openKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInputFromWindow(guideWidget.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Target of FinishActivityHandler: it hides the keyboard, then finishes the activity.
     */
    void finishActivityHandler() {
        closeKeyboard();
        mActivity.finish();
    }

    /**
     * Target of the Retry button: it dismisses the error dialog if there is one and reloads, and
     * the result arrives through onCategoryListResult.
     */
    void retryCategories() {
        if (dialog != null) {
            dialog.dismiss();
        }
        mCategoryList.load();
    }

    /**
     * Posts the category list state again, which sends it back through onCategoryListResult.
     */
    void refreshCategoryList(){
        FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY] refreshCategoryList. Will postEvent for mCategoryList");
        mCategoryList.postEvent();
    }

    /**
     * message.what holds one of the TIMESTATUS codes and obj the formatted time, so an obj that is
     * not a String would fail the cast. Returning true marks the message as handled.
     */
    @Override
    public boolean handleMessage(Message message) {
        tickTimeCallback(message.what, ((String) message.obj));
        return true;
    }

    /**
     * Returns silently for a null intent; otherwise it logs a debug line and starts the activity.
     */
    public static void safedk_GameActivity_startActivity(GameActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanrolix/stop/activity/game/GameActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // Category list failed to load and message comes from callback error handler
    private static class FinishActivityHandler extends Handler {
        /**
         * Holds the controller weakly so the pending message does not keep it alive; a controller
         * that has been collected is skipped.
         */
        private WeakReference<GameController> mController;
        public FinishActivityHandler(GameController controller) {
            mController = new WeakReference<>(controller);
        }
        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().finishActivityHandler();
            }
        }
    }

    // Category list failed to load but user chose 'Retry' button
    // Reloads the category list
    private static class RetryCategoriesHandler extends Handler {
        /**
         * Reached from the dialog's retry button; as above, a controller that has been collected
         * is skipped.
         */
        private WeakReference<GameController> mController;
        public RetryCategoriesHandler(GameController controller) {
            mController = new WeakReference<>(controller);
        }
        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().retryCategories();
            }
        }
    }

    /**
     * Runs endMatch after the opponent-stop splash. It holds the controller weakly, so a message
     * that fires after the controller is gone does nothing.
     */
    private static class EndMatchHandler extends Handler {
        private WeakReference<GameController> mController;
        public EndMatchHandler(GameController controller) {
            mController = new WeakReference<>(controller);
        }
        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().endMatch();
            }
        }
    }

    /**
     * Exception type used only to label the non-fatal that endMatch records.
     */
    class GooglePlayConnectionException extends Exception {
        public GooglePlayConnectionException(String message) {
            super(message);
        }
    }

    /**
     * Receives the Google session result from GoogleSessionHelper and sets the matching flag on
     * the controller if it still exists; endMatch reads both flags.
     */
    private static class GoogleSessionHandler extends CCSimpleHandler {
        private WeakReference<GameController> mController;
        public GoogleSessionHandler(GameController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void onSuccess(Object obj) {
            FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY] GoogleSessionHandler onSuccess");
            FirebaseCrashlytics.getInstance().log("[GameController][GoogleSessionHandler] onSuccess");
            if (mController.get() != null) {
                mController.get().hasConnectedGooglePlay = true;
                FirebaseCrashlytics.getInstance().log("[GAME][CHECK_EARLY_DESTROY] GoogleSessionHandler onSuccess and controller is not null");
            }

        }


        @Override
        public void onError(Object obj) {
            FirebaseCrashlytics.getInstance().log("[GameController][GoogleSessionHandler] onError");
            if (mController.get() != null) {
                mController.get().hasGooglePlayConnectionError = true;
            }
        }

    }
}
