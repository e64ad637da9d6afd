/*
 * Drives the match result screen for one round. It waits for the first layout to measure a
 * four-column track, then asks GetRound for the relevant round of the record held in GameState.
 * When that result arrives through the EventBus, which this object joins only between onResume and
 * onPause, it places the two avatars at their previous scores and slides them to the new ones,
 * picks the marquee text and button group by the record's status, and may offer a rewarded-coins
 * button or an interstitial. The end of the player's slide triggers the finished-match effects,
 * while reporting, navigation and the small weakly-referencing Handler classes feed delayed or
 * dialog-driven steps back into the controller.
 */
package com.lanrolix.stop.activity.matchresult;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.util.CCHandler;
import com.velbevel.cclib.util.CCLog;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.categoryselection.v2.CategorySelectionV2Activity;
import com.lanrolix.stop.activity.chat.ChatActivity;
import com.lanrolix.stop.activity.countdown.CountdownActivity;
import com.lanrolix.stop.activity.matches.LivesDialogActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.profile.ProfileActivity;
import com.lanrolix.stop.core.AchievementsManager;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.BackStackManager;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.ImageUtils;
import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.RateThisApp;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.ads.InterstitialManager;
import com.lanrolix.stop.core.ads.rewarded.RewardHandler;
import com.lanrolix.stop.core.ads.rewarded.RewardRoundCoinsHandler;
import com.lanrolix.stop.core.ads.rewarded.RewardedVideoManager;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.googleapi.GoogleSessionHelper;
import com.lanrolix.stop.core.serverapi.GetRound;
import com.lanrolix.stop.core.serverapi.MatchGiveCoins;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.PlayerClaimReward;
import com.lanrolix.stop.core.serverapi.PlayerReport;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.domain.usecases.UserSurveyUseCase;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.lanrolix.stop.util.ImageUtil;
import com.lanrolix.stop.widget.GuideWidget;
import com.plattysoft.leonids.ParticleSystem;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.Random;

import javax.inject.Inject;

public class MatchResultController implements View.OnClickListener, RewardedVideoManager.Listener {

	/**
	 * Total effect time in milliseconds: each confetti system lives this long, and each avatar
	 * slide takes a third of it (1000 ms).
	 */
	private final static int ANIMATION_TIME = 3000;
	/**
	 * Used both as the particle pool size of each confetti system and as the number emitted by its
	 * one-shot burst.
	 */
	private final static int NUMER_OF_CONFETTIES = 100;
	private final static int DELAY_BETWEEN_CONFETTIES = 500;
	private final static int FADE_OUT_TIME = 200;

	private final MatchResultActivity mActivity;

	/**
	 * Counts finished avatar loads on the Facebook path; startAnimation fires when it reaches
	 * exactly 2, so it must be reset to 0 before a new pair of loads starts.
	 */
	private int mAvatarsLoaded;

	private final PercentRelativeLayout mRow1;
	private final RelativeLayout mAvatarHolder1;
	private final RelativeLayout mAvatarHolder2;
	private final ImageView mAvatarCrown1;
	private final ImageView mAvatarCrown2;
	private final View mAvatar1;
	/**
	 * These views are held weakly, so get() can return null once the view is released; some uses
	 * below check for that before touching the view.
	 */
	private WeakReference<ImageView> mAvatarMask1;
	private WeakReference<ImageView> mAvatarMask2;
	private WeakReference<ImageView> mChatButton;
	private final TextView mAvatarName1;
	private final TextView mAvatarName2;
	private WeakReference<ImageView> mEffect1;
	private WeakReference<ImageView> mEffect2;
	private final View mShareFBButon;
	private final View mContent;
	private final View mLoading;

	/**
	 * Track geometry filled in by init after layout; every avatar position goes through getColX,
	 * which depends on mColWidth and mAvatarOffsetX.
	 */
	private int mAvatarOffsetX;
	private int mRowWidth;
	private int mColWidth;
	private int mAvatarWidth;
	private int mAvatarHeight;
	private Animation mAvatarAnimation1;
	private Animation mAvatarAnimation2;
	/**
	 * The record shown on screen; kept so the give-coins event can redraw it and so
	 * animationFinished can read its status and scores after the slide ends.
	 */
	private MatchList.RecordJson mGetRoundResult;

	@Inject
	GetRound mGetRound;
	@Inject
	IPersistenceMethod mPersistenceMethod;
	@Inject
	UserSurveyUseCase userSurveyUseCase;

	private GoogleSessionHelper mGoogleSessionHelper;
	private final CCHandler<Bitmap> mAvatarHandler1;
	private final CCHandler<Bitmap> mAvatarHandler2;
	private WeakReference<Bitmap> mAvatarBitmapMask;
	/**
	 * Parallel to mReportReasons: label i is shown in the dialog, and the picked index selects
	 * reason i when the report is sent.
	 */
	private String[] mReportReasonLabels;
	private int mReasonToReportUser;
	private PlayerReport.Reason[] mReportReasons;
	/**
	 * Read by onBackPressed; false until showResult decides otherwise, so back is not handled
	 * while the result is still loading.
	 */
	private boolean allowBackButton;
	private final GuideWidget guideWidget;

	/**
	 * Supplies the coin amount and round id to RewardedVideoManager, and shows the amount on the
	 * rewarded-coins button.
	 */
	RewardRoundCoinsHandler rewardHandler = new RewardRoundCoinsHandler() {
		/**
		 * Just 2 coins as a reward if no coins were spent on hints,
		 * otherwise a random amount from 2 up to 8.
		 */
		@Override
		public int getReward() {
			// The stored counter doubles as the upper bound of the random draw, so rewards only
			// vary once it is above zero.
			int count = mPersistenceMethod.loadInt("rewarded_coins_count_spent_coins_on_hint", 0);
			if (count > 0) {
				int min = 2; // min : 2
				int range = 6; // range: min to (min + range)
				// nextInt(count) yields 0 to count-1, so the result runs from 2 to count+1, capped
				// at 8; with count 3 it is 2, 3 or 4, and with count 20 the cap keeps it at most
				// 8.
				return Math.min(new Random().nextInt(count) + min, min + range);
			}
			return 2;
		}

		@Override
		public String getRoundId() {
			return roundId;
		}
	};
	private View buttonRewardedCoins;
	RewardedVideoManager rewardedVideoManager;
	String roundId; // usada por rewardHandler

