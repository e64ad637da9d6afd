/*
 * Builds and animates the round-result screen inside an activity. The constructor looks up the
 * screen's views and hides the outcome banners. showResult then fills one ResultItem row per
 * category and sets the round number, time, avatars, names and star ratings. For completed rounds
 * it plays the win, loss or draw animation, and it always slides in the continue and share
 * buttons. While filling rows, fillAnswers notes the first half, wrong and correct answer so a
 * delayed guide tour can point at them. The suggestion flag is passed into every new row and also
 * decides whether the suggestions button may appear.
 */
package com.lanrolix.stop.activity.roundresult;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.game.GameTimer;
import com.lanrolix.stop.activity.profile.ProfileActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.BackStackManager;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.RateThisApp;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.googleapi.GoogleSessionHelper;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.MatchReportWord;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.domain.usecases.CultureUseCaseKt;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.lanrolix.stop.util.ImageUtil;
import com.lanrolix.stop.widget.GuideWidget;
import com.safedk.android.utils.Logger;

import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class RoundResultViews {
    private final Activity mActivity;
    private final CategoryList mCategoryList;
    private final ViewGroup mContinue;
    private final ViewGroup mShare;
    private final TextView mContinueText;
    private final View mWon;
    private final View mLost;
    private final View mDraw;
    private final View mDrawLanrolix;
    private final FrameLayout mSuggestedAnswers;
    private final View btnSuggestedAnswers;
    private final LottieAnimationView mArrowLoop;
    /**
     * Copied into each ResultItem when fillAnswers builds it. Later changes reach existing rows
     * only through setSuggestionActivated, which calls showSuggestedAnswers when the flag turns
     * true.
     */
    private boolean isSuggestionActivated = false;
    /**
     * Set to true by showContinueAndShare when the match record has status 2, so the caller can
     * treat the continue button as a return to home. Nothing in this class resets it.
     */
    public boolean isGoBackToHome = false;
    private MatchReportWord mMatchReportWord;
    /**
     * Result rows keyed by category position "0" to "4". fillAnswers and onDestroy look rows up
     * with String.valueOf or Integer.toString of the index, so keys must keep that decimal form.
     * The stored key objects come from mItemKeys, which this instance keeps referenced.
     */
    private WeakHashMap<String, ResultItem> mItems;
    /**
     * One key per category slot. fillAnswers and onDestroy both assume exactly five categories per
     * round.
     */
    private final String[] mItemKeys = {"0", "1", "2", "3", "4"};
    private LinearLayout mHolder;
    private GoogleSessionHelper mGoogleSessionHelper;

    private GuideWidget guideWidget;
    RoundResultListener listener;
    /**
     * Makes showResult run at most once per instance, so a second call cannot rebuild rows or
     * restart the animations.
     */
    private boolean hasShownResult;

    /**
     * Must run after the activity's content view is set, because every view here comes from
     * findViewById. All four outcome views start GONE so only the one picked by showResult becomes
     * visible.
     */
    public RoundResultViews(Activity activity, CategoryList categories, MatchReportWord reportWord) {
        mActivity = activity;
        mCategoryList = categories;
        mMatchReportWord = reportWord;

        guideWidget = (GuideWidget) mActivity.findViewById(R.id.guideWidget);

        mContinue = (ViewGroup) activity.findViewById(R.id.round_result_continue);
        mContinueText = (TextView) activity.findViewById(R.id.round_result_continue_text);
        mShare = (ViewGroup) activity.findViewById(R.id.round_result_share);
        mWon = activity.findViewById(R.id.round_result_anim_won);
        mLost = activity.findViewById(R.id.round_result_anim_lost);
        mDraw = activity.findViewById(R.id.round_result_draw);
        mDrawLanrolix = activity.findViewById(R.id.round_result_draw_lanrolix);
        mHolder = (LinearLayout) activity.findViewById(R.id.round_result_holder);
        mSuggestedAnswers = (FrameLayout) activity.findViewById(R.id.suggested_answers);
        btnSuggestedAnswers = activity.findViewById(R.id.btn_suggested_answers);
        mArrowLoop = (LottieAnimationView) activity.findViewById(R.id.arrow_loop);
        // Applies the bold font to the tv_label view and whatever it contains.
        CCFontHelper.overrideFonts(activity, activity.findViewById(R.id.tv_label), "fonts/Gotham-Bold.otf");

        mWon.setVisibility(View.GONE);
        mLost.setVisibility(View.GONE);
        mDraw.setVisibility(View.GONE);
        mDrawLanrolix.setVisibility(View.GONE);

        mItems = new WeakHashMap<String, ResultItem>();

    }

    public void setListener(RoundResultListener listener) {
        this.listener = listener;
    }

    public void setGoogleSessionHelper(GoogleSessionHelper helper) {
        mGoogleSessionHelper = helper;
    }

    /**
     * roundResults holds ten entries: index i and i + 5 are the two players' answers for category
     * i, for i from 0 to 4. If the active user owns roundResults[0], the first half is theirs;
     * otherwise the halves are swapped so ResultItem always receives the user's answer first.
     * Example: the user is not the owner and i = 2, so the row shows roundResults[7].text as the
     * user's answer and roundResults[2].text as the opponent's.
     */
    public void fillAnswers(MatchList.RoundJson round) {
        mActivity.findViewById(R.id.round_result_main_holder).setVisibility(View.VISIBLE);
        mActivity.findViewById(R.id.round_result_loading).setVisibility(View.GONE);

        // Height of the main view, passed to every row. It reads as 0 if the view has not been
        // laid out yet.
        int height = mActivity.findViewById(R.id.main).getHeight();
        View firstHalfAnswerView = null;
        View firstWrongAnswerView = null;
        View firstCorrectAnswerView = null;
        boolean currentRound = GameState.isCurrentRound(round.roundId);
        // Opponent texts are revealed only when all of these hold: the game is not new, the match
        // status is not -1, it is not the case that status is 2 while this is the current round,
        // and the outcome is not "unknown". Otherwise the else branch shows the waiting string in
        // place of the opponent text but still passes both players' points and rare flags.
        if (!GameState.isNewGame()
                && GameState.getMatchRecord().status != -1
                && (GameState.getMatchRecord().status != 2 || !currentRound)
                && !round.roundOutcome.equals("unknown")) {

            for (int i = 0; i < 5; i++) {
                if (Session.getInstance().getActiveUser().getUserId().equalsIgnoreCase(String.valueOf(round.roundResults[0].stopUserId))) {
                    mItems.put(mItemKeys[i], new ResultItem(
                            mActivity,
                            mMatchReportWord,
                            round.matchId,
                            round.roundId,
                            height,
                            i,
                            round.roundResults[i].categoryId,
                            round.letter,
                            mCategoryList.getCategoryName(round.roundResults[i].categoryId),
                            round.roundResults[i].text,
                            round.roundResults[i + 5].text,
                            round.roundResults[i].points,
                            round.roundResults[i + 5].points,
                            round.roundResults[i].rare,
                            round.roundResults[i + 5].rare,
                            currentRound,
                            this.isSuggestionActivated,
                            round.getHint(round.roundResults[i].categoryId),
                            CultureUseCaseKt.cultureCodeToLocale(GameState.getMatchRecord().cultureId)
                        ));


                    // Each tracker keeps only the lowest category index whose user score exactly
                    // equals 0.5, 0 or 1. A score with any other value is never tracked. The
                    // stored view is the row's user-answer view, which the guide balloon points
                    // at.
                    if (firstHalfAnswerView == null && round.roundResults[i].points == 0.5f) {
                        firstHalfAnswerView = mItems.get(String.valueOf(i)).mAnswer1View;
                    }
                    if (firstWrongAnswerView == null && round.roundResults[i].points == 0f) {
                        firstWrongAnswerView = mItems.get(String.valueOf(i)).mAnswer1View;
                    }
                    if (firstCorrectAnswerView == null && round.roundResults[i].points == 1f) {
                        firstCorrectAnswerView = mItems.get(String.valueOf(i)).mAnswer1View;
                    }
                } else {
                    mItems.put(mItemKeys[i], new ResultItem(
                            mActivity,
                            mMatchReportWord,
                            round.matchId,
                            round.roundId,
                            height,
                            i,
                            round.roundResults[i].categoryId,
                            round.letter,
                            mCategoryList.getCategoryName(round.roundResults[i].categoryId),
                            round.roundResults[i + 5].text,
                            round.roundResults[i].text,
                            round.roundResults[i + 5].points,
                            round.roundResults[i].points,
                            round.roundResults[i + 5].rare,
                            round.roundResults[i].rare,
                            currentRound,
                            this.isSuggestionActivated,
                            round.getHint(round.roundResults[i].categoryId),
                            CultureUseCaseKt.cultureCodeToLocale(GameState.getMatchRecord().cultureId)
                        ));


                    // Same tracking as the other branch, but the user's score now sits at index i
                    // + 5 because the halves are swapped.
                    if (firstHalfAnswerView == null && round.roundResults[i + 5].points == 0.5f) {
                        firstHalfAnswerView = mItems.get(String.valueOf(i)).mAnswer1View;
                    }
                    if (firstWrongAnswerView == null && round.roundResults[i + 5].points == 0f) {
                        firstWrongAnswerView = mItems.get(String.valueOf(i)).mAnswer1View;
                    }
                    if (firstCorrectAnswerView == null && round.roundResults[i + 5].points == 1f) {
                        firstCorrectAnswerView = mItems.get(String.valueOf(i)).mAnswer1View;
                    }
                }
            }
        } else {
            // Waiting case: the user's side is filled as above, and the opponent text is replaced
            // by the match_result_waiting string.
            for (int i = 0; i < 5; i++) {
                if (Session.getInstance().getActiveUser().getUserId().equalsIgnoreCase(round.roundResults[0].stopUserId)) {
                    mItems.put(mItemKeys[i], new ResultItem(
                            mActivity,
                            mMatchReportWord,
                            round.matchId,
                            round.roundId,
                            height,
                            i,
                            round.roundResults[i].categoryId,
                            round.letter,
                            mCategoryList.getCategoryName(round.roundResults[i].categoryId),
                            round.roundResults[i].text,
                            mActivity.getString(R.string.match_result_waiting),
                            round.roundResults[i].points,
                            round.roundResults[i + 5].points,
                            round.roundResults[i].rare,
                            round.roundResults[i + 5].rare,
                            currentRound,
                            this.isSuggestionActivated,
                            round.getHint(round.roundResults[i].categoryId),
                                CultureUseCaseKt.cultureCodeToLocale(GameState.getMatchRecord().cultureId)

                    ));


                    if (firstHalfAnswerView == null && round.roundResults[i].points == 0.5f) {
                        firstHalfAnswerView = mItems.get(String.valueOf(i)).mAnswer1View;
                    }
                    if (firstWrongAnswerView == null && round.roundResults[i].points == 0f) {
                        firstWrongAnswerView = mItems.get(String.valueOf(i)).mAnswer1View;
                    }
                    if (firstCorrectAnswerView == null && round.roundResults[i].points == 1f) {
                        firstCorrectAnswerView = mItems.get(String.valueOf(i)).mAnswer1View;
                    }
                } else {
                    mItems.put(mItemKeys[i], new ResultItem(
                            mActivity,
                            mMatchReportWord,
                            round.matchId,
                            round.roundId,
                            height,
                            i,
                            round.roundResults[i].categoryId,
                            round.letter,
                            mCategoryList.getCategoryName(round.roundResults[i].categoryId),
                            round.roundResults[i + 5].text,
                            mActivity.getString(R.string.match_result_waiting),
                            round.roundResults[i + 5].points,
                            round.roundResults[i].points,
                            round.roundResults[i + 5].rare,
                            round.roundResults[i].rare,
                            currentRound,
                            this.isSuggestionActivated,
                            round.getHint(round.roundResults[i].categoryId),
                                CultureUseCaseKt.cultureCodeToLocale(GameState.getMatchRecord().cultureId)

                    ));


                    // User's points sit at i + 5 here, matching the swapped text order above.
                    if (firstHalfAnswerView == null && round.roundResults[i + 5].points == 0.5f) {
                        firstHalfAnswerView = mItems.get(String.valueOf(i)).mAnswer1View;
                    }
                    if (firstWrongAnswerView == null && round.roundResults[i + 5].points == 0f) {
                        firstWrongAnswerView = mItems.get(String.valueOf(i)).mAnswer1View;
                    }
                    if (firstCorrectAnswerView == null && round.roundResults[i + 5].points == 1f) {
                        firstCorrectAnswerView = mItems.get(String.valueOf(i)).mAnswer1View;
                    }
                }
            }
        }
        // Clears the holder first so a rebuild does not append a second set of rows. Rows are then
        // added in key order "0", "1" and so on, which keeps the category order.
        mHolder.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            mHolder.addView(mItems.get(Integer.toString(i)));
        }

        // Passes the three tracked views, any of which may be null when no category had that
        // score.
        showTutorialIfNeeded(firstHalfAnswerView, firstCorrectAnswerView, firstWrongAnswerView);
    }

    /**
     * Posts to a Handler bound to the calling thread's looper, so it must be called from a thread
     * with a looper; here that is the UI thread via showResult. After 3500 ms it shows the guide
     * widget and then starts the tip chain.
     */
    void showTutorialIfNeeded(final View firstHalfAnswerView, final View firstCorrectAnswerView, final View firstWrongAnswerView) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                guideWidget.show(null);

                showTutorial(firstHalfAnswerView, firstCorrectAnswerView, firstWrongAnswerView);
            }
        }, 3500);
    }

    /**
     * Shows the first tip whose listener flag is still set and whose view exists, checking half,
     * then correct, then wrong. Dismissing a tip calls this method again with that view nulled, so
     * the next remaining tip is tried. When none is left, the widget is hidden. Example: half and
     * wrong views exist but correct is null: half shows first, then the correct check is skipped,
     * then wrong shows, then hide. listener must be set before the delayed call runs, since it is
     * used without a null check.
     */
    void showTutorial(final View firstHalfAnswerView, final View firstCorrectAnswerView, final View firstWrongAnswerView){
        if(listener.isFirstHalfAnswer() && firstHalfAnswerView != null){
            showFirstHalfAnswerGuide(firstHalfAnswerView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTutorial(null, firstCorrectAnswerView, firstWrongAnswerView);
                }
            });
        }
        else if(listener.isFirstCorrectAnswer() && firstCorrectAnswerView != null){
            showFirstCorrectAnswerGuide(firstCorrectAnswerView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTutorial(firstHalfAnswerView, null, firstWrongAnswerView);
                }
            });
        }
        else if(listener.isFirstWrongAnswer() && firstWrongAnswerView != null){
            showFirstWrongAnswerGuide(firstWrongAnswerView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTutorial(firstHalfAnswerView, firstCorrectAnswerView, null);
                }
            });
        }
        else{
            guideWidget.hide();
        }
    }

    /**
     * The balloon's dismiss handler marks the half-answer tip as seen before continuing the chain,
     * so later result screens skip it.
     */
    void showFirstHalfAnswerGuide(final View firstHalfAnswerView, final View.OnClickListener clickListener){
        guideWidget.showView(
                firstHalfAnswerView,
                GuideWidget.BalloonConfig.BOTTOM_OF_VIEW_LEFT_ARROW,
                mActivity.getString(R.string.guide_tour_first_half_answer),
                true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.setFirstHalfAnswerSeen();
                        clickListener.onClick(firstHalfAnswerView);
                    }
                }
        );
    }
    /**
     * Same flow as the half-answer tip, but it records the wrong-answer tip as seen.
     */
    void showFirstWrongAnswerGuide(final View answer, final View.OnClickListener clickListener){
        guideWidget.showView(
                answer,
                GuideWidget.BalloonConfig.BOTTOM_OF_VIEW_LEFT_ARROW,
                mActivity.getString(R.string.guide_tour_first_wrong_answer),
                true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.setFirstWrongAnswerSeen();
                        clickListener.onClick(answer);
                    }
                }
        );
    }
    /**
     * Same flow, recording the correct-answer tip as seen.
     */
    void showFirstCorrectAnswerGuide(final View answer, final View.OnClickListener clickListener){
        guideWidget.showView(
                answer,
                GuideWidget.BalloonConfig.BOTTOM_OF_VIEW_LEFT_ARROW,
                mActivity.getString(R.string.guide_tour_first_correct_answer),
                true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.setFirstCorrectAnswerSeen();
                        clickListener.onClick(answer);
                    }
                }
        );
    }

    /**
     * Logs a debug line, then starts the activity. A null intent is skipped without starting
     * anything.
     */
    private static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Entry point for showing one round's result; later calls do nothing. The suggestion flag is
     * stored before fillAnswers so the new rows receive it.
     */
    public void showResult(final MatchList.RecordJson data, boolean isSuggestionActivated) {
        if (hasShownResult) return;
        hasShownResult = true;
        this.isSuggestionActivated = isSuggestionActivated;

        fillAnswers(data.round);

        ((TextView) mActivity.findViewById(R.id.round_result_round)).setText(mActivity.getString(R.string.roundresult_round)
                + " "
                + data.round.roundNumber);
        ((TextView) mActivity.findViewById(R.id.round_result_time)).setText(GameTimer.getFormattedTime((long) (data.round.playerTime * 1000)));

        // Tapping your own avatar opens the profile screen with no playerId extra and finishes
        // this activity.
        mActivity.findViewById(R.id.round_result_avatar1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance().playButtonClick();
                Intent profile = BackStackManager.buildManagedIntent(mActivity, ProfileActivity.class);
                safedk_Activity_startActivity(mActivity, profile);
                mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
                mActivity.finish();
            }
        });
        mActivity.findViewById(R.id.round_result_avatar1).setOnTouchListener(
                new ButtonShaderUtil(mActivity, (ImageView) mActivity.findViewById(R.id.round_result_avatar1)));
        // Tapping the opponent's avatar does nothing while a random opponent is still awaited. A
        // hidden profile shows an OK dialog instead of navigating. Otherwise the profile screen
        // opens with the opponent's id and this activity finishes.
        mActivity.findViewById(R.id.round_result_avatar2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance().playButtonClick();
                if (!data.waitingRandomOpponent) {
                    if (data.hideProfile) {
                        DialogHelper.createOkDialog(mActivity,
                                mActivity.getString(R.string.private_profile_title),
                                mActivity.getString(R.string.private_profile_message),
                                mActivity.getString(R.string.categorylist_error_button),
                                null);
                    } else {
                        Intent profile = BackStackManager.buildManagedIntent(mActivity, ProfileActivity.class);
                        profile.putExtra("playerId", data.opponentId);
                        safedk_Activity_startActivity(mActivity, profile);
                        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
                        mActivity.finish();
                    }
                }
            }
        });
        mActivity.findViewById(R.id.round_result_avatar2).setOnTouchListener(
                new ButtonShaderUtil(mActivity, (ImageView) mActivity.findViewById(R.id.round_result_avatar2)));

        // Opponent picture order: Facebook id first, then a non-empty profile picture id, then the
        // default avatar. loadFacebookAvatar gets null as its first id, so only the opponent slot
        // changes. It also loads nothing unless opponentName is non-null.
        if (data.opponentFacebookId != null) {
            loadFacebookAvatar(null, data.opponentFacebookId, data.opponentName);
        } else if (data.opponentProfilePictureId != null && !data.opponentProfilePictureId.isEmpty()) {
            ImageUtil.loadAvatarWithRoundedCorners((ImageView) mActivity.findViewById(R.id.round_result_avatar2),
                    StopApplication.getInstance().getProfilePictureUrl(data.opponentProfilePictureId));
        } else {
            ImageUtil.loadFulanoAvatar((ImageView) mActivity.findViewById(R.id.round_result_avatar2));
        }

        // A null or empty opponent name leaves the layout's own text in place.
        if (data.opponentName != null && data.opponentName.length() > 0) {
            ((TextView) mActivity.findViewById(R.id.round_result_name2)).setText(data.opponentName);
        }

        // Your own picture follows the same order as the opponent's: Facebook id, then a non-empty
        // profile picture id, then the default.
        if (Session.getInstance().getFacebookId() != null) {
            ImageUtil.loadAvatarWithRoundedCorners((ImageView) mActivity.findViewById(R.id.round_result_avatar1),
                    StopApplication.getInstance().getFbFriendPicureUrl(Session.getInstance().getFacebookId()));
        } else if (Session.getInstance().getProfilePictureId() != null && !Session.getInstance().getProfilePictureId().isEmpty()) {
            ImageUtil.loadAvatarWithRoundedCorners((ImageView) mActivity.findViewById(R.id.round_result_avatar1),
                    StopApplication.getInstance().getProfilePictureUrl(Session.getInstance().getProfilePictureId()));
        } else {
            ImageUtil.loadFulanoAvatar((ImageView) mActivity.findViewById(R.id.round_result_avatar1));
        }

        buildStars(data.round.playerPoints, data.round.opponentPoints);

        // Only completed rounds play an outcome animation. The outcome is compared
        // case-insensitively, and any value other than "won" or "lost" plays the draw animation.
        // Incomplete rounds log a different analytics event and show no outcome.
        if (data.round.completedRound) {
            Analytics.logEvent(AnalyticsEvent.View_Complete_Results);

            if (data.round.roundOutcome.equalsIgnoreCase("won")) {
                // User just won a round; RateThisApp decides whether to ask for a rating.
                RateThisApp.onUserJustWonARound();

                showWin();
            } else if (data.round.roundOutcome.equalsIgnoreCase("lost")) {
                showLoss();
            } else {
                showDraw();
            }
        } else {
            Analytics.logEvent(AnalyticsEvent.View_Individual_Results);
        }
        // Runs for every round, whether or not it is complete.
        showContinueAndShare();
    }

    /**
     * The draw banner drops in from ten of its own heights above its place over 500 ms. The second
     * view rises from one own height below and starts only after 500 ms, so it arrives once the
     * banner has landed.
     */
    public void showDraw() {
        mDraw.setVisibility(View.VISIBLE);
        mDrawLanrolix.setVisibility(View.VISIBLE);

        TranslateAnimation draw = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -10f,
                Animation.RELATIVE_TO_SELF, 0f);
        draw.setDuration(500);
        draw.setInterpolator(new AccelerateDecelerateInterpolator());

        mDraw.startAnimation(draw);

        TranslateAnimation lanrolix = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        lanrolix.setStartOffset(500);
        lanrolix.setDuration(500);
        lanrolix.setInterpolator(new AccelerateDecelerateInterpolator());

        mDrawLanrolix.startAnimation(lanrolix);
    }

    /**
     * The won banner slides down from one own height above over 500 ms. The crown starts at 550
     * ms, just after the banner settles, and falls from ten own heights above. The player's name
     * fades out over 400 ms, and fillAfter keeps it transparent afterwards.
     */
    public void showWin() {
        mWon.setVisibility(View.VISIBLE);

        View crown = mWon.findViewById(R.id.round_result_anim_won_crown);

        TranslateAnimation won = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        won.setDuration(500);
        won.setInterpolator(new AccelerateDecelerateInterpolator());

        mWon.startAnimation(won);

        TranslateAnimation winner = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -10f,
                Animation.RELATIVE_TO_SELF, 0f);
        winner.setDuration(500);
        winner.setInterpolator(new AccelerateDecelerateInterpolator());
        winner.setStartOffset(550);

        crown.startAnimation(winner);

        AlphaAnimation nameInterp = new AlphaAnimation(1.0f, 0.0f);
        nameInterp.setDuration(400);
        nameInterp.setFillAfter(true);
        mActivity.findViewById(R.id.round_result_name1).startAnimation(nameInterp);
    }

    /**
     * The card animation and the hand animation start together; the hand's own start offset delays
     * its motion until the card is done.
     */
    public void showLoss() {
        mLost.setVisibility(View.VISIBLE);

        animateLost();
        animateLostHand();
    }

    /**
     * All three parts run together for 1000 ms on one shared interpolator, because the set is
     * created with shareInterpolator true. The card turns from -35 degrees to level around its
     * left edge at mid-height, shrinks from 2x width and 1.3x height to normal size, and slides in
     * from one own width to the left.
     */
    public void animateLost()
    {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new AccelerateDecelerateInterpolator());

        RotateAnimation cardRotate = new RotateAnimation(-35f, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        cardRotate.setDuration(1000);
        set.addAnimation(cardRotate);

        ScaleAnimation cardScale = new ScaleAnimation(2f, 1f, 1.3f, 1f);
        cardScale.setDuration(1000);
        set.addAnimation(cardScale);

        TranslateAnimation card = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        card.setDuration(1000);

        set.addAnimation(card);
        mLost.startAnimation(set);
    }

    /**
     * Starts after 1000 ms, when the card animation ends. The hand tilts from 0 to 15 degrees
     * while moving left by its own width. fillAfter keeps that final pose instead of snapping
     * back.
     */
    public void animateLostHand()
    {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new AccelerateDecelerateInterpolator());

        RotateAnimation handRotate = new RotateAnimation(0f, 15f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        handRotate.setDuration(1000);
        set.addAnimation(handRotate);

        TranslateAnimation hand = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        hand.setDuration(1000);
        set.addAnimation(hand);

        set.setStartOffset(1000);
        set.setFillAfter(true);
        mActivity.findViewById(R.id.round_result_anim_lost_hand).startAnimation(set);
    }

    /**
     * With match status 2 the continue text becomes the back-to-home label and share stays hidden;
     * otherwise share is made visible. The same animation object is started on both views, so they
     * move as one. After 3200 ms they rise from one screen height below over 500 ms, i.e. after
     * the 3500 ms tutorial delay has nearly come due.
     */
    public void showContinueAndShare() {
        final int sHeight = mContinue.getContext().getResources().getDisplayMetrics().heightPixels;
        mContinue.setVisibility(View.VISIBLE);
        MatchList.RecordJson matchRecord = GameState.getMatchRecord();
        if(matchRecord != null && matchRecord.status == 2){
            mContinueText.setText(mActivity.getString(R.string.back_to_home));
            isGoBackToHome = true;
        }
        else {
            mShare.setVisibility(View.VISIBLE);
        }
        TranslateAnimation continueShare = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, sHeight,
                Animation.ABSOLUTE, 0f
        );
        continueShare.setStartOffset(3200);
        continueShare.setDuration(500);
        continueShare.setInterpolator(new AccelerateDecelerateInterpolator());

        mContinue.startAnimation(continueShare);
        mShare.startAnimation(continueShare);
    }

    /**
     * Caps the banner text width at 70% of the screen width; on a 1080 px wide screen that is 756
     * px. The check uses the measured width, so it only takes effect once the text has been laid
     * out. The 3700 ms offset starts the drop-in right when the continue buttons finish (3200 +
     * 500).
     */
    public void showReportWordBanner() {
        View bannerHolder = mActivity.findViewById(R.id.reportword_banner);

        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        if (bannerHolder.findViewById(R.id.reportword_banner_text).getWidth() > 0.7f * metrics.widthPixels) {
            bannerHolder.findViewById(R.id.reportword_banner_text).getLayoutParams().width = (int) (0.7f * metrics.widthPixels);
        }
        Animation banner = AnimationUtils.loadAnimation(mActivity,
                R.anim.banner_from_top);
        banner.setStartOffset(3700);
        bannerHolder.startAnimation(banner);
    }

    /**
     * Fills five star images per player, each chosen by getBitmapStar from that player's round
     * score.
     */
    public void buildStars(float myScore, float opponentScore)
    {
        ((ImageView) mActivity.findViewById(R.id.round_result_my_star1)).setImageBitmap(getBitmapStar(0, myScore));
        ((ImageView) mActivity.findViewById(R.id.round_result_my_star2)).setImageBitmap(getBitmapStar(1, myScore));
        ((ImageView) mActivity.findViewById(R.id.round_result_my_star3)).setImageBitmap(getBitmapStar(2, myScore));
        ((ImageView) mActivity.findViewById(R.id.round_result_my_star4)).setImageBitmap(getBitmapStar(3, myScore));
        ((ImageView) mActivity.findViewById(R.id.round_result_my_star5)).setImageBitmap(getBitmapStar(4, myScore));

        ((ImageView) mActivity.findViewById(R.id.round_result_opponent_star1)).setImageBitmap(getBitmapStar(0, opponentScore));
        ((ImageView) mActivity.findViewById(R.id.round_result_opponent_star2)).setImageBitmap(getBitmapStar(1, opponentScore));
        ((ImageView) mActivity.findViewById(R.id.round_result_opponent_star3)).setImageBitmap(getBitmapStar(2, opponentScore));
        ((ImageView) mActivity.findViewById(R.id.round_result_opponent_star4)).setImageBitmap(getBitmapStar(3, opponentScore));
        ((ImageView) mActivity.findViewById(R.id.round_result_opponent_star5)).setImageBitmap(getBitmapStar(4, opponentScore));
    }

    /**
     * Detaches every row, then calls each row's onDestroy and removes it from the map. The size is
     * read before the loop because each removal shrinks the map. mHolder is null afterwards, so
     * the instance must not be filled again.
     */
    public void onDestroy() {
        mHolder.removeAllViews();
        mHolder = null;
        int size = mItems.size();
        for (int i = 0; i < size; i++) {
            mItems.get(Integer.toString(i)).onDestroy();
            mItems.remove(Integer.toString(i));
        }
        System.gc();
    }

    /**
     * A star is full when the score is above starIndex + 0.5, half when the score is only above
     * starIndex, and off otherwise. Example: score 2.5 gives full stars at indexes 0 and 1, a half
     * star at index 2 (2.5 is not above 2.5 but is above 2), and off stars at 3 and 4. A score of
     * 3 makes index 2 full. The bitmaps are static fields shared through ResultItem.
     */
    public Bitmap getBitmapStar(int starIndex, float myScore) {
        if (myScore > starIndex + 0.5)
            return ResultItem.mFullStarBitmap;
        else if (myScore > starIndex)
            return ResultItem.mHalfStarBitmap;
        else
            return ResultItem.mOffStarBitmap;
    }

    /**
     * Each slot changes only when its guard is non-null: id1 for your own avatar, whose name comes
     * from the session user, and name2 for the opponent. Because of that, id2 is used only when
     * name2 is present.
     */
    public void loadFacebookAvatar(final String id1, final String id2, final String name2) {
        if (id1 != null) {
            ImageUtil.loadAvatarWithRoundedCorners((ImageView) mActivity.findViewById(R.id.round_result_avatar1),
                    StopApplication.getInstance().getFbFriendPicureUrl(id1));
            ((TextView) mActivity.findViewById(R.id.round_result_name1)).setText(Session.getInstance().getActiveUser().getName());
        }

        if (name2 != null) {
            ImageUtil.loadAvatarWithRoundedCorners((ImageView) mActivity.findViewById(R.id.round_result_avatar2),
                    StopApplication.getInstance().getFbFriendPicureUrl(id2));
            ((TextView) mActivity.findViewById(R.id.round_result_name2)).setText(name2);
        }
    }

    /**
     * Reveals the suggestion on every row currently in the map.
     */
    private void showSuggestedAnswers() {
        for (Map.Entry<String, ResultItem> entry : mItems.entrySet()) {
            entry.getValue().showSuggestedAnswer();
        }
    }

    /**
     * Fades the panel to transparent over 200 ms. Only when the fade ends does it become INVISIBLE
     * and stop taking clicks, so it can still receive touches while fading.
     */
    public void hideResponseSuggestionsButton() {
        mSuggestedAnswers.animate().alpha(0f).setDuration(200).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mSuggestedAnswers.setVisibility(View.INVISIBLE);
                mSuggestedAnswers.setClickable(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    /**
     * Does nothing once suggestions are already active. Button clicks play a sound and go to the
     * listener only if one is set. The panel rises from one parent height below with a mild
     * overshoot. It becomes visible as the slide starts, and the Lottie arrow loop plays once the
     * slide ends.
     */
    public void showResponseSuggestionsButton() {

        if (isSuggestionActivated) {
            return;
        }

        btnSuggestedAnswers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance().playButtonClick();
                if (listener != null) {
                    listener.onSuggestedAnswersClick();
                }
            }
        });
        TranslateAnimation anim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f
        );
        anim.setDuration(500);
        anim.setInterpolator(new OvershootInterpolator(0.7f));
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mSuggestedAnswers.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mArrowLoop.playAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mSuggestedAnswers.startAnimation(anim);
    }

    public boolean isSuggestionActivated() {
        return isSuggestionActivated;
    }

    /**
     * Setting true reveals suggestions on the rows that already exist; setting false hides nothing
     * already shown.
     */
    public void setSuggestionActivated(boolean suggestionActivated) {
        isSuggestionActivated = suggestionActivated;
        if (isSuggestionActivated) {
            showSuggestedAnswers();
        }
    }

    /**
     * Callbacks to the host screen: the suggestions-button click, plus a flag and a mark-seen call
     * for each of the three guide tips, which showTutorial uses to decide what to show.
     */
    interface RoundResultListener {
        void onSuggestedAnswersClick();

        boolean isFirstHalfAnswer();
        void setFirstHalfAnswerSeen();
        boolean isFirstCorrectAnswer();
        void setFirstCorrectAnswerSeen();
        boolean isFirstWrongAnswer();
        void setFirstWrongAnswerSeen();
    }
}