	/**
	 * Builds the screen state from the already-inflated activity views; the activity passed in
	 * must be a MatchResultActivity, because it is cast to one.
	 */
	public MatchResultController(final AppCompatActivity activity, Bundle extras) {
		// The claim callbacks only log; the visible effect of a claim comes from the
		// MatchGiveCoins event handled in onGiveCoinsEvent.
		rewardHandler.setListener(new RewardHandler.Listener() {
			@Override
			public void onRewardClaimSuccess() {
				CCLog.logInfo("[MatchCoinReward] onRewardClaimSuccess");
			}

			@Override
			public void onRewardClaimFailed() {
				CCLog.logInfo("[MatchCoinReward] onRewardClaimFailed");
			}
		});
		// Injection must come first: mPersistenceMethod is handed to RewardedVideoManager and read
		// for the guide flag just after.
		Injector.mComponent.inject(this);
		rewardedVideoManager = new RewardedVideoManager(activity, rewardHandler,
					mPersistenceMethod);
		rewardedVideoManager.setListener(this);

		mActivity = (MatchResultActivity) activity;
		mRow1 = mActivity.findViewById(R.id.result_row1);
		mAvatarHolder1 = mActivity.findViewById(R.id.avatar1_holder);
		mAvatarHolder2 = mActivity.findViewById(R.id.avatar2_holder);
		mAvatarCrown1 = mActivity.findViewById(R.id.avatar_crown1);
		mAvatarCrown2 = mActivity.findViewById(R.id.avatar_crown2);
		mAvatar1 = mActivity.findViewById(R.id.avatar1);
		mAvatarMask1 = new WeakReference<>((ImageView) mActivity.findViewById(R.id.avatar1_mask));
		mAvatarMask2 = new WeakReference<>((ImageView) mActivity.findViewById(R.id.avatar2_mask));
		mChatButton = new WeakReference<>((ImageView) mActivity.findViewById(R.id.matchresult_chat));
		mAvatarName1 = mActivity.findViewById(R.id.avatar_name1);
		mAvatarName2 = mActivity.findViewById(R.id.avatar_name2);
		mEffect1 = new WeakReference<>((ImageView) mActivity.findViewById(R.id.result_effect1));
		mEffect2 = new WeakReference<>((ImageView) mActivity.findViewById(R.id.result_effect2));
		mShareFBButon = mActivity.findViewById(R.id.matchresult_share);
		mContent = mActivity.findViewById(R.id.content);
		// Content stays hidden behind the loading view until startAnimation swaps them, so avatars
		// are never seen at their unmeasured default positions.
		mContent.setVisibility(View.INVISIBLE);
		mLoading = mActivity.findViewById(R.id.loading);
		mLoading.setVisibility(View.VISIBLE);
		buttonRewardedCoins = mActivity.findViewById(R.id.button_rewarded_coins);

		guideWidget = mActivity.findViewById(R.id.guideWidget);
		// The flag defaults to true, so the guide balloon shows on every visit until its OK button
		// stores false.
		boolean topOfTheMatch = mPersistenceMethod.loadBoolean("guided_first_match_result", true);
		if (topOfTheMatch) {
			// The 500 ms delay lets the screen settle before the guide overlay appears.
			new Handler().postDelayed(() -> {
				guideWidget.show(null);
				guideWidget.showBallonWithOk(activity.getString(R.string.guide_tour_first_match_result), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mPersistenceMethod.saveBoolean("guided_first_match_result", false);
						guideWidget.hide();
					}
				});
			}, 500);
		}

		// The ad area is hidden from the start; no code path here makes it visible again.
		mActivity.findViewById(R.id.matchresult_adholder).setVisibility(View.INVISIBLE);

		// Sharing is offered only when FacebookManager reports all reading permissions; otherwise
		// the separator between buttons is also removed so no empty gap is left.
		if (FacebookManager.hasAllReadingPermissions()) {
			mShareFBButon.setVisibility(View.VISIBLE);
			mShareFBButon.setOnClickListener(this);
			mShareFBButon.setOnTouchListener(new ButtonShaderUtil(mActivity, (TextView) mActivity.findViewById(R.id.fb_sharenewroundtext), (ImageView) mActivity.findViewById(R.id.fb_sharenewroundimage)));
		} else {
			mShareFBButon.setVisibility(View.GONE);
			mActivity.findViewById(R.id.buttons_separator).setVisibility(View.GONE);
		}

		mActivity.findViewById(R.id.matchresult_report).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SoundManager.getInstance().playButtonClick();
				reportUser();
			}
		});
		mActivity.findViewById(R.id.matchresult_report).setOnTouchListener(new ButtonShaderUtil(mActivity, (ImageView) mActivity.findViewById(R.id.matchresult_report)));

		// Measured widths are only valid after layout, so init, and through it load, waits for the
		// first global layout of the row.
		mRow1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// Removing the listener first makes init run once; later layout passes would
				// otherwise reload the round.
				mRow1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				init();
			}
		});

		// The Google helper exists only for signed-in players; the win branch in showResult checks
		// it for null before unlocking an achievement.
		if (Session.getInstance().isGoogleSignedIn()) {
			mGoogleSessionHelper = new GoogleSessionHelper(mActivity, null);
		}
		mAvatarHandler1 = null;
		mAvatarHandler2 = null;
		mAvatarBitmapMask = null;

		// Adjust the top container to accommodate the notch
		View headerContainer = activity.findViewById(R.id.top_interface);
		// Runs once after the header's first layout to push the top guideline below any display
		// cutout.
		headerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				headerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				NotchSafeArea.getSafeArea(activity, (top, bottom, safeArea, screenRect) -> {
					// Update top guideline to accomodate the safe area
					int padding = activity.getResources().getDimensionPixelSize(R.dimen.match_result_header_padding_top);
					Guideline guidelineTop = mActivity.findViewById(R.id.guidelineTop);
					ConstraintLayout.LayoutParams params =
							(ConstraintLayout.LayoutParams) guidelineTop.getLayoutParams();
					// For example, a safe-area top of 80 px and a padding dimension of 24 px place
					// the guideline 104 px from the top.
					params.guideBegin = top + padding;
					guidelineTop.setLayoutParams(params);
				});
			}
		});

		// Adds extra margin to the main view
		View mainView = activity.findViewById(R.id.main);
		// Runs once after the main view's first layout to keep its content above the bottom of the
		// safe area.
		mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				mainView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				NotchSafeArea.getSafeArea(mActivity, (top, bottom, safeArea, screenRect) -> {
					// Update main view bottom margin to accommodate the safe area
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mainView.getLayoutParams();
					// setMargins replaces all four margins, so any left, top or right margin set
					// in the layout is reset to 0 here.
					params.setMargins(0, 0, 0, bottom);
					mainView.setLayoutParams(params);
				});
			}
		});
	}

	/**
	 * Subscribing here means GetRound, MatchGiveCoins, PlayerClaimReward and PlayerReport events
	 * are only handled while the screen is in the foreground.
	 */
	public void onResume() {
		EventBus.getInstance().register(this);
	}

	public void onPause() {
		EventBus.getInstance().unregister(this);
	}

	/**
	 * Maps a score to the left edge of an avatar centred in that column; with mColWidth 200 and
	 * mAvatarOffsetX 40, score 2 gives 2 * 200 + 40 = 440.
	 */
	private float getColX(int col) {
		return col * mColWidth + mAvatarOffsetX;
	}

	/**
	 * Initializes the match result.
	 */
	/* package */void init() {
		// The row is split into four equal columns, one per score step, so a 800 px row gives 200
		// px columns.
		mRowWidth = mRow1.getMeasuredWidth();
		mColWidth = mRowWidth / 4;

		mAvatarWidth = mAvatarHolder1.getMeasuredWidth();
		// Half the spare width of a column centres the avatar in it; a 120 px avatar in a 200 px
		// column gets an offset of 40.
		mAvatarOffsetX = (mColWidth - mAvatarWidth) / 2;

		// Both avatars start at column 0 (player) and column 1 (opponent) until showResult moves
		// them to their real scores.
		mAvatarHolder1.setX(getColX(0));
		mAvatarHolder2.setX(getColX(1));

		load();
	}

	private void load() {
		// Picks which round to fetch: the record's own round when it is complete or is the first
		// round, otherwise the one before it. For round 4 not yet completed, round 3 is requested.
		MatchList.RecordJson geRoundJson =  GameState.getMatchRecord();

		if (geRoundJson != null) {
			if (geRoundJson.round.completedRound || (geRoundJson.round.roundNumber  == 1)) {
				mGetRound.load(geRoundJson.matchId, geRoundJson.round.roundNumber);
			} else {
				mGetRound.load(geRoundJson.matchId, geRoundJson.round.roundNumber - 1);
			}

		} else {
			// With no record there is nothing to show, so an error dialog is raised whose handler
			// finishes the activity.
			DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.googlematch_error_title), mActivity.getString(R.string.googlematch_error_message), mActivity.getString(R.string.googlematch_error_button),
					new FinishActivityHandler(this));
		}
	}

	@Subscribe
	public void onGetRoundEvent(GetRound.Event event) {
		// Loading shows a tagged spinner; both later outcomes hide it before showing either the
		// result or an error dialog that finishes the activity.
		switch (event.getStatus()) {
		case LOADING:
			DialogHelper.showLoading(mActivity, "getRoundLoading_matchResult");
			break;
		case LOADED:
			DialogHelper.hideLoading();
			// Only the first record of the response is used; a null entry is handled like an
			// error.
			mGetRoundResult = mGetRound.getResponse().records[0];
			if (mGetRoundResult == null) {
				DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.googlematch_error_title), mActivity.getString(R.string.googlematch_error_message),
						mActivity.getString(R.string.googlematch_error_button), new FinishActivityHandler(this));
			} else {
				// For a hidden profile the chat entry is removed; the opponent avatar's click
				// handler also checks this flag.
				if (mGetRoundResult.hideProfile) {
					mChatButton.get().setVisibility(View.GONE);
				}
				showResult(mGetRoundResult);
			}
			break;
		case ERROR:
			DialogHelper.hideLoading();
			DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.googlematch_error_title), mActivity.getString(R.string.googlematch_error_message),
					mActivity.getString(R.string.googlematch_error_button), new FinishActivityHandler(this));
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void onPlayerClaimRewardEvent(PlayerClaimReward.Event event) {
		// Claim outcomes are forwarded unchanged so the reward handler can settle the claim it
		// started.
		rewardHandler.onPlayerClaimRewardEvent(event);
	}

	/**
	 * After coins are granted the stored record is shown again, which recomputes the reward button
	 * and restarts the avatar slide.
	 */
	@Subscribe
	public void onGiveCoinsEvent(MatchGiveCoins.Event event) {
		switch (event.getStatus()) {
		case LOADED:
			showResult(mGetRoundResult);
			break;
		default:
			break;
		}
	}

	/**
	 * Renders one round record: reward and ad decisions, avatar positions and slides, marquee
	 * text, button group and avatars, then starts the animation.
	 */
	private void showResult(MatchList.RecordJson record) {
		// Stored first because rewardHandler.getRoundId reads this field when a reward is claimed.
		roundId = record.round.roundId;
		CCLog.logDebug("[MEDIATION] MatchResult showResult");
		//### Video Coin Button ###
		int rewardIsAvailable = 0;
		// The reward button is possible only when the hint-spend counter is above zero and the
		// record's status is not 6, the status this class treats as a finished match.
		int count = mPersistenceMethod.loadInt("rewarded_coins_count_spent_coins_on_hint", 0);
		if (count > 0 && record.status != 6 /* finished */) { // nunca finish
			rewardIsAvailable = 1;
		}
		if (rewardIsAvailable != 0) {
			Analytics.logEvent(AnalyticsEvent.plcmt_results_rwd_coins_appeared_count);
		}
		// Availability and readiness are logged separately, so an available reward with no video
		// ready is counted as a failed appearance.
		boolean isReady = rewardedVideoManager.isReady();
		if (rewardIsAvailable != 0 && !isReady) {
			Analytics.logEvent(AnalyticsEvent.plcmt_results_rwd_coins_appeared_failed);
		}
		if (rewardIsAvailable != 0 && isReady) {
			Analytics.logEvent(AnalyticsEvent.plcmt_results_rwd_coins_appeared);
			buttonRewardedCoins.setVisibility(View.VISIBLE);
			// The amount drawn here is formatted into a plural string, so 1 and many pick
			// different wording.
			int reward = rewardHandler.getReward();
			((TextView) buttonRewardedCoins.findViewById(R.id.tvButtonLabel)).setText(
					mActivity.getResources().getQuantityString(R.plurals.rewarded_coins_video_message, reward, reward));
			buttonRewardedCoins.setOnClickListener(v -> {
				SoundManager.getInstance().playButtonClick();
				Analytics.logEvent(AnalyticsEvent.plcmt_results_rwd_coins_show);
				rewardedVideoManager.show();
			});
		} else {
			buttonRewardedCoins.setVisibility(View.GONE);
		}

		// No interstitial is considered for status 6, 3 or 7.
		if (Session.getInstance().shouldShowAds() && record.status != 6 && record.status != 3 && record.status != 7) {
			CCLog.logDebug("[ADUNIT] MatchResult GonnaCreate");

			// A non-null pushMatchId extra means the screen came from a notification, which blocks
			// the interstitial.
			String pushId = mActivity.getIntent().getStringExtra("pushMatchId");
			boolean roundPlacement = mPersistenceMethod.loadBoolean("interstitial_show_results_placement", false);
			// The interstitial needs all of: no reward button shown, the stored placement flag on,
			// ads and interstitials allowed by Session, and no push origin.
			if (rewardIsAvailable == 0 && roundPlacement
					&& Session.getInstance().shouldShowAds()
					&& Session.getInstance().shouldShowInterstitial()
					&& pushId == null) {
				Analytics.logEvent(AnalyticsEvent.Interstitial_Results_Show_Count);
				boolean shown = InterstitialManager.getInstance().show(mActivity);
				// Whether it actually showed is recorded, and only a shown interstitial clears the
				// should-show flag for later screens.
				Session.getInstance().setInterstitialJustShown(shown);
				if (shown) {
					Session.getInstance().setShouldShowInterstitial(false);
					Analytics.logEvent(AnalyticsEvent.Interstitial_Results_Show);
				}
				Session.getInstance().flagCompletedGamePlay(false);
				CCLog.logDebug("[Interstitial] Interstitial da home cancelado no Match Result");
			}

		}

		MatchList.ScoreJson[] scores = record.scores;
		int playerScorePrev;
		int opponentScorePrev;
		int roundNumber = record.round.roundNumber;
		// Scores are cumulative per round and stored in round order, so the previous total sits
		// one slot before the current one; round 1 has no earlier slot and starts both at 0.
		if (roundNumber == 1) {
			playerScorePrev = 0;
			opponentScorePrev = 0;
		} else {
			// For round 3 the previous totals come from scores[1] and the current ones from
			// scores[2].
			playerScorePrev = scores[roundNumber - 1 - 1].playerScore;
			opponentScorePrev = scores[roundNumber - 1 - 1].opponentScore;
		}

		int playerScore = scores[roundNumber - 1].playerScore;
		int opponentScore = scores[roundNumber - 1].opponentScore;

		// Avatars jump to their previous columns now; the animations below then slide them to the
		// new ones.
		mAvatarHolder1.setX(getColX(playerScorePrev));
		mAvatarHolder2.setX(getColX(opponentScorePrev));

		// The player's own avatar opens the profile screen without a playerId extra and closes
		// this screen.
		mAvatarHolder1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SoundManager.getInstance().playButtonClick();
				Intent intent = BackStackManager.buildManagedIntent(mActivity, ProfileActivity.class);
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
				mActivity.finish();
			}
		});
		mAvatarHolder1.setOnTouchListener(new ButtonShaderUtil(mActivity, (ImageView) mActivity.findViewById(R.id.avatar1_mask)));
		// The opponent avatar either explains that the profile is private or opens that player's
		// profile by opponentId and closes this screen.
		mAvatarHolder2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SoundManager.getInstance().playButtonClick();
				if (record.hideProfile) {
					DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.private_profile_title),
							mActivity.getString(R.string.private_profile_message),
							mActivity.getString(R.string.categorylist_error_button), null);
				} else {
					Intent intent = BackStackManager.buildManagedIntent(mActivity, ProfileActivity.class);
					intent.putExtra("playerId", record.opponentId);
					mActivity.startActivity(intent);
					mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
					mActivity.finish();
				}
			}
		});
		mAvatarHolder2.setOnTouchListener(new ButtonShaderUtil(mActivity, (ImageView) mActivity.findViewById(R.id.avatar2_mask)));

		// Moves the holder directly with setX rather than through the Transformation,
		// interpolating linearly between the two columns; with columns 40 and 440 at time 0.5 the
		// holder sits at 240.
		mAvatarAnimation1 = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation transformation) {
				float startX = getColX(playerScorePrev);
				float endX = getColX(playerScore);
				mAvatarHolder1.setX(startX + (endX - startX) * interpolatedTime);
			}
		};
		mAvatarAnimation1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// The swoosh is queued only when the score actually rose, so an avatar that stays
				// put makes no sound.
				if (playerScore > playerScorePrev) {
					new SwooshSoundHandler().sendEmptyMessageDelayed(0, 2000);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Only the player's slide ends the sequence; the opponent's listener has no end
				// action, so both slides share the same timing to finish together.
				animationFinished();
			}
		});
		// Both slides last 1000 ms and begin 2000 ms after start, giving time to read the screen
		// before the avatars move.
		mAvatarAnimation1.setDuration(ANIMATION_TIME / 3);
		mAvatarAnimation1.setStartOffset(2000);
		mAvatarAnimation1.setInterpolator(new AccelerateDecelerateInterpolator());

		// Same interpolation as the player's slide, driven by the opponent's previous and current
		// totals.
		mAvatarAnimation2 = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation transformation) {
				float startX = getColX(opponentScorePrev);
				float endX = getColX(opponentScore);
				mAvatarHolder2.setX(startX + (endX - startX) * interpolatedTime);
			}
		};
		mAvatarAnimation2.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				if (opponentScore > opponentScorePrev) {
					new SwooshSoundHandler().sendEmptyMessageDelayed(0, 2000);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		mAvatarAnimation2.setDuration(ANIMATION_TIME / 3);
		mAvatarAnimation2.setStartOffset(2000);
		mAvatarAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());

		// Selection is what lets a single-line TextView scroll as a marquee.
		TextView marquee = (TextView) mActivity.findViewById(R.id.marquee);
		marquee.setSelected(true);
		marquee.setSingleLine(true);

		mActivity.findViewById(R.id.newroundresult_backhome1).setOnClickListener(this);
		mActivity.findViewById(R.id.newroundresult_backhome1).setOnTouchListener(new ButtonShaderUtil(mActivity, (Button) mActivity.findViewById(R.id.newroundresult_backhome1)));
		mActivity.findViewById(R.id.newroundresult_backhome2).setOnClickListener(this);
		mActivity.findViewById(R.id.newroundresult_backhome2).setOnTouchListener(new ButtonShaderUtil(mActivity, (Button) mActivity.findViewById(R.id.newroundresult_backhome2)));
		mActivity.findViewById(R.id.newroundresult_nextround).setOnClickListener(this);
		mActivity.findViewById(R.id.newroundresult_playagain).setOnClickListener(this);

		if (mChatButton.get() != null) {
			mChatButton.get().setOnClickListener(this);
			mChatButton.get().setOnTouchListener(new ButtonShaderUtil(mActivity, (ImageView) mActivity.findViewById(R.id.matchresult_chat)));
		}

		// All three button groups are hidden first; the status checks below reveal at most one of
		// them.
		mActivity.findViewById(R.id.newroundresult_buttons_back_top_home).setVisibility(View.GONE);
		mActivity.findViewById(R.id.newroundresult_buttons_next_round).setVisibility(View.GONE);
		mActivity.findViewById(R.id.newroundresult_buttons_play_again).setVisibility(View.GONE);

		String event = "";
		// Status 6 gets the final win or loss message; a tie falls into the loss text, since only
		// a strictly higher player score counts as a win.
		if (record.status == 6) {
			if (playerScore > opponentScore) {
				marquee.setText(mActivity.getString(R.string.matchresult_you_won_get_coins));
				event = "You won";
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonRewardedCoins.getLayoutParams();
				// The cast applies after the multiply. A density of 2.75 therefore adds
				// 2.75 * 40 = 110 px.
				params.setMargins(params.leftMargin, params.topMargin + (int) (mActivity.getResources().getDisplayMetrics().density * 40), params.rightMargin, params.bottomMargin);

				// Win counting and the achievement run only while Session reports this match's end
				// as unseen, and only when signed in to Google with a helper available.
				if (Session.getInstance().isMatchEndUnseen(record.matchId)) {
					RateThisApp.countWin();

					if ((Session.getInstance().isGoogleSignedIn()) && (mGoogleSessionHelper != null)) {
						AchievementsManager.getInstance().playerWonMatch(mGoogleSessionHelper.getAchievementsClient());
					}
				}
			} else {
				marquee.setText(mActivity.getString(R.string.matchresult_you_lost_get_coins));
				event = "You lost";
			}
			// The survey counter is bumped under the same unseen check, for wins and losses alike.
			if (Session.getInstance().isMatchEndUnseen(record.matchId)) {
				userSurveyUseCase.userPlayedAMatch();
			}
			Session.getInstance().seeLastRoundOfMatch(record.matchId);
		} else if (record.status == 7) {
			marquee.setText(mActivity.getString(R.string.matchresult_expired));
			event = "Expired Match";
			Session.getInstance().seeLastRoundOfMatch(record.matchId);
		} else {
			// Any other status is an ongoing match, so it is registered as having an unseen last
			// round.
			Session.getInstance().addMatchWithUnseenLastRound(record.matchId);

			if (playerScore > opponentScore) {
				// Overtaking needs the opponent to have scored before and the player to have been
				// level or behind: previous 1 to 2 and now 3 to 2 says overtake, while previous 0
				// to 0 and now 1 to 0 says in the lead.
				if (opponentScorePrev > 0 && playerScorePrev <= opponentScorePrev) {
					marquee.setText(mActivity.getString(R.string.matchresult_passed_your_opponent));
					event = "You Overtake";
				} else {
					marquee.setText(mActivity.getString(R.string.matchresult_you_are_in_the_lead));
					event = "You are winning";
				}
			} else if (playerScore < opponentScore) {
				marquee.setText(mActivity.getString(R.string.matchresult_opponent_ahead));
				event = "Opponent is winning";
			} else {
				marquee.setText(mActivity.getString(R.string.matchresult_tie_next_round));
				event = "Tied";
			}
		}

		// The event text chosen above travels as the Event parameter; it stays empty only if no
		// branch set it.
		ParameterizedAnalyticsEvent viewMatchResultAnalytics = new ParameterizedAnalyticsEvent(AnalyticsEvent.View_Match_Score);
		viewMatchResultAnalytics.setParam("Event", event);
		Analytics.logEvent(viewMatchResultAnalytics);
		// Back is allowed only where a back-to-home group is shown: status 2, or status 6 or 7
		// without a rematch.
		allowBackButton = false;
		// Status 1 offers the next round; 2 offers going home; 6 and 7 offer a rematch when
		// canRematch is set, otherwise home.
		if (record.status == 1) {
			mActivity.findViewById(R.id.newroundresult_buttons_back_top_home).setVisibility(View.GONE);
			mActivity.findViewById(R.id.newroundresult_buttons_next_round).setVisibility(View.VISIBLE);
			mActivity.findViewById(R.id.newroundresult_buttons_play_again).setVisibility(View.GONE);
		} else if (record.status == 2) {
			allowBackButton = true;
			mActivity.findViewById(R.id.newroundresult_buttons_back_top_home).setVisibility(View.VISIBLE);
			mActivity.findViewById(R.id.newroundresult_buttons_next_round).setVisibility(View.GONE);
			mActivity.findViewById(R.id.newroundresult_buttons_play_again).setVisibility(View.GONE);
		} else if (record.status == 6 || record.status == 7) {
			if (record.canRematch) {
				mActivity.findViewById(R.id.newroundresult_buttons_back_top_home).setVisibility(View.GONE);
				mActivity.findViewById(R.id.newroundresult_buttons_next_round).setVisibility(View.GONE);
				mActivity.findViewById(R.id.newroundresult_buttons_play_again).setVisibility(View.VISIBLE);
			} else {
				allowBackButton = true;
				mActivity.findViewById(R.id.newroundresult_buttons_back_top_home).setVisibility(View.VISIBLE);
				mActivity.findViewById(R.id.newroundresult_buttons_next_round).setVisibility(View.GONE);
				mActivity.findViewById(R.id.newroundresult_buttons_play_again).setVisibility(View.GONE);
			}

			marquee.setVisibility(View.VISIBLE);
		}

		// The text is repeated with space padding so the scrolling marquee shows a gap and then
		// the message again instead of ending abruptly.
		marquee.setText("     " + marquee.getText() + "     " + marquee.getText());

		// This looks up the same view by the same id and limits it to one line; buildFinished
		// switches it back to single-line mode later.
		TextView bigMarquee = (TextView) mActivity.findViewById(R.id.marquee);
		bigMarquee.setSingleLine(false);
		bigMarquee.setMaxLines(1);
		bigMarquee.setLines(1);

		// Opponent picture order: Facebook photo, then uploaded profile picture, then the default
		// avatar.
		if (record.opponentFacebookId != null) {
			String fbUrl = StopApplication.getInstance().getFbFriendPicureUrl(record.opponentFacebookId);
			ImageUtil.loadAvatarWithRoundedCorners(mAvatarMask2.get(), fbUrl);
		} else if (record.opponentProfilePictureId != null) {
			String imageURL = StopApplication.getInstance().getProfilePictureUrl(record.opponentProfilePictureId);
			ImageUtil.loadAvatarWithRoundedCorners(mAvatarMask2.get(), imageURL);
		} else {
			ImageUtil.loadFulanoAvatar(mAvatarMask2.get());
		}

		// The player's own picture follows the same order, taken from the Session instead of the
		// record.
		if (Session.getInstance().getFacebookId() != null) {
			String fbUrl = StopApplication.getInstance().getFbFriendPicureUrl(Session.getInstance().getFacebookId());
			ImageUtil.loadAvatarWithRoundedCorners(mAvatarMask1.get(), fbUrl);
		} else if (Session.getInstance().getProfilePictureId() != null) {
			String imageURL = StopApplication.getInstance().getProfilePictureUrl(Session.getInstance().getProfilePictureId());
			ImageUtil.loadAvatarWithRoundedCorners(mAvatarMask1.get(), imageURL);
		} else {
			ImageUtil.loadFulanoAvatar(mAvatarMask1.get());
		}

		mAvatarName1.setText(mActivity.getString(R.string.matchresult_you));
		mAvatarName2.setText(record.opponentName);

		// Starts the slides at once rather than waiting for avatar loads, since these loads do not
		// report through checkAvatarLoad.
		startAnimation();
	}

	/**
	 * Check to make sure both avatars are loaded before triggering animation.
	 */
	/* package */void checkAvatarLoad() {
		// Both the success and error paths of FacebookAvatarHandler call this, so a failed picture
		// still counts toward the two loads.
		mAvatarsLoaded++;
		if (mAvatarsLoaded == 2) {
			startAnimation();
		}
	}

	/**
	 * Swaps the spinner for the content and starts both slides; the slides' start offset provides
	 * the delay before movement.
	 */
	private void startAnimation() {
		mContent.setVisibility(View.VISIBLE);
		mLoading.setVisibility(View.INVISIBLE);
		mAvatarHolder1.startAnimation(mAvatarAnimation1);
		mAvatarHolder2.startAnimation(mAvatarAnimation2);
	}

	/**
	 * Called when the player's slide ends; reads the stored record, not the one passed to
	 * showResult, which is the same object in current flows.
	 */
	private void animationFinished() {
		// Trigger a game over effect
		if ((mGetRoundResult.status == 6)) {
			// The winner is decided from the last score entry of the record rather than the entry
			// for the displayed round.
			int lastIndex = mGetRoundResult.scores.length - 1;
			if (mGetRoundResult.scores[lastIndex].playerScore > mGetRoundResult.scores[lastIndex].opponentScore) {
				buildFinished(true);
			} else {
				buildFinished(false);
			}
		}

		// Finished and expired matches both count toward the one-time first-finished event;
		// logOneTimeEvent is what keeps it from repeating.
		if (mGetRoundResult.status == 6 || mGetRoundResult.status == 7) {
			// Analytics
			Analytics.logOneTimeEvent(AnalyticsEvent.First_Game_Finished);
			CCLog.logInfo("[First_Game_Finished] sent");
		}

	}

	/**
	 * Adds the finished-match decorations to the avatar holders: a strip of gained coins, a crown
	 * on the winner, a spinning glow, a sound and, on a win, confetti.
	 */
	private void buildFinished(boolean userWin) {
		// The slide can end after the activity began finishing, in which case no views are added.
		if ((mActivity == null) || (mActivity.isFinishing())){
			return;
		}

		int backup_status = mGetRound.getResponse().records[0].round.playerGainedCoins;
		// The coin strip shows at most five coins, however many were gained.
		int num_coins = Math.min(5, backup_status);
		Bitmap coinBitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.newroundresults_mini_coin);

		// Coins are spaced by half the image width so each overlaps the previous one by half.
		int coinWidth = coinBitmap.getWidth() / 2;
		int coinHeight = coinBitmap.getHeight();

		// The extra coinWidth lets the last coin draw in full: with a 40 px coin image and 3
		// coins, coinWidth is 20, coins start at 0, 20 and 40, and the strip is 20 * 3 + 20 = 80
		// px wide.
		int coinGridWidth = coinWidth * num_coins + coinWidth;
		int coinGridHeight = coinHeight;

		Bitmap coinGrid = Bitmap.createBitmap(coinGridWidth, coinGridHeight, Bitmap.Config.ARGB_8888);

		ImageView coinImage = new ImageView(mActivity);
		Canvas canvas = new Canvas(coinGrid);

		Paint p = new Paint();
		for (int i = 0; i < num_coins; i++) {
			canvas.drawBitmap(coinBitmap, i * coinWidth, 0, p);
		}

		coinImage.setImageBitmap(coinGrid);
		// Aligns the strip's bottom with the bottom of the player's avatar view.
		coinImage.setY(mAvatar1.getMeasuredHeight() - coinHeight);
		mAvatarHolder1.addView(coinImage);

		if (userWin) {
			mAvatarCrown1.setVisibility(View.VISIBLE);
		} else {
			mAvatarCrown2.setVisibility(View.VISIBLE);
		}
		// One full turn about the view's centre every 2000 ms, repeated forever; the linear
		// interpolator keeps the speed constant.
		Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(2000);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setInterpolator(new LinearInterpolator());

		if (userWin) {
			if (this.mEffect1.get() != null) {
				this.mEffect1.get().setVisibility(View.VISIBLE);
				this.mEffect1.get().startAnimation(rotateAnimation);
			}
			SoundManager.getInstance().play(R.raw.match_won, null);
			// Confetti plays only when the player won; a loss gets the glow on the opponent and
			// the loss sound.
			showConfettiAnimation();
		} else {
			if (mEffect2.get() != null) {
				mEffect2.get().setVisibility(View.VISIBLE);
				mEffect2.get().startAnimation(rotateAnimation);
			}
			SoundManager.getInstance().play(R.raw.match_lost, null);
		}

		((TextView) mActivity.findViewById(R.id.marquee)).setSingleLine(true);

	}

	/**
	 * Fires one burst from each side emitter, then queues a second pair of bursts 500 ms later
	 * through a weakly-referencing handler.
	 */
	private void showConfettiAnimation() {
		new ParticleSystem(this.mActivity, NUMER_OF_CONFETTIES, R.drawable.confeti1, ANIMATION_TIME).setSpeedRange(0.2f, 0.5f).setRotationSpeed(144).setAcceleration(0.00005f, 90).setFadeOut(FADE_OUT_TIME)
				.oneShot(mActivity.findViewById(R.id.confetti_left_emitter), NUMER_OF_CONFETTIES);

		new ParticleSystem(this.mActivity, NUMER_OF_CONFETTIES, R.drawable.confeti2, ANIMATION_TIME).setSpeedRange(0.2f, 0.5f).setRotationSpeed(144).setAcceleration(0.0001f, 90).setFadeOut(FADE_OUT_TIME)
				.oneShot(mActivity.findViewById(R.id.confetti_right_emitter), NUMER_OF_CONFETTIES);

		Handler delayedConfettiAnimationHandler = new DelayedConfettiAnimationHandler(this);
		delayedConfettiAnimationHandler.sendEmptyMessageDelayed(0, DELAY_BETWEEN_CONFETTIES);
	}

	/* package */void delayedConfettiAnimationHandlerCallback() {
		// The second wave uses other drawables and stronger downward acceleration so it falls
		// faster than the first.
		new ParticleSystem(this.mActivity, NUMER_OF_CONFETTIES, R.drawable.confeti2, 3000).setSpeedRange(0.2f, 0.5f).setRotationSpeed(144).setAcceleration(0.0003f, 90).setFadeOut(FADE_OUT_TIME)
				.oneShot(mActivity.findViewById(R.id.confetti_left_emitter), NUMER_OF_CONFETTIES);

		new ParticleSystem(this.mActivity, NUMER_OF_CONFETTIES, R.drawable.confeti3, 3000).setSpeedRange(0.2f, 0.5f).setRotationSpeed(144).setAcceleration(0.0002f, 90).setFadeOut(FADE_OUT_TIME)
				.oneShot(mActivity.findViewById(R.id.confetti_right_emitter), NUMER_OF_CONFETTIES);
	}

	/* package */void finishActivityHandler() {
		// Reached from FinishActivityHandler, used by the error dialogs so a failed load leaves
		// the screen.
		mActivity.finish();
	}

	/**
	 * Builds the reason labels in the same order as the reasons, then shows them in a dialog whose
	 * title names the opponent of the record in GameState.
	 */
	private void reportUser() {
		mReportReasons = PlayerReport.Reason.getReasons();
		mReportReasonLabels = new String[mReportReasons.length];
		for (int i = 0; i < mReportReasons.length; i++) {
			mReportReasonLabels[i] = mReportReasons[i].getLabel(mActivity);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		AlertDialog alertDialog = builder.setTitle(String.format(mActivity.getString(R.string.report_message), GameState.getMatchRecord().opponentName)).setItems(mReportReasonLabels, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The picked index is carried into the block question; the report itself is sent
				// only after that question is answered.
				askBlock(which);
			}
		}).create();
		DialogHelper.showImmersiveDialog(alertDialog);
	}

	/**
	 * Remembers the chosen reason index, then asks whether to also block; yes and no both end in a
	 * report, differing only in the block flag.
	 */
	private void askBlock(int which) {
		mReasonToReportUser = which;
		DialogHelper.createCancellableOkCancelDialog(mActivity, mActivity.getString(R.string.block), MessageFormat.format(mActivity.getString(R.string.report_block_message),
				GameState.getMatchRecord().opponentName), mActivity.getString(R.string.yes), mActivity.getString(R.string.no), new BlockUserDialogOkHandler(this), new BlockUserDialogCancelHandler(this));
	}

	/* package */void blockUserHandlerCallback(boolean block) {
		// Uses the reason list built in reportUser, so this must run after reportUser for the
		// index to point at the right reason.
		new PlayerReport(mActivity.getApplication()).report(mReportReasons[mReasonToReportUser], block);

	}

	@Subscribe
	public void onPlayerReportEvent(PlayerReport.Event event) {
		// The spinner is shown with a 500 ms delay, so a quick reply may finish before it appears;
		// success and error both hide it and show a dialog.
		switch (event.getStatus()) {
		case LOADING:
			DialogHelper.showLoadingDelayed(mActivity, 500, "playerReport_matchResult");
			break;
		case LOADED:
			DialogHelper.hideLoading();
			DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.report), mActivity.getString(R.string.reported_user),
					mActivity.getString(R.string.login_error_button), null);
			break;
		case ERROR:
			DialogHelper.hideLoading();
			DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.login_error_title), mActivity.getString(R.string.report_error),
					mActivity.getString(R.string.login_error_button), null);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true when it handled back by going to the matches list and closing this screen;
	 * false lets the activity handle back itself.
	 */
	public boolean onBackPressed() {
		if (allowBackButton) {
			Intent intent;
			intent = new Intent(mActivity, MatchesActivity.class);
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
			mActivity.finish();
			return true;
		}
		return false;
	}

	/**
	 * Shared handler for the home, next round, play again, share and chat buttons. By default it
	 * starts the chosen screen with a slide transition and closes this one.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		boolean finish = true;
		boolean animate = true;
		Intent intent = null;

		SoundManager.getInstance().playButtonClick();

		// Comparing against the id of the looked-up view is the same as comparing with the
		// resource id.
		if ((id == mActivity.findViewById(R.id.newroundresult_backhome1).getId()) || (id == mActivity.findViewById(R.id.newroundresult_backhome2).getId())) {
			intent = new Intent(mActivity, MatchesActivity.class);
		} else if (id == mActivity.findViewById(R.id.newroundresult_nextround).getId()) {
			Analytics.logEvent(AnalyticsEvent.Next_Round);
			MatchList.RecordJson mGetRoundResultAux = GameState.getMatchRecord();
			// A completed round leads to category selection; an unfinished round restores its
			// hints and goes to the countdown; with no round at all, hints are emptied and the
			// countdown still starts.
			if ((mGetRoundResultAux != null) && (mGetRoundResultAux.round != null)) {
				if (mGetRoundResultAux.round.completedRound) {
					GameState.setMatchRecord(mGetRoundResultAux);
					intent = new Intent(mActivity, CategorySelectionV2Activity.class);
				} else {
					GameState.setHintsFromRecordJson(mGetRoundResultAux.round.hints);
					intent = new Intent(mActivity, CountdownActivity.class);
				}
			} else {
				GameState.setEmptyHints();
				intent = new Intent(mActivity, CountdownActivity.class);
			}
		} else if (id == mActivity.findViewById(R.id.newroundresult_playagain).getId()) {
			// With zero lives the lives dialog opens on top, with no transition and without
			// closing this screen; unknown lives (null) allow the rematch.
			if (LivesManager.getInstance().getLives() != null && LivesManager.getInstance().getLives().available == 0) {
				Analytics.logEvent(AnalyticsEvent.Match_Score_Lives);
				intent = new Intent(mActivity, LivesDialogActivity.class);
				animate = false;
				finish = false;
			} else {
				Analytics.logEvent(AnalyticsEvent.Rematch);
				GameState.rematchGame();
				intent = new Intent(mActivity, CategorySelectionV2Activity.class);
			}
		} else if (id == mShareFBButon.getId()) {
			shareMatchResult();
			finish = false;
		} else if (id == mChatButton.get().getId()) {
			intent = new Intent(mActivity, ChatActivity.class);
			MatchList.RecordJson record = GameState.getMatchRecord();
			intent.putExtra("friendId", record.opponentId);
			intent.putExtra("backToHome", false);
		}

		// A click on any other view, or the share button, ends here with nothing started.
		if (intent == null) {
			return;
		}

		mActivity.startActivity(intent);
		if (animate) {
			mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
		}
		if (finish) {
			mActivity.finish();
		}
	}

	@SuppressWarnings("unused")
	private void loadFacebookAvatar(String facebookId1, String facebookId2, String opponentName) {
		// Resets the counter so checkAvatarLoad starts the animation after this pair of loads
		// completes.
		mAvatarsLoaded = 0;

		// Each picture loads only when its ImageView is still reachable; a skipped load never
		// reaches checkAvatarLoad.
		if (facebookId1 != null) {
			if (mAvatarMask1.get() != null) {
				ImageUtils.loadUrl(StopApplication.getInstance().getFbFriendPicureUrl(facebookId1), new FacebookAvatarHandler(this, mAvatarMask1.get()));
				mAvatarName1.setText("You");
			}
		}
		if (opponentName != null) {
			if (mAvatarMask2.get() != null) {
				ImageUtils.loadUrl(StopApplication.getInstance().getFbFriendPicureUrl(facebookId2), new FacebookAvatarHandler(this, mAvatarMask2.get()));
				// Only the text before the first space is shown as the opponent's name.
				String[] nameArray = opponentName.split(" ");
				mAvatarName2.setText(nameArray[0]);
			}
		}

	}

	/**
	 * Plays the swoosh sound whenever it receives a message; the avatar slides post to it with a
	 * 2000 ms delay.
	 */
	private static class SwooshSoundHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			SoundManager.getInstance().play(R.raw.swoosh, null);
		}
	}

	/**
	 * Finishes the activity on any message, through a weak reference so a pending message does not
	 * keep the controller reachable.
	 */
	private static class FinishActivityHandler extends Handler {
		private WeakReference<MatchResultController> mController;

		public FinishActivityHandler(MatchResultController controller) {
			mController = new WeakReference<MatchResultController>(controller);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mController.get() != null) {
				mController.get().finishActivityHandler();
			}
		}
	}

	private void shareMatchResult() {
		Analytics.logEvent(AnalyticsEvent.Share_Match_Result);
		// The record-level share link is preferred; the round's link is the fallback when it is
		// null.
		String url = GameState.getMatchRecord().shareURL != null ? GameState.getMatchRecord().shareURL : GameState.getMatchRecord().round.shareURL;
		mActivity.shareURL(mActivity.getString(R.string.invite_body), url);

	}

	/**
	 * Load callback for one avatar picture: success masks and shows the bitmap, error only counts
	 * the load, and both skip work once the controller is gone.
	 */
	private static class FacebookAvatarHandler extends CCSimpleHandler<Bitmap> {
		private WeakReference<MatchResultController> mController;
		private WeakReference<ImageView> mImageView;

		public FacebookAvatarHandler(MatchResultController controller, ImageView imageView) {
			mController = new WeakReference<MatchResultController>(controller);
			mImageView = new WeakReference<ImageView>(imageView);
		}

		@Override
		public void onSuccess(Bitmap result) {
			if ((mController.get() != null) && (mImageView.get() != null)) {
				mController.get().loadFacebookAvatarHandlerCallback(mImageView.get(), result);
			}
		}

		@Override
		public void onError(Object error) {
			if (mController.get() != null) {
				mController.get().checkAvatarLoad();
			}
		}
	}

	void loadFacebookAvatarHandlerCallback(ImageView imageView, Bitmap result) {
		// The downloaded picture is cut to the avatar mask shape before display, then counted as
		// loaded.
		Bitmap image = ImageUtils.maskBitmap(result, BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.match_result_cell_avatar_mask), true);
		imageView.setImageBitmap(image);
		checkAvatarLoad();
	}

	/**
	 * Delivers the second confetti wave when its delayed message arrives, if the controller still
	 * exists.
	 */
	private static class DelayedConfettiAnimationHandler extends Handler {

		private WeakReference<MatchResultController> mController;

		public DelayedConfettiAnimationHandler(MatchResultController controller) {
			mController = new WeakReference<MatchResultController>(controller);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mController.get() != null) {
				mController.get().delayedConfettiAnimationHandlerCallback();
			}
		}
	}

	/**
	 * Attached to the yes button of the block question: sends the report with blocking.
	 */
	private static class BlockUserDialogOkHandler extends Handler {

		private WeakReference<MatchResultController> mController;

		public BlockUserDialogOkHandler(MatchResultController controller) {
			mController = new WeakReference<MatchResultController>(controller);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mController.get() != null) {
				mController.get().blockUserHandlerCallback(true);
			}
		}
	}

	/**
	 * Attached to the no or cancel path of the block question.
	 */
	private static class BlockUserDialogCancelHandler extends Handler {

		private WeakReference<MatchResultController> mController;

		public BlockUserDialogCancelHandler(MatchResultController controller) {
			mController = new WeakReference<MatchResultController>(controller);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mController.get() != null) {
				// Declining to block still reports the user, without blocking
				mController.get().blockUserHandlerCallback(false);
			}
		}
	}

	@Override
	public void onReady() {

	}

	@Override
	public void onVideoOpened() {
		// Hiding the button once the video opens prevents starting the same rewarded video twice
		// from this screen.
		buttonRewardedCoins.setVisibility(View.GONE);
	}

}
