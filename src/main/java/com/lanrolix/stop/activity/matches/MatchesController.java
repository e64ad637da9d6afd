/*
 * Drives the home screen of MatchesActivity: it wires the header buttons, the two side drawers and
 * the pull-to-refresh match list, and it reacts to server model events from the EventBus while the
 * activity is resumed. It registers in onResume and unregisters in onPause. On each resume,
 * doResumeRefresh either re-runs player recovery when the login identity changed or reloads lives
 * and matches. A loaded recovery loads lives. A loaded match list starts the friend list and posts
 * the invite data, and only the invite-data result calls buildList, which splits records into
 * my-turn, their-turn and finished sections. Rewarded videos, the upper reward or remove-ads
 * button, the coin and life animations and a chain of home dialogs share the flags
 * waitForVideoResult, mSkipNextAd and firstRun, which decide whether a refresh runs now or later.
 * Small static Handler classes hold the controller weakly and call back into it from dialogs,
 * drawers and sign-in.
 */
package com.lanrolix.stop.activity.matches;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.google.billing.BillingEvent;
import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCLog;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.fanateecoinsmodals.LanrolixBannerWidget;
import com.lanrolix.stop.activity.fanateecoinsmodals.LanrolixCoinsCollectDialogActivity;
import com.lanrolix.stop.activity.fanateecoinsmodals.LanrolixGamesDialogActivity;
import com.lanrolix.stop.activity.gdpr.GDPRActivity;
import com.lanrolix.stop.activity.matches.friendlist.FriendList;
import com.lanrolix.stop.activity.matches.lifecontrol.LifeControlDialogActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;
import com.lanrolix.stop.activity.profile.ProfileActivity;
import com.lanrolix.stop.activity.profilecreation.ProfileCreationActivity;
import com.lanrolix.stop.activity.shop.ShopActivity;
import com.lanrolix.stop.activity.tiktok.TikTokDialogActivity;
import com.lanrolix.stop.activity.timedreward.TimedRewardActivity;
import com.lanrolix.stop.activity.usersurvey.UserSurveyActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.EmailHelper;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.RateThisApp;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.ads.AdsManager;
import com.lanrolix.stop.core.ads.InterstitialManager;
import com.lanrolix.stop.core.ads.rewarded.RewardHandler;
import com.lanrolix.stop.core.ads.rewarded.RewardHomeHandler;
import com.lanrolix.stop.core.ads.rewarded.RewardedVideoManager;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.chat.ChatManager;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupArchive;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupList;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.facebook.Friend;
import com.lanrolix.stop.core.facebook.User;
import com.lanrolix.stop.core.googleapi.GoogleSessionHelper;
import com.lanrolix.stop.core.serverapi.BaseStopRequest;
import com.lanrolix.stop.core.serverapi.Config;
import com.lanrolix.stop.core.serverapi.FirebaseInviteData;
import com.lanrolix.stop.core.serverapi.GdprGet;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.MatchRemove;
import com.lanrolix.stop.core.serverapi.Nudge;
import com.lanrolix.stop.core.serverapi.OtherAppsList;
import com.lanrolix.stop.core.serverapi.PlayerClaimReward;
import com.lanrolix.stop.core.serverapi.PlayerCodyCoins;
import com.lanrolix.stop.core.serverapi.PlayerLives;
import com.lanrolix.stop.core.serverapi.PlayerRecovery;
import com.lanrolix.stop.core.serverapi.social.PlayerAdd;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;
import com.lanrolix.stop.core.serverapi.social.PlayerSocial;
import com.lanrolix.stop.core.serverapi.social.PlayerUpdate;
import com.lanrolix.stop.core.serverapi.timedreward.BasePlayerReward;
import com.lanrolix.stop.core.serverapi.timedreward.PlayerGetReward;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.domain.fanateebanner.LanrolixBannerUseCase;
import com.lanrolix.stop.domain.usecases.AutoRestorePurchasesUseCase;
import com.lanrolix.stop.domain.usecases.CommunityModalUseCase;
import com.lanrolix.stop.domain.usecases.CultureUseCase;
import com.lanrolix.stop.domain.usecases.HomeDialog;
import com.lanrolix.stop.domain.usecases.HomeDialogsManager;
import com.lanrolix.stop.domain.usecases.NotificationPermissionUseCase;
import com.lanrolix.stop.domain.usecases.ProcessPendingPurchasesUseCase;
import com.lanrolix.stop.domain.usecases.TikTokModalUseCase;
import com.lanrolix.stop.domain.usecases.UserSurveyUseCase;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.lanrolix.stop.util.DeviceInfoUtil;
import com.lanrolix.stop.util.SocialUtil;
import com.lanrolix.stop.widget.GuideWidget;
import com.google.android.gms.games.AchievementsClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.safedk.android.utils.Logger;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class MatchesController implements
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,
        RewardedVideoManager.Listener {

    /**
     * Seven days in milliseconds: 60 × 60 × 24 × 7 × 1000 = 604,800,000. It is handed to Session
     * as the wait before the Cody promo may be offered again.
     */
    private static final long CODY_PROMO_COOLDOWN = 60L * 60L * 24L * 7L * 1000L;
    /**
     * Persistence key for the Facebook id saved by persistState on pause. On the next resume,
     * shouldRefreshLogin compares it with the session's current id.
     */
    private static final String CURRENT_FACEBOOK_ID = "currentFacebookId";
    private final MatchesActivity mActivity;

    /**
     * Created in setupRewardedVideo, with this controller as its listener, so its onReady callback
     * starts a match load.
     */
    RewardedVideoManager rewardedVideoManager;

    @Inject
    MatchList mMatchList;
    @Inject
    PlayerLives mPlayerLives;
    @Inject
    CommunityModalUseCase communityModalUseCase;
    @Inject
    CultureUseCase cultureUseCase;
    @Inject
    ProcessPendingPurchasesUseCase processPendingPurchasesUseCase;
    @Inject
    HomeDialogsManager homeDialogsManager;
    @Inject
    LanrolixBannerUseCase lanrolixBannerUseCase;
    @Inject
    TikTokModalUseCase tikTokModalUseCase;
    @Inject
    NotificationPermissionUseCase notificationPermissionUseCase;
    @Inject
    UserSurveyUseCase userSurveyUseCase;
    @Inject
    AutoRestorePurchasesUseCase autoRestorePurchasesUseCase;
    /**
     * Built in setupRewardedVideo. Its coin and life claim listeners hide the upper button, run
     * the matching animation and set mSkipNextAd.
     */
    RewardHomeHandler rewardHandler;
    @Inject
    MatchRemove mMatchRemove;
    @Inject
    Nudge mNudgeController;
    @Inject
    PlayerRecovery playerRecovery;
    @Inject
    PlayerGetReward mPlayerGetReward;
    @Inject
    PlayerCodyCoins mPlayerCodyCoins;
    @Inject
    PlayerProfile mPlayerProfile;
    @Inject
    OtherAppsList mOtherAppsList;
    @Inject
    GdprGet mGdprGet;
    @Inject
    FirebaseInviteData mFirebaseInviteData;
    @Inject
    IPersistenceMethod mPersistence;
    @Inject
    Config mConfig;
    @Inject
    PlayerAdd playerAdd;
    @Inject
    PlayerSocial mSocialFriends;
    @Inject
    ChatGroupList mChatConversations;
    /**
     * While true, setupUpperButton decides on NONE and offers nothing. It is set after every
     * reward claim, success or failure, and onStart clears it unless a video is still playing.
     */
    boolean mSkipNextAd;
    /**
     * True while the guided first-run overlay is active. The home dialog delegate,
     * verifyPendingDynamicLink and onAddFriend read it, and it is cleared when the overlay fades
     * out on the first start tap.
     */
    boolean firstRun = false;
    /**
     * Guards the start button against double taps. getAndSet(true) lets only the first tap
     * through; onResume, the no-lives branch of onStartClick or its 1000 ms timer set it back to
     * false.
     */
    private AtomicBoolean gameIsStarting = new AtomicBoolean(false);
    private GoogleSessionHelper mGoogleSessionHelper;
    private GoogleSessionHandler mGoogleSessionHandler;
    private final TextView mLives;
    private final TextView mLivesTime;
    private final View mInfinityIcon;
    private TextView mBalance;
    /**
     * While the coin bounce in onCoinsGranted runs, this keeps BALANCE_UPDATE events from writing
     * the coin label. The label is written once, when the animation ends or is cancelled.
     */
    private boolean isAnimatingCoins;
    private View coinsHeader;
    private LottieAnimationView coinStars;
    private final PullToRefreshListView mListView;
    private MatchesAdapter mAdapter;
    private final View mLoading;
    private final DrawerLayout mDrawerLayout;
    private final ImageView mMessagesButton;
    private final FrameLayout mDrawerListLeft;
    private final FrameLayout mRightMenuContainer;
    /**
     * Set by the hamburger and chat buttons and cleared by the drawer open, close and idle
     * callbacks, so taps that arrive during a drawer transition are ignored.
     */
    private boolean isOpeningDrawer = false;
    /**
     * Keeps onLivesClick from starting LivesDialogActivity twice. Every doResumeRefresh that
     * passes its early exits resets it.
     */
    private boolean openedLivesActivity;
    /**
     * Record picked by the last long click. onDeleteMatchCallbackHandler reads it, either at once
     * or after the confirmation dialog.
     */
    private MatchList.RecordJson mRecordToRemove;
    private MatchList.ResponseJson mMatches;
    /**
     * Ids of the matches placed in the finished section by buildList. It stays null until a
     * response with records arrives, and onDeleteAllEvent shows no dialog while it is null.
     */
    private ArrayList<String> mFinalizedMatchesId;
    /**
     * Ids sent with the last MatchRemove request. When the request succeeds, onMatchRemove marks
     * the last round of each of these matches as seen.
     */
    private String[] mMatchesBeingDeleted;
    /**
     * Item whose nudge request is in flight. onNudge refreshes its waiting cell on success and
     * clears the field on success or error.
     */
    private MatchItem mNudgedMatch;
    /**
     * Friend data buffered from the PlayerSocial and ChatGroupList events. loadFromBuffer pushes
     * it into mFriendList, or updateCachedData caches it while a search is active.
     */
    private PlayerSocial.SocialFriend[] mSearchDataBuffer;
    private Friend[] mInvitableFriendsBuffer;
    private PlayerSocial.SocialFriend[] mMoreFriendsBuffer;
    private PlayerSocial.SocialFriend[] mRecentFriendsBuffer;
    private FriendList mFriendList;
    private FirebaseInviteData.RecordJson mFirebaseInviteDataRecord;
    private OtherAppsList.ResponseJson otherAppsList;
    private List<String> mFacebookFriendIDs;
    private List<String> mFacebookFriendNames;
    private LanrolixBannerWidget lanrolixBanner;
    /**
     * Set when a rewarded video starts from the upper button. The next doResumeRefresh consumes it
     * and returns early, and onVideoNotRewarded uses it to run the refresh that was skipped.
     */
    private boolean waitForVideoResult = false;
    private final LeftDrawer mLeftDrawer;
    /**
     * Weak reference to the container last passed to setupUpperButton. onCoinsGranted fades it out
     * after a coin reward, if it is still reachable.
     */
    private WeakReference<ViewGroup> mUpperButton;
    ViewGroup header;
    private GuideWidget guideWidget;

    public MatchesController(MatchesActivity activity) {

        // Fills every @Inject field. The steps below read mPersistence and the injected models, so
        // this must run first.
        Injector.mComponent.inject(this);

        mActivity = activity;

        // Brings the SDK in line with the app session: a Facebook login that the session does not
        // count as authenticated is logged out.
        if (!Session.getInstance().isFacebookAuthenticated() && FacebookManager.isLogged()) {
            FacebookManager.logoutStatic();
        }
        setupRewardedVideo();

        if (Session.getInstance().shouldShowAds()) {
            // The banner listener only adds analytics. A banner that finishes loading after the
            // activity stopped being active is logged as a late success, then the base handling
            // runs.
            AdsManager.createMatchesAds(activity, new AdsManager.BannerListener() {
                @Override
                public void onLoaded() {
                    if (!mActivity.isActive()) {
                        Analytics.logBannerRequestSuccessLateEvent();
                    }

                    super.onLoaded();
                }
            });
        }

        lanrolixBanner = activity.findViewById(R.id.lanrolix_banner);

        mDrawerLayout = activity.findViewById(R.id.drawer_layout);

        mDrawerListLeft = activity.findViewById(R.id.left_drawer);
        mRightMenuContainer = activity.findViewById(R.id.right_drawer);
        // An empty click listener makes the left drawer container clickable, so taps on its empty
        // areas are consumed there instead of reaching the list behind it.
        mDrawerListLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Builds the invite link for the current user id when the screen is created. Success,
        // failure and cancellation are only logged.
        SocialUtil.generateInviteLink(activity, Session.getInstance().getUserId(), mPersistence, new SocialUtil.LinkGenerationListener() {
            @Override
            public void onSuccess(String shortLink) {
                CCLog.logInfo("[Invite] MatchesController - Link generated");
            }

            @Override
            public void onFailure(String errorMessage) {
                CCLog.logInfo("[Invite] MatchesController - Link generation failure");
            }

            @Override
            public void onCanceled() {
                CCLog.logInfo("[Invite] MatchesController - Link generation canceled");
            }
        });

        mDrawerLayout.addDrawerListener(
                new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerOpened(View view) {
                        isOpeningDrawer = false;
                    }

                    @Override
                    public void onDrawerClosed(View view) {
                        // Closing the friends drawer resets its scroll position and hides the
                        // keyboard, so the next opening starts at the top.
                        isOpeningDrawer = false;
                        if (view == mRightMenuContainer) {
                            mFriendList.resetListPosition();
                            mFriendList.closeKeyboard();
                        }
                    }

                    @Override
                    public void onDrawerSlide(View view, float slideOffset) {

                    }

                    @Override
                    public void onDrawerStateChanged(int state) {
                        // Settling to idle also clears the flag, which covers drags that end
                        // without a full open or close.
                        if (state == DrawerLayout.STATE_IDLE) {
                            isOpeningDrawer = false;
                        }
                    }
                }
        );

        mLeftDrawer = new LeftDrawer(activity, mDrawerLayout);
        mDrawerListLeft.addView(mLeftDrawer);

        // With a transparent scrim, the content behind an open drawer is not dimmed.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);

        activity.findViewById(R.id.matches_start).setOnClickListener(view -> {
            // A second tap while a start is pending returns here.
            if (gameIsStarting.getAndSet(true)) {
                return;
            }

            // guideWidget is read when the tap happens, after the assignment further down. While
            // the guide shows, it fades over 300 ms. Only when the fade ends is "guided_first_run"
            // saved as false, firstRun cleared and the game started, so the tour does not come
            // back.
            if (guideWidget.getVisibility() == View.VISIBLE) {
                guideWidget.animate().alpha(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mPersistence.saveBoolean("guided_first_run", false);

                        guideWidget.setVisibility(View.GONE);
                        firstRun = false;
                        onStartClick();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                }).start();

            } else {
                onStartClick();
            }
        });

        guideWidget = activity.findViewById(R.id.guideWidget);
        // "guided_first_run" defaults to true, so a fresh install shows the guide until the first
        // start tap stores false.
        firstRun = mPersistence.loadBoolean("guided_first_run", true);
        if (firstRun) {
            guideWidget.setVisibility(View.VISIBLE);
            guideWidget.animate().alpha(1).setStartDelay(600).setDuration(300).start();

            View start = activity.findViewById(R.id.matches_start);
            // The balloon needs the start button's laid-out position, so it waits for the first
            // global layout. It then removes the listener, so it runs only once.
            start.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    guideWidget.showView(start, GuideWidget.BalloonConfig.BOTTOM_OF_VIEW, mActivity.getString(R.string.guided_tour_1), false, null);
                    start.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // The press shader darkens the button's background and icon views while they are touched.
        activity.findViewById(R.id.matches_start).setOnTouchListener(new ButtonShaderUtil(activity, (ImageView) activity.findViewById(R.id.matches_start_bg), (ImageView) activity.findViewById(R.id.matches_start_icon)));

        activity.findViewById(R.id.header_lives_heart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the heart opens the lives dialog only when fewer than 999 lives are
                // available. onLivesUpdateEvent likewise shows an empty label at 999 or more.
                if (LivesManager.getInstance().getLives().available < 999) {
                    SoundManager.getInstance().playButtonClick();
                    onLivesClick();
                }
            }
        });

        activity.findViewById(R.id.header_lives_heart).setOnTouchListener(new ButtonShaderUtil(activity, (ImageView) activity.findViewById(R.id.header_lives_heart)));

        mListView = activity.findViewById(R.id.matches_listview);
        mListView.setOnItemClickListener(this);
        // Long clicks are registered on the inner ListView from getRefreshableView, while item
        // clicks are set on the pull-to-refresh wrapper.
        mListView.getRefreshableView().setLongClickable(true);
        mListView.getRefreshableView().setOnItemLongClickListener(this);
        // A pull gesture calls refreshMatchList through a weakly held controller.
        mListView.setOnRefreshListener(new OnRefreshMatches(this));
        mAdapter = new MatchesAdapter(activity, this);
        mListView.setAdapter(mAdapter);
        this.header = activity.findViewById(R.id.header_center);

        activity.findViewById(R.id.menu_hamburger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpeningDrawer)
                    return;

                SoundManager.getInstance().playButtonClick();

                isOpeningDrawer = true;

                // The friends drawer is closed before the menu opens, so at most one drawer is
                // open at a time.
                if (mDrawerLayout.isDrawerOpen(mRightMenuContainer))
                    closeChatMenu();

                Analytics.logEvent(AnalyticsEvent.Home_Menu);
                mDrawerLayout.openDrawer(mDrawerListLeft);
            }
        });
        activity.findViewById(R.id.menu_hamburger).setOnTouchListener(new ButtonShaderUtil(activity, (ImageView) activity.findViewById(R.id.header_menu)));

        mMessagesButton = activity.findViewById(R.id.header_chat);

        activity.findViewById(R.id.menu_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpeningDrawer)
                    return;

                SoundManager.getInstance().playButtonClick();

                isOpeningDrawer = true;

                // Same rule in the other direction: the menu drawer closes before the friends
                // drawer opens.
                if (mDrawerLayout.isDrawerOpen(mDrawerListLeft))
                    mDrawerLayout.closeDrawer(mDrawerListLeft);

                Analytics.logEvent(AnalyticsEvent.Home_Chat);
                mDrawerLayout.openDrawer(mRightMenuContainer);
            }
        });
        activity.findViewById(R.id.menu_chat).setOnTouchListener(new ButtonShaderUtil(activity, (ImageView) activity.findViewById(R.id.header_chat)));

        activity.findViewById(R.id.header_store_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playButtonClick();
                Analytics.logEvent(AnalyticsEvent.Home_Shop_Coin_Icon);

                // Open shop screen
                Intent intent = new Intent(mActivity, ShopActivity.class);
                // Goes through the static wrapper near the end of the class, which logs the call
                // and ignores a null intent.
                safedk_MatchesActivity_startActivity(mActivity, intent);
            }
        });

        activity.findViewById(R.id.header_store_icon).setOnTouchListener(
                new ButtonShaderUtil(activity, (ImageView) activity.findViewById(R.id.header_store_icon))
        );

        // The friend list lives in the right drawer. The social and chat events fill it from the
        // buffers.
        mFriendList = new FriendList(activity);
        mRightMenuContainer.addView(mFriendList);
        mFacebookFriendIDs = new ArrayList<String>();
        mFacebookFriendNames = new ArrayList<String>();

        mLives = activity.findViewById(R.id.header_lives_label);
        mLivesTime = activity.findViewById(R.id.header_lives_time);
        mInfinityIcon = activity.findViewById(R.id.infinty_icon);

        mBalance = activity.findViewById(R.id.header_coins_label);
        coinsHeader = activity.findViewById(R.id.header_store_icon);
        coinStars = activity.findViewById(R.id.lottie_animation_coin_starts);

        mLoading = activity.findViewById(R.id.matches_loading);
        // The loading view starts hidden. Loading feedback on this screen comes from DialogHelper
        // and the list's refresh spinner.
        mLoading.setVisibility(View.GONE);

        // Success and failure of Google sign-in both reach loginOnStop through this handler.
        mGoogleSessionHandler = new GoogleSessionHandler(this);
        mGoogleSessionHelper = new GoogleSessionHelper(
                mActivity,
                mGoogleSessionHandler
        );

        CCFontHelper.overrideFonts(activity, activity.findViewById(R.id.main), "fonts/Gotham-Medium.otf");
        CCFontHelper.overrideFonts(activity, activity.findViewById(R.id.matches_start), "fonts/Gotham-Bold.otf");
        CCFontHelper.overrideFonts(activity, mRightMenuContainer, "fonts/Gotham-Medium.otf");

        // Clears queued match messages before showing the next server message. doResumeRefresh
        // repeats the same pair on every resume.
        StopApplication.getInstance().clearMatchMessages();
        StopApplication.getInstance().showNextAvailableServerMessage();

        // May start a server GDPR query; onGdprGet opens the consent screen if the server asks for
        // it.
        showGdprConsent();

        // A returning install goes straight to player recovery. The first launch marks the app as
        // run and starts Google sign-in, and either outcome of that sign-in calls loginOnStop.
        if (Session.getInstance().hasAlreadyRun()) {
            loginOnStop();
        } else {
            if (!Session.getInstance().hasAlreadyRun()) {
                Session.getInstance().setHasAlreadyRun(true);
            }

            initGoogleSdk();
        }
    }

    private void initGoogleSdk() {
        mGoogleSessionHelper.signIn();
    }

    void setupRewardedVideo() {
        // The anonymous subclass forwards an unrewarded video to onVideoNotRewarded, which runs
        // the refresh that was skipped while waiting for the video.
        rewardHandler = new RewardHomeHandler() {
            @Override
            public void onVideoNotRewarded() {
                MatchesController.this.onVideoNotRewarded();
            }
        };

        rewardHandler.setCoinsClaimerListener(new RewardHandler.Listener() {
            @Override
            public void onRewardClaimSuccess() {
                MatchesController.this.hideRewardedVideoAdButton();
                MatchesController.this.onCoinsGranted();
                // mSkipNextAd keeps setupUpperButton from offering another reward until onStart
                // clears it.
                mSkipNextAd = true;
            }

            @Override
            public void onRewardClaimFailed() {
                MatchesController.this.hideRewardedVideoAdButton();
                mSkipNextAd = true;
            }
        });

        rewardHandler.setLivesClaimerListener(new RewardHandler.Listener() {
            @Override
            public void onRewardClaimSuccess() {
                MatchesController.this.hideRewardedVideoAdButton();
                // A life reward pulses the heart. The refresh runs when the pulse ends.
                MatchesController.this.showLifeGrantedBanner();
                mSkipNextAd = true;
            }

            @Override
            public void onRewardClaimFailed() {
                MatchesController.this.hideRewardedVideoAdButton();
                mSkipNextAd = true;
            }
        });

        rewardedVideoManager = new RewardedVideoManager(mActivity, rewardHandler, mPersistence);
        rewardedVideoManager.setListener(this);
    }

    private void initFBSdk() {
        // Authenticated users get their Facebook friends loaded. Other users get PlayerSocial
        // loaded with a null id list and see the Facebook login panel.
        if (Session.getInstance().isFacebookAuthenticated()) {
            mFriendList.showLoginPanel(false);
            FacebookManager.loadFriends(mActivity);
        } else {
            mSocialFriends.load(null);
            mFriendList.showLoginPanel(true);
        }
    }

    public void onNewIntent() {
        // A new intent drops any friend search and closes the friends drawer.
        mFriendList.clearSearchState();
        closeChatMenu();
    }

    public boolean shouldRefreshLogin() {
        String currentLoggedId = mPersistence.loadString(CURRENT_FACEBOOK_ID);
        String sessionId = Session.getInstance().getFacebookId();

        // Examples of stored id and session id: null and "a" is a login, "a" and null is a logout,
        // "a" and "b" is a changed account. "a" and "a" is none of these, which leaves only the
        // profile-update flag to decide.
        boolean logout = (sessionId == null && currentLoggedId != null);
        boolean login = (sessionId != null && currentLoggedId == null);
        boolean changedAccount = sessionId != null && currentLoggedId != null && !sessionId.equals(currentLoggedId);
        boolean updatedProfile = ProfileCreationActivity.didUpdateUserProfile(mActivity);

        // The profile-update flag is cleared on every check, so one profile update triggers at
        // most one login refresh.
        ProfileCreationActivity.flagUpdateUserProfile(mActivity, false);

        return logout || login || changedAccount || updatedProfile;
    }

    public void onResume() {
        // Releases a start-tap lock left over from before the pause, for example when
        // NewGameActivity opened before the 1000 ms timer fired.
        gameIsStarting.set(false);
        // Registers a fresh one-shot layout listener on each resume, so the safe-area margins are
        // applied again.
        verifyNotch();

        // Every @Subscribe method in this class receives events only between this call and the
        // unregister in onPause.
        EventBus.getInstance().register(this);

        if (mFriendList != null) {
            mFriendList.onResume();
        }

        if (mLeftDrawer != null) {
            mLeftDrawer.onResume();
        }

        // Cultures load only when the use case reports that they are needed. A failure may end in
        // finishing the activity.
        if (this.cultureUseCase.shouldLoad()) {
            this.loadCultures();
        }

        // Players who should no longer see ads have any existing ad views removed on each resume.
        if (!Session.getInstance().shouldShowAds()) {
            AdsManager.removeAdsIfNeeded(mActivity);
        }

        Analytics.crashlyticsLog("[MatchesActivity] onResume doResumeRefresh");
        doResumeRefresh();
    }

    private void loadCultures() {
        Analytics.crashlyticsLog("[MatchesController] loadCultures");
        cultureUseCase.loadCultures(new CultureUseCase.CultureUseCaseCallback() {
            @Override
            public void onError() {
                // The error dialog appears only while the activity is resumed. Retry calls
                // loadCultures again, and OK or cancelling the dialog finishes the activity.
                if (mActivity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    Analytics.crashlyticsLog("[MatchesController] loadCultures error");
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                            .setCancelable(true)
                            .setTitle(mActivity.getString(R.string.error_title))
                            .setMessage(mActivity.getString(R.string.error_connection_failed))
                            .setPositiveButton(mActivity.getText(R.string.error_dialog_retry), (dialog, which) -> {
                                Analytics.crashlyticsLog("[MatchesController] loadCultures error retry");
                                MatchesController.this.loadCultures();
                            })
                            .setNegativeButton(mActivity.getText(R.string.ok_button), (dialog, which) -> mActivity.finish())
                            .setOnCancelListener(dialog -> mActivity.finish());
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }

            @Override
            public void onLoaded() {

            }

            @Override
            public void onLoading() {

            }
        });
    }

    private boolean isCodyInstalled() {
        // Installation is detected by looking up the package. A NameNotFoundException means the
        // app is not installed.
        try {
            PackageManager pm = mActivity.getPackageManager();
            pm.getPackageInfo("com.lanrolix.cody", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void doResumeRefresh() {
        // A pending invite link for a player ends this refresh early, except during the guided
        // first run.
        if (verifyPendingDynamicLink()) return;

        // Coming back from a rewarded video resumes the activity. This consumes the wait flag and
        // leaves the refresh to the reward callbacks, which call doResumeRefresh after their
        // animations.
        if (waitForVideoResult) {
            waitForVideoResult = false;
            return;
        }

        // Resets the persisted "rewarded_coins_count_spent_coins_on_hint" counter to 0 on every
        // refresh that gets this far.
        mPersistence.saveInt("rewarded_coins_count_spent_coins_on_hint", 0);

        // Config reloads once more than 10,000 × 60 = 600,000 ms, ten minutes, have passed since
        // the last load.
        if (System.currentTimeMillis() > Session.getInstance().getLastConfigLoadTime() + 10000 * 60) {
            mConfig.load(mActivity);
        }

        // Allows the lives dialog to be opened again after coming back to this screen.
        openedLivesActivity = false;

        // The reauthentication request is cleared before calling login, so it is attempted only
        // once.
        if (Session.getInstance().shouldFacebookReauthenticate()) {
            Session.getInstance().setFacebookReauthenticate(false);

            mActivity.login();
        }

        // While the guide overlay is visible, the banner, both profile-completion screens and the
        // Facebook reward banner are skipped.
        if (guideWidget.getVisibility() != View.VISIBLE) {
            // The use case picks one of three callbacks. The primary banner opens the coin
            // collection dialog with the given amount, the secondary banner opens the games
            // dialog, and hideBanner hides the widget.
            lanrolixBannerUseCase.verifyShouldShowLanrolixBanner(new LanrolixBannerUseCase.LanrolixBannerCallback() {
                @Override
                public void showLanrolixBanner(int amount) {
                    Analytics.logEvent(AnalyticsEvent.anniversary_banner_show);
                    lanrolixBanner.setVisibility(View.VISIBLE);
                    lanrolixBanner.setOnClickListener(v -> {
                        Analytics.logEvent(AnalyticsEvent.anniversary_banner_click);
                        LanrolixCoinsCollectDialogActivity.start(mActivity, amount);
                    });
                    lanrolixBanner.loadPrimaryBanner();
                }

                @Override
                public void showSecundaryBanner() {
                    Analytics.logEvent(AnalyticsEvent.othergames_banner_show);
                    lanrolixBanner.setVisibility(View.VISIBLE);

                    lanrolixBanner.setOnClickListener(v -> {
                        Analytics.logEvent(AnalyticsEvent.othergames_banner_click);
                        Intent intent = new Intent(mActivity, LanrolixGamesDialogActivity.class);
                        safedk_MatchesActivity_startActivity(mActivity, intent);
                    });

                    lanrolixBanner.loadSecondaryBanner();
                }

                @Override
                public void hideBanner() {
                    lanrolixBanner.setVisibility(View.GONE);
                }
            });

            // Each completion screen is flagged as shown before it starts. The return skips the
            // rest of this refresh, and the next resume after that screen closes runs in full.
            if (FacebookManager.haveLoggedOnce(mActivity) && !ProfileCreationActivity.didShowCompletionDialogForFacebook(mActivity)) {
                ProfileCreationActivity.flagDialogCompletionForFacebook(mActivity);
                Intent i = new Intent(mActivity, ProfileCreationActivity.class);
                i.putExtra("completedMode", true);
                safedk_MatchesActivity_startActivity(mActivity, i);
                return;
            }

            if (ProfileCreationActivity.shouldShowGuestCompletionDialog(mActivity)) {
                // The guest path also starts player recovery again before opening the completion
                // screen.
                playerRecovery.load();
                ProfileCreationActivity.flagGuestDialogCompletion(mActivity, true);
                Intent i = new Intent(mActivity, ProfileCreationActivity.class);
                i.putExtra("completedMode", true);
                safedk_MatchesActivity_startActivity(mActivity, i);
                return;
            }

            // The Facebook coin banner shows once, because the flag is cleared first. The
            // session's reward amount serves as both the plural quantity and the format argument.
            if (ProfileCreationActivity.shouldWinFacebookLoginCoins(mActivity)) {
                Analytics.logEvent(AnalyticsEvent.Facebook_Connected_Coins);
                ProfileCreationActivity.flagWinFacebookLoginCoins(mActivity, false);
                View banner = mActivity.findViewById(R.id.matches_banner);
                int coins = Session.getInstance().getFacebookConnectReward();
                String text = mActivity.getResources().getQuantityString(R.plurals.login_with_facebook_won_reward, coins, coins);
                ((TextView) banner.findViewById(R.id.matches_banner_text)).setText(text);
                banner.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.banner_from_top_quick));
            }
        }

        // When the identity or profile changed, the friend list's search, cache and rows are
        // cleared and recovery reruns, and its LOADED event later loads lives. Otherwise lives are
        // marked outdated and matches load directly.
        if (shouldRefreshLogin()) {
            mFriendList.clearSearchState();
            mFriendList.clearCache();
            mFriendList.clearList();
            playerRecovery.load();
        } else {
            refreshMatchList();
        }

        StopBillingManager.getInstance().onActivityResume(mActivity);
        // Requests a balance event, so the coin label in the header is refreshed through
        // onBillingEvent.
        StopBillingManager.getInstance().produceBalanceUpdateEvent();

        long profileNagLastExibition = Session.getInstance().getProfileNagLastExibition();
        long now = System.currentTimeMillis();

        // Show the profile screen after 3 rounds with an incomplete profile,
        // or when the last profile nag is more than 3 days old
        if ((!Session.getInstance().isProfileCompleted() && Session.getInstance().getRoundsPlayedCounter() == 3) ||
                profileNagLastExibition > 0 && now - profileNagLastExibition > 3 * 24 * 60 * 60 * 1000) {

            // Example: a nag last shown four days ago gives 345,600,000 ms, above 3 × 24 × 60 × 60
            // × 1000 = 259,200,000, so the profile screen opens. A stored time of 0 never passes
            // the time test. Because && binds tighter than ||, having exactly three rounds played
            // with an incomplete profile is enough on its own.
            safedk_MatchesActivity_startActivity(mActivity, new Intent(mActivity, ProfileCreationActivity.class));

            // Both counters restart, so the next nag waits for another three rounds or three days.
            Session.getInstance().resetRoundsPlayed();
            Session.getInstance().refreshProfileNagLastExibition();
        }

        // The manager calls the delegate's show methods and returns the HomeDialog it chose. Each
        // method returns whether it actually showed something.
        HomeDialog homeDialog = homeDialogsManager.run(new HomeDialogsManager.Delegate() {
            @Override
            public boolean isFirstRun() {
                return firstRun;
            }

            @Override
            public boolean showLivesModal() {
                onLivesClick();
                // The lives modal is flagged as no longer needed right after being opened.
                mPersistence.saveBoolean("rewarded_lives_modal_should_show", false);
                return true;
            }

            @Override
            public boolean showInterstitial() {
                CCLog.logDebug("[INTER] Calling AdsManager display Interstitial");
                return InterstitialManager.getInstance().show(mActivity);
            }

            @Override
            public boolean showRateThisApp() {
                boolean show = RateThisApp.shouldShowNag();
                if (show) {
                    RateThisApp.getInstance().check(mActivity);
                    return true;
                }
                return false;
            }

            @Override
            public boolean showCodyModal() {
                CCLog.logDebug("[CODY PROMO] STATUS");
                CCLog.logDebug("[CODY PROMO]     Installed: " + MatchesController.this.isCodyInstalled());
                CCLog.logDebug("[CODY PROMO]     Clicked:   " + Session.getInstance().getClickedCodyDownload());
                CCLog.logDebug("[CODY PROMO]     Rewarded:  " + Session.getInstance().getCodyRewardGranted());

                long now = System.currentTimeMillis();

                // If the app is installed and its download was clicked but no reward was granted,
                // a claim is sent and its answer arrives in onPlayerCodyCoinsEvent. This branch
                // still reports false. If the app is not installed, the promo shows only when no
                // interstitial was just shown and the session's cooldown allows it, and then a new
                // seven-day cooldown starts.
                if (isCodyInstalled()) {
                    CCLog.logDebug("[CODY PROMO] CodyCross is already installed, skipping promo modal");
                    if (Session.getInstance().getClickedCodyDownload() && !Session.getInstance().getCodyRewardGranted()) {
                        CCLog.logDebug("[CODY PROMO] Showing Cody Reward promo");
                        mPlayerCodyCoins.claim();
                    }
                } else if (!Session.getInstance().getInterstitialJustShown() && Session.getInstance().shouldShowCodyPromo(now)) {
                    CCLog.logDebug("[CODY PROMO] Showing Cody promo");
                    ShowCodyPromo();
                    Session.getInstance().setCodyPromoCooldown(CODY_PROMO_COOLDOWN);
                    return true;
                }
                return false;
            }

            @Override
            public boolean showAmbassadorsModal() {
                MatchesController.this.showAmbassadorsDialog();

                return true;
            }

            @Override
            public boolean showCommunityModal() {
                MatchesController.this.showCommunityDialog();

                return true;
            }

            @Override
            public boolean showUserSurvey() {
                MatchesController.this.showUserSurvay();

                return true;
            }
        });
        // The interstitial-just-shown flag survives only a refresh whose chosen dialog was the
        // interstitial. Any other outcome clears it.
        if (homeDialog != HomeDialog.INTERSTITIAL) {
            Session.getInstance().setInterstitialJustShown(false);
        }

        if (Session.getInstance().didCompleteGamePlay()) {
            Session.getInstance().flagCompletedGamePlay(false);
        }

        StopApplication.getInstance().clearMatchMessages();
        StopApplication.getInstance().showNextAvailableServerMessage();

        // Chat groups named by pending push messages are added as unread. If any group is unread,
        // the groups are refreshed and the chat button is highlighted.
        ChatManager.getInstance().addUnreadGroups(
                StopApplication.getInstance().getChatGroupIdForMessages()
        );

        if (ChatManager.getInstance().areThereUnreadGroups()) {
            ChatManager.getInstance().refreshGroups();
            showMessageNotification(true);
        } else {
            showMessageNotification(false);
        }

        mPlayerProfile.load();
        // The reward load is answered in onGetRewardEvent, which may open the timed reward screen.
        mPlayerGetReward.load();

        // The push permission state is logged on every refresh that gets this far.
        if (NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
            Analytics.logEvent(AnalyticsEvent.Push_Permission_Enabled);
        } else {
            Analytics.logEvent(AnalyticsEvent.Push_Permission_Denied);
        }

        // Posts the current other-apps state. onOtherAppsListEvent loads the list when it is empty
        // or outdated and hands it to the adapter once loaded.
        mOtherAppsList.postEvent();
        autoRestorePurchasesUseCase.run();
    }

    private boolean verifyPendingDynamicLink() {
        String pendingDynamicLink = mPersistence.loadString("PENDING_DYNAMIC_LINK");

        if (pendingDynamicLink != null) {
            // The stored link is cleared before parsing, so each link is handled only once, even
            // if it is not a player link.
            mPersistence.saveString("PENDING_DYNAMIC_LINK", null);

            Uri deepLink = Uri.parse(pendingDynamicLink);

            ParameterizedAnalyticsEvent event = new ParameterizedAnalyticsEvent(AnalyticsEvent.Invite_Received_Firebase);
            event.setParam("deep_link", pendingDynamicLink);

            if (deepLink.getPath() != null) {
                List<String> pp = deepLink.getPathSegments();

                // Example: the path /player/abc123 gives the segments ["player", "abc123"], so the
                // analytics event carries "abc123" and playerAdd loads it. Any other path falls
                // through and returns false.
                if (pp.size() > 1 && pp.get(0).equals("player")) {
                    String playerId = pp.get(1);

                    //analytics
                    event.setParam("player_id", playerId);
                    Analytics.logEvent(event);

                    playerAdd.load(playerId);

                    // True makes doResumeRefresh stop at once. During the guided first run it
                    // returns false, so the refresh continues.
                    return !firstRun;
                }
            }
        }

        return false;
    }

    @Subscribe
    public void onOtherAppsListEvent(OtherAppsList.Event event) {
        switch (event.getStatus()) {
            case EMPTY:
            case OUTDATED: {
                // EMPTY and OUTDATED both start a load. The LOADED event that follows passes the
                // response to the adapter and keeps it for buildList.
                mOtherAppsList.load();
                break;
            }
            case LOADED: {
                otherAppsList = mOtherAppsList.getResponse();
                mAdapter.updateContent(otherAppsList);
                break;
            }
            case LOADING:
            case ERROR:
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onAddFriend(PlayerAdd.Event event) {

        switch (event.getStatus()) {
            case LOADED: {
                // During the guided first run the added player's profile is not opened. Otherwise
                // ProfileActivity opens for the last added id, brought to the front if it is
                // already in the task.
                if (!firstRun) {
                    String lastPlayerAdded = playerAdd.getLastPlayerAdded();

                    if (lastPlayerAdded != null) {
                        Intent intent = new Intent(mActivity, ProfileActivity.class);
                        intent.putExtra("playerId", lastPlayerAdded);
                        intent.setAction("android.intent.action.VIEW");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        safedk_MatchesActivity_startActivity(mActivity, intent);
                        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
                    }
                }
                break;
            }
            case ERROR:
                break;
        }
    }

    private void persistState() {
        // Stores the session's Facebook id, possibly null, as the baseline for shouldRefreshLogin
        // on the next resume.
        mPersistence.saveString(CURRENT_FACEBOOK_ID, Session.getInstance().getFacebookId());
    }

    public void onPause() {
        // After this, no model events reach this controller until the next onResume.
        EventBus.getInstance().unregister(this);
        StopBillingManager.getInstance().onActivityPause();

        persistState();

        if (mLeftDrawer != null) {
            mLeftDrawer.onPause();
        }

        if (mFriendList != null) {
            mFriendList.onPause();
        }
    }

    public void verifyNotch() {
        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The safe area is queried once the header is laid out. The top inset becomes the
                // header's top margin, the bottom inset becomes the ad holder's bottom padding,
                // and both drawers receive the top inset and rectangle. The listener removes
                // itself inside the callback, so each registration runs once.
                NotchSafeArea.getSafeArea(
                        mActivity,
                        (topInset, bottomInset, topRect, bottomRect) -> {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
                            params.setMargins(0, topInset, 0, 0);
                            header.setLayoutParams(params);

                            View adViewHolder = mActivity.findViewById(R.id.adViewHolder);
                            ViewGroup.MarginLayoutParams adParams = (ViewGroup.MarginLayoutParams) adViewHolder.getLayoutParams();
                            adViewHolder.setPadding(0, 0, 0, bottomInset);
                            adViewHolder.setLayoutParams(adParams);

                            mFriendList.setTopSafe(topInset, topRect);
                            mLeftDrawer.setTopSafe(topInset, topRect);
                            header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                );
            }
        });
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        CCLog.logDebug("[Matches] onWindowFocusChanged: hasFocus = " + hasFocus);
        Analytics.crashlyticsLog("[Matches] onWindowFocusChanged: hasFocus = " + hasFocus);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Google sign-in results come back through the activity and are passed to the helper,
        // which reports them to GoogleSessionHandler.
        mGoogleSessionHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onVideoOpened() {
    }

    public void onDestroy() {
        // Hides any loading dialog, then clears and drops the adapter.
        DialogHelper.hideLoading();
        mAdapter.clearContent();
        mAdapter = null;
    }

    public boolean onBackPressed() {

        // The left drawer closes first, then the friends drawer. Returning true means the back
        // press was consumed; false lets the activity handle it.
        if (mDrawerLayout.isDrawerOpen(mDrawerListLeft)) {
            mDrawerLayout.closeDrawer(mDrawerListLeft);
            return true;
        }

        if (mDrawerLayout.isDrawerOpen(mRightMenuContainer)) {
            closeChatMenu();
            return true;
        }

        return false;
    }

    /**
     * LOADING shows the login spinner. LOADED hides it, fixes the country, then loads lives. ERROR
     * hides the spinner.
     */
    @Subscribe
    public void onLoginEvent(
            PlayerRecovery.Event event
    ) {
        switch (event.getStatus()) {
            case OUTDATED: {
                // An outdated recovery result is simply loaded again.
                playerRecovery.load();
                break;
            }

            case LOADING: {
                DialogHelper.showLoading(mActivity, "loginLoading_matches");
                break;
            }
            case LOADED: {
                DialogHelper.hideLoading();
                updateDefaultCountry();
                mPlayerLives.load();
                break;
            }
            case ERROR: {
                DialogHelper.hideLoading();
                CCLog.logDebug("[ERROR] Error onLoginEvent");
                break;
            }
        }
    }

    @Subscribe
    public void onSavedGameLoaded(GoogleSessionHelper.OnSavedGameLoadedEvent event) {
        // A loaded saved game starts player recovery again.
        loginOnStop();
    }

    @Subscribe
    public void onGetRewardEvent(PlayerGetReward.Event event) {

        switch (event.getStatus()) {
            case OUTDATED: {
                mPlayerGetReward.load();
                break;
            }
            case LOADING: {
                break;
            }
            case LOADED: {
                boolean justCollectedLanrolix = mPersistence.loadBoolean("lanrolix_8_just_collected");
                long lastTimedRewardError = mPersistence.loadLong("LAST_TIMED_REWARD_ERROR");
                // Example: an error stored 5 hours ago gives toHours = 5, which is below 12, so
                // the reward screen is suppressed. A stored 0, or an error 12 or more hours old,
                // does not block it.
                boolean hadTimedRewardErrorInLastHours = lastTimedRewardError > 0 && TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - lastTimedRewardError) < 12;
                // The timed reward screen opens only when the guide is hidden, no rewarded video
                // or interstitial is playing, no lanrolix_8 coins were just collected, and there
                // was no recent timed-reward error. It also needs a reward whose nextReward is 0
                // or less.
                if (guideWidget.getVisibility() != View.VISIBLE && !rewardedVideoManager.isPlaying() && !justCollectedLanrolix && !InterstitialManager.getInstance().isPlaying() && !hadTimedRewardErrorInLastHours) {
                    BasePlayerReward.RewardJson reward = mPlayerGetReward.getReward();
                    if (reward != null && reward.nextReward <= 0) {
                        TimedRewardActivity.start(mActivity, reward);
                    }
                }

                // The just-collected flag is cleared after every load, so it holds back at most
                // one reward screen.
                mPersistence.saveBoolean("lanrolix_8_just_collected", false);
                break;
            }
            case ERROR: {
                CCLog.logDebug("[ERROR] Error onGetRewardEvent");
                break;
            }
        }
    }

    protected void showLifeGrantedBanner() {

        View v = mActivity.findViewById(R.id.header_lives_heart);
        // Scales the heart from 1 to 1.2 around its centre over 300 ms and plays that once in
        // reverse, a 600 ms pulse that ends at normal size. The refresh runs when the pulse ends.
        ScaleAnimation anim = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setDuration(300);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Analytics.crashlyticsLog("[MatchesActivity] showLifeGrantedBanner onAnimationEnd doResumeRefresh");
                doResumeRefresh();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });

        v.startAnimation(anim);
    }

    protected void onCoinsGranted() {
        isAnimatingCoins = true;
        float dpi = mActivity.getResources().getDisplayMetrics().density;

        // The animated value goes 0 → 10 → 0. It is multiplied by the screen density and negated,
        // so the coin header rises and falls back. At density 3 the peak translation is −30 px.
        // The animation starts 300 ms after the call and lasts 500 ms.
        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 10.0f, 0.0f);
        anim.addUpdateListener(animation -> {
            float transY = -1 * (float) animation.getAnimatedValue() * dpi;
            coinsHeader.setTranslationY(transY);
        });
        anim.setDuration(500);
        anim.setStartDelay(300);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                coinStars.setVisibility(View.VISIBLE);
                coinStars.playAnimation();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the bounce ends, the label shows the billing manager's balance. If the
                // upper button is still referenced, it fades out over 300 ms before the refresh;
                // otherwise the refresh runs at once.
                ViewGroup upper = mUpperButton.get();
                isAnimatingCoins = false;
                mBalance.setText(String.valueOf(StopBillingManager.getInstance().getCoinBalance()));
                if (upper != null) {
                    upper.animate().alpha(0.0f).setDuration(300).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            Analytics.crashlyticsLog("[MatchesActivity] onAnimationEnd doResumeRefresh");
                            doResumeRefresh();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                } else {
                    Analytics.crashlyticsLog("[MatchesActivity] onCoinsGranted onAnimationEnd doResumeRefresh");
                    doResumeRefresh();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled bounce still releases the label and shows the real balance, but
                // starts no refresh.
                isAnimatingCoins = false;
                mBalance.setText(String.valueOf(StopBillingManager.getInstance().getCoinBalance()));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    protected void onVideoNotRewarded() {
        // Runs the skipped refresh only if a video started from the upper button was being waited
        // on.
        if (waitForVideoResult) {
            waitForVideoResult = false;
            Analytics.crashlyticsLog("[MatchesActivity] onVideoNotRewarded doResumeRefresh");
            doResumeRefresh();
        }
    }

    @Subscribe
    public void onPlayerClaimRewardEvent(PlayerClaimReward.Event event) {
        // Claim results are passed to the reward handler, which calls the coin or life listener
        // set up in setupRewardedVideo.
        if (this.rewardHandler != null) {
            this.rewardHandler.onPlayerClaimRewardEvent(event);
        }
    }

    private void updateDefaultCountry() {
        // Only the first recovery record is checked. When its country code is null or empty, the
        // device's country code, if there is one, is sent to the server through a new
        // PlayerUpdate. An existing code is never replaced.
        if (playerRecovery != null && playerRecovery.getResponse() != null && playerRecovery.getResponse().records != null && playerRecovery.getResponse().records.length > 0 && playerRecovery.getResponse().records[0] != null) {
            String countryCode = playerRecovery.getResponse().records[0].countryCode;
            if (countryCode == null || countryCode.isEmpty()) {
                countryCode = DeviceInfoUtil.getDeviceCountryCode(mActivity);
                if (countryCode != null && !countryCode.isEmpty()) {
                    new PlayerUpdate(mActivity.getApplication()).load(countryCode);
                }
            }
        }
    }

    @Subscribe
    public void onPlayerCodyCoinsEvent(PlayerCodyCoins.Event event) {
        CCLog.logDebug("[CODY PROMO] CodyCoins event with status " + event.getStatus().toString());

        switch (event.getStatus()) {
            case ERROR:
                Analytics.crashlyticsLog("[CODY PROMO] ERROR");
                break;
            case LOADED:
                // With no records the coin count stays 0. The reward is flagged as granted either
                // way, so the claim is not sent again even when no coins came back.
                int coins = 0;
                if (mPlayerCodyCoins.getResponse().records != null && mPlayerCodyCoins.getResponse().records.length != 0) {
                    coins = mPlayerCodyCoins.getResponse().records[0].coinsGranted;
                }

                Session.getInstance().setCodyRewardGranted();

                if (coins > 0) {
                    CCLog.logDebug("[CODY PROMO] Got " + coins + " coins!");

                    // The reward modal is a FrameLayout added directly to the drawer layout. Its
                    // close button removes it again.
                    final FrameLayout modalHolder = new FrameLayout(mActivity);
                    final DrawerLayout main = mActivity.findViewById(R.id.drawer_layout);

                    LayoutInflater inflater = mActivity.getLayoutInflater();
                    FrameLayout promoView = (FrameLayout) inflater.inflate(R.layout.dialog_promo_cody_reward, modalHolder);

                    TextView textView = promoView.findViewById(R.id.promo_cody_reward_text);
                    // The coin count serves as both the plural quantity and the format argument.
                    textView.setText(mActivity.getResources().getQuantityString(R.plurals.cody_promo_reward_text, coins, coins));
                    CCFontHelper.overrideFonts(mActivity, textView, "fonts/Gotham-Bold.otf");

                    ImageButton closeButton = promoView.findViewById(R.id.promo_cody_reward_close_button);
                    closeButton.setOnTouchListener(new ButtonShaderUtil(mActivity, closeButton));
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.logEvent(AnalyticsEvent.Cody_Modal_Close);
                            main.removeView(modalHolder);
                        }
                    });

                    main.addView(modalHolder);
                } else {
                    CCLog.logDebug("[CODY PROMO] Got no coins");
                }
        }
    }

    @Subscribe
    public void onLivesUpdateEvent(LivesManager.LiveUpdateEvent event) {

        // A null lives value, or 999 and above, shows an empty label instead of the number.
        if (event.getLives() != null && event.getLives().available < 999) {
            mLives.setText(String.valueOf(event.getLives().available));
        } else {
            mLives.setText("");
        }

    }

    @Subscribe
    public void onLifeClockEvent(LivesManager.LifeClockEvent event) {

        String time = event.getTime();

        // When the clock text equals the locale's infinity symbol from DecimalFormatSymbols, the
        // infinity icon replaces the time label. The text is set in both cases.
        if (time.equals(DecimalFormatSymbols.getInstance().getInfinity())) {
            mInfinityIcon.setVisibility(View.VISIBLE);
            mLivesTime.setVisibility(View.INVISIBLE);
        } else {
            mInfinityIcon.setVisibility(View.INVISIBLE);
            mLivesTime.setVisibility(View.VISIBLE);
        }

        mLivesTime.setText(time);

    }

    @Subscribe
    public void onBillingEvent(BillingEvent event) {
        switch (event.getType()) {
            case SERVICE_READY: {
                // Once billing is ready, the product list is fetched and any pending purchases are
                // processed.
                StopBillingManager.getInstance().getAvailableProductList();
                processPendingPurchasesUseCase.run();
                break;
            }
            case BALANCE_UPDATE: {
                // Balance updates are ignored while the coin bounce runs, so the number does not
                // jump before the animation ends.
                if (!isAnimatingCoins) {
                    mBalance.setText(String.valueOf(StopBillingManager.getInstance().getCoinBalance()));
                }
                break;
            }
            default:
                break;
        }

    }

    @Subscribe
    public void onPlayerLivesEvent(PlayerLives.Event event) {
        switch (event.getStatus()) {
            case OUTDATED: {
                mPlayerLives.load();
                break;
            }
            case LOADING: {
                // Loading lives shows the list's pull-to-refresh spinner.
                mListView.setRefreshing();
                break;
            }
            case LOADED: {
                mListView.onRefreshComplete();

                if (mPlayerLives.getResponse().totalRecords > 0) {

                    // Guarded by totalRecords > 0. When the first life id differs from the
                    // session's last known id, LifeControlDialogActivity opens.
                    if (!mPlayerLives.getResponse().records[0].lifeId.equalsIgnoreCase(Session.getInstance().getLastLiveId())) {

                        Intent intent = new Intent(mActivity, LifeControlDialogActivity.class);
                        safedk_MatchesActivity_startActivity(mActivity, intent);

                    }

                }
                break;
            }

            case ERROR: {
                Object error = event.getModel().getError();

                String errorCode;

                // A non-null error's text picks the dialog: the connection error constant shows
                // the connection dialog, and any other code shows the maintenance dialog with that
                // code. A null error is logged to Crashlytics and shown with a Report button,
                // whose handler emails the error code.
                if (error != null) {
                    errorCode = error.toString();

                    if (errorCode.equals(BaseStopRequest.CONNECTION_ERROR)) {
                        DialogHelper.showConnectionErrorDialog(mActivity);
                    } else {
                        DialogHelper.showMaintenanceDialog(mActivity, errorCode);
                    }

                } else {
                    PlayerLives playerLives = (PlayerLives) event.getModel();
                    playerLives.doCrashlyticsLog(mActivity.getString(R.string.errorcode_cant_load_playerlives), true);
                    DialogHelper.createOkCancelDialog(mActivity,
                            mActivity.getString(R.string.error_title),
                            mActivity.getString(R.string.errorcode_cant_load_matches),
                            mActivity.getString(R.string.report),
                            mActivity.getString(R.string.ok_button),
                            new ReportErrorHandler(this, mActivity.getString(R.string.errorcode_cant_load_playerlives)),
                            null);
                }

                mListView.onRefreshComplete();
                break;
            }
        }

    }

    @Subscribe
    public void onMatchListEvent(MatchList.Event event) {
        switch (event.getStatus()) {

            case OUTDATED: {
                loadMatches();
                break;
            }
            case LOADING: {
                mListView.setRefreshing();
                break;
            }
            case LOADED: {
                mListView.onRefreshComplete();
                // A null response resets the upper button and shows a login error. Otherwise the
                // friend list loads and the invite data is posted, and the invite-data event then
                // builds the list.
                if (mMatchList.getResponse() != null) {
                    initFBSdk();
                    mFirebaseInviteData.postEvent();
                } else {
                    setupUpperButton(false);
                    DialogHelper.createOkDialog(mActivity,
                            mActivity.getString(R.string.login_error_title),
                            mActivity.getString(R.string.error_connection_failed),
                            mActivity.getString(R.string.login_error_button),
                            null);
                }
                break;
            }
            case ERROR: {
                mListView.onRefreshComplete();

                Object error = event.getModel().getError();

                String errorCode;

                if (error != null) {
                    errorCode = error.toString();

                    if (errorCode.equals(BaseStopRequest.CONNECTION_ERROR)) {
                        DialogHelper.showConnectionErrorDialog(mActivity);
                        // For the connection error, the loading dialog is also hidden here.
                        DialogHelper.hideLoading();
                    } else {
                        DialogHelper.showMaintenanceDialog(mActivity, errorCode);
                    }

                } else {
                    MatchList matchList = (MatchList) event.getModel();
                    matchList.doCrashlyticsLog(mActivity.getString(R.string.errorcode_cant_load_matches), true);
                    DialogHelper.createOkCancelDialog(mActivity,
                            mActivity.getString(R.string.error_title),
                            mActivity.getString(R.string.errorcode_cant_load_matches),
                            mActivity.getString(R.string.report),
                            mActivity.getString(R.string.ok_button),
                            new ReportErrorHandler(this, mActivity.getString(R.string.errorcode_cant_load_matches)),
                            null);
                }

                break;
            }
        }

    }

    private void logRewardStatus() {
        // Debug-only dump of the rewarded video state and of the lives and coin view counters
        // against their maximums.
        CCLog.logDebug("[REWARD | STATUS] Current Reward Status:");
        CCLog.logDebug("[REWARD | STATUS]     mRewardedVideoAd.isLoaded(): " + rewardedVideoManager.isReady());
        CCLog.logDebug("[REWARD | STATUS]     mIsRewardedVideoLoading:     " + rewardedVideoManager.isLoading());
        CCLog.logDebug("[REWARD | STATUS]     lives views:                 " + Session.getInstance().getRewardedLivesVideoViews() + "/" + Session.getInstance().getMaxRewardedLivesVideoViews());

        Session.getInstance().getMaxRewardedCoinsVideoViews();
        CCLog.logDebug("[REWARD | STATUS]     coin views:                  " + Session.getInstance().getRewardedCoinsVideoViews() + "/" + Session.getInstance().getMaxRewardedCoinsVideoViews());
        Session.getInstance().getMaxRewardedCoinsVideoViews();
    }

    public void setupUpperButton(boolean force) {
        final ViewGroup upper = mActivity.findViewById(R.id.rewarded_buttons);
        // Looks up the rewarded button container in the activity and decides its mode.
        setupUpperButton(upper, force);
    }

    public void setupUpperButton(final ViewGroup upper, boolean force) {
        // The reference is stored before the null check, so a null container leaves onCoinsGranted
        // with nothing to fade.
        mUpperButton = new WeakReference<>(upper);
        // Rewarded Video Ad stuff
        UpperButtonState state = UpperButtonState.NONE;
        if (upper == null) return;

        // With mSkipNextAd or force set, the state is NONE. Otherwise the placement's appearance
        // is logged, a ready video sets the state from the reward type, and a video that is not
        // ready logs why and falls back to REMOVE_ADS unless the player already owns remove-ads.
        if (!mSkipNextAd && !force) {
            switch (rewardHandler.getRewardType()) {
                case TYPE_LIVES:
                    Analytics.logEvent(AnalyticsEvent.plcmt_lives_appeared_count);
                    break;
                case TYPE_COINS:
                    Analytics.logEvent(AnalyticsEvent.plcmt_coins_appeared_count);
                    break;
            }

            if (rewardedVideoManager.isReady()) {
                switch (rewardHandler.getRewardType()) {
                    case TYPE_LIVES:
                        CCLog.logDebug("[REWARD | STATE] Setting state as REWARDED_LIFE");
                        state = UpperButtonState.REWARDED_LIFE;
                        break;
                    case TYPE_COINS:
                        CCLog.logDebug("[REWARD | STATE] Setting state as REWARDED_COINS");
                        state = UpperButtonState.REWARDED_COINS;
                        break;
                    case TYPE_REMOVE_ADS:
                        CCLog.logDebug("[REWARD | STATE] Setting state as REMOVE_ADS");
                        state = UpperButtonState.REMOVE_ADS;
                        break;
                    default:
                        CCLog.logDebug("[REWARD] Player has remove ads, showing nothing");
                        CCLog.logDebug("[REWARD | STATE] Setting state as NONE");
                        state = UpperButtonState.NONE;
                }

            } else {
                switch (rewardHandler.getRewardType()) {
                    case TYPE_LIVES:
                        Analytics.logEvent(AnalyticsEvent.plcmt_lives_appeared_failed);
                        // "no_net" is logged when the manager has neither failed with no fill nor
                        // is still loading. A no-fill failure or an ongoing load logs "not_rdy"
                        // instead.
                        if (!rewardedVideoManager.isFailedNoFill() && !rewardedVideoManager.isLoading()) {
                            Analytics.logEvent(AnalyticsEvent.plcmt_lives_fail_no_net);
                        } else {
                            Analytics.logEvent(AnalyticsEvent.plcmt_lives_fail_not_rdy);
                        }
                        break;
                    case TYPE_COINS:
                        Analytics.logEvent(AnalyticsEvent.plcmt_coins_appeared_failed);
                        if (!rewardedVideoManager.isFailedNoFill() && !rewardedVideoManager.isLoading()) {
                            Analytics.logEvent(AnalyticsEvent.plcmt_coins_fail_no_net);
                        } else {
                            Analytics.logEvent(AnalyticsEvent.plcmt_coins_fail_not_rdy);
                        }
                        break;
                }

                if (Session.getInstance().playerHasRemoveAds()) {
                    CCLog.logDebug("[REWARD] Player has remove ads, showing nothing");
                    CCLog.logDebug("[REWARD | STATE] Setting state as NONE");
                    state = UpperButtonState.NONE;

                } else {
                    CCLog.logDebug("[REWARD | STATE] Setting state as REMOVE_ADS");
                    state = UpperButtonState.REMOVE_ADS;
                }
            }
        } else {
            CCLog.logDebug("[REWARD] Player just saw an ad, showing nothing");
            CCLog.logDebug("[REWARD | STATE] Setting state as NONE");
            state = UpperButtonState.NONE;
        }

        // NONE returns here and leaves the container exactly as it was.
        if (state == UpperButtonState.NONE) {
            return;
        }

        switch (state) {
            case REWARDED_LIFE:
                Analytics.logEvent(AnalyticsEvent.plcmt_lives_appeared);
                setUpperButtonMode(upper, ContextCompat.getDrawable(mActivity, R.drawable.coin_heart), mActivity.getString(R.string.rewarded_lives_video_message));

                upper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SoundManager.getInstance().playButtonClick();
                        CCLog.logDebug("[REWARD | CLICK] Clicking on LIVES button");
                        logRewardStatus();
                        // The reward type is set before the video shows, so the claim goes to the
                        // lives listener. waitForVideoResult stops the resume after the video from
                        // refreshing early.
                        rewardHandler.setCurrentReward(RewardHomeHandler.HomeRewardType.TYPE_LIVES);
                        rewardedVideoManager.show();
                        waitForVideoResult = true;
                    }

                });
                break;
            case REWARDED_COINS:
                Analytics.logEvent(AnalyticsEvent.plcmt_coins_appeared);

                // The session's coin amount serves as both the plural quantity and the format
                // argument, so the message changes form between one coin and several.
                String rewardedCoinsVideoMessage =
                        mActivity.getResources().getQuantityString(
                                R.plurals.rewarded_coins_video_message,
                                Session.getInstance().getRewardedCoinsAmount(),
                                Session.getInstance().getRewardedCoinsAmount()
                        );

                setUpperButtonMode(upper, ContextCompat.getDrawable(mActivity, R.drawable.coin_icon), rewardedCoinsVideoMessage);

                upper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SoundManager.getInstance().playButtonClick();
                        CCLog.logDebug("[REWARD | CLICK] Clicking on COINS button");
                        logRewardStatus();

                        // Same flow as the lives button, with the coin reward type.
                        rewardHandler.setCurrentReward(RewardHomeHandler.HomeRewardType.TYPE_COINS);
                        rewardedVideoManager.show();
                        waitForVideoResult = true;
                    }

                });
                break;
            case REMOVE_ADS:
                setUpperButtonModeRemoveAds(upper, null, mActivity.getString(R.string.shop_remove_ads));

                upper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SoundManager.getInstance().playButtonClick();
                        CCLog.logDebug("[REWARD | CLICK] Clicking on NO ADS button");
                        logRewardStatus();
                        // Remove-ads starts a purchase instead of a video, so it sets no wait
                        // flag.
                        onNoAdsClick();
                    }

                });
                break;
            case NONE:
                upper.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Lets the reward button show again unless a rewarded video is still playing.
     */
    void onStart() {
        if (!rewardedVideoManager.isPlaying()) {
            mSkipNextAd = false;
        }
    }

    private void setUpperButtonMode(ViewGroup container, Drawable icon, String titleText) {
        // The reward and remove-ads variants share one container. This shows the reward variant,
        // hides the other and fills in the icon and title.
        container.findViewById(R.id.remove_ads_button).setVisibility(View.GONE);
        container.findViewById(R.id.reward_button).setVisibility(View.VISIBLE);

        ImageView rewardedLifeIcon = container.findViewById(R.id.rewarded_video_lives_icon);
        rewardedLifeIcon.setImageDrawable(icon);

        container.setVisibility(View.VISIBLE);

        TextView rewardedLifeTitle = container.findViewById(R.id.rewarded_video_title);
        rewardedLifeTitle.setText(titleText);
    }

    private void setUpperButtonModeRemoveAds(
            ViewGroup container,
            Drawable icon,
            String titleText
    ) {
        container.findViewById(R.id.reward_button).setVisibility(View.GONE);
        container.findViewById(R.id.remove_ads_button).setVisibility(View.VISIBLE);

        ImageView rewardedAdsIcon = container.findViewById(R.id.rewarded_video_lives_icon);
        rewardedAdsIcon.setImageDrawable(icon);

        container.setVisibility(View.VISIBLE);

        TextView removeAdsTitle = container.findViewById(R.id.rewarded_remove_ads_video_title);
        removeAdsTitle.setText(titleText);

        TextView removeAdsPrice = container.findViewById(R.id.rewarded_video_no_ads_price);
        // When the session has no price yet, the wrapped product list is requested before the
        // price is read again. The label gets whatever the session holds at that moment.
        if (Session.getInstance().getRemoveAdsPrice() == null) {
            StopBillingManager.getInstance().getWrappedGoogleProducts();
            Session.getInstance().getRemoveAdsPrice();
        }

        removeAdsPrice.setText(Session.getInstance().getRemoveAdsPrice());

        // The press shader gets the two halves of the remove-ads button, looked up in the activity
        // rather than in the container.
        LinearLayout max = mActivity.findViewById(R.id.rewarded_video_no_ads_button_left);
        FrameLayout min = mActivity.findViewById(R.id.rewarded_video_no_ads_button_right);

        container.setOnTouchListener(
                new ButtonShaderUtil(mActivity, max, min));
    }

    @Override
    public void onReady() {
        // A ready rewarded video triggers a match load, so the list and the upper button are
        // rebuilt with the video available.
        loadMatches();
    }

    @Subscribe
    public void onMatchRemove(MatchRemove.Event event) {
        switch (event.getStatus()) {
            case LOADED: {
                DialogHelper.hideLoading();

                // On success, the last round of each deleted match is marked as seen. The list is
                // then marked outdated, and the OUTDATED case in onMatchListEvent reloads it.
                for (String matchId : mMatchesBeingDeleted) {
                    Session.getInstance().seeLastRoundOfMatch(matchId);
                }

                mMatchList.setOutdated();
                break;
            }
            case ERROR: {
                DialogHelper.hideLoading();
                break;
            }
            case LOADING: {
                break;
            }
        }

    }

    @Subscribe
    public void onNudge(Nudge.Event event) {

        switch (event.getStatus()) {

            case LOADING: {
                DialogHelper.showLoading(mActivity, "nudgeLoading_matches");
                break;
            }

            case LOADED: {
                // Refreshes the nudged item's waiting cell before the reference is dropped.
                mNudgedMatch.refreshWaitingCell();
                mNudgedMatch = null;

                DialogHelper.hideLoading();

                DialogHelper.createOkDialog(
                        mActivity,
                        mActivity.getString(R.string.nudge),
                        mActivity.getString(R.string.player_has_been_nudged),
                        mActivity.getString(R.string.login_error_button),
                        null);
                break;
            }

            case ERROR: {
                mNudgedMatch = null;
                DialogHelper.hideLoading();

                DialogHelper.createOkDialog(
                        mActivity,
                        mActivity.getString(R.string.nudge),
                        mActivity.getString(R.string.error_connection_failed),
                        mActivity.getString(R.string.login_error_button),
                        null);
                break;
            }
        }

    }

    public void loginOnStop() {
        // Starts player recovery. Its LOADED event fixes the country and then loads lives.
        playerRecovery.load();
    }

    public void loadMatches() {
        // Loads the match list. onMatchListEvent handles the loading, loaded and error events that
        // follow.
        mMatchList.load();
    }


    private void buildList() {
        AchievementsClient achievementsClient = null;
        // Reset first, so delete-all stays off until a response with records fills it again below.
        mFinalizedMatchesId = null;

        ArrayList<MatchList.RecordJson> myTurnRecordList = new ArrayList<>();
        ArrayList<MatchList.RecordJson> theirTurnRecordList = new ArrayList<>();
        ArrayList<MatchList.RecordJson> finishedRecordList = new ArrayList<>();

        mMatches = mMatchList.getResponse();

        if (mMatches != null && mMatches.records != null) {

            try {
                // Sorting uses the records' own ordering. If it throws, the exception is recorded
                // in Crashlytics and the array is used as it stands.
                Arrays.sort(mMatches.records);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            List<String> unseenMatches = Session.getInstance().getMatchesWithUnseenEndRounds();
            mFinalizedMatchesId = new ArrayList<>();

            // Walks the records from last to first, so each section is in the reverse of the
            // sorted order. Status 1 goes to my turn and 2 to their turn. Status 6 or 7 goes to
            // finished, unless the match has an unseen end round, in which case it joins my turn.
            // Any other status is left out.
            for (int i = mMatches.records.length - 1; i >= 0; i--) {

                if (mMatches.records[i].status == 2) {
                    theirTurnRecordList.add(mMatches.records[i]);
                } else if (mMatches.records[i].status == 1) {
                    myTurnRecordList.add(mMatches.records[i]);
                } else if (mMatches.records[i].status == 6 || mMatches.records[i].status == 7) {
                    if (unseenMatches.contains(mMatches.records[i].matchId)) {
                        myTurnRecordList.add(mMatches.records[i]);
                    } else {
                        mFinalizedMatchesId.add(mMatches.records[i].matchId);
                        finishedRecordList.add(mMatches.records[i]);
                    }
                }

            }

            // With no records in any section, the empty-state stub is inflated. An inflated
            // ViewStub leaves the view tree, so the stub lookup returns null afterwards and
            // inflation happens at most once. An OutOfMemoryError while inflating is recorded and
            // the layout is skipped.
            if (myTurnRecordList.size() == 0 && theirTurnRecordList.size() == 0 && finishedRecordList.size() == 0) {
                if (mActivity.findViewById(R.id.stub_fulano_no_matches) != null) {
                    try {
                        View noMatchesLayout = ((ViewStub) mActivity.findViewById(R.id.stub_fulano_no_matches)).inflate();
                        View inviteFriends = noMatchesLayout.findViewById(R.id.social_invite_friends);
                        View challengeInstagram = noMatchesLayout.findViewById(R.id.social_challenge_instagram);

                        inviteFriends.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SoundManager.getInstance().playButtonClick();
                                Analytics.logEvent(AnalyticsEvent.View_Invite_Friends);
                                // The invite uses the subject and message from the invite data if
                                // it loaded, and null for both otherwise.
                                SocialUtil.InviteFriends(
                                        mActivity,
                                        mFirebaseInviteDataRecord != null ? mFirebaseInviteDataRecord.subject : null,
                                        mFirebaseInviteDataRecord != null ? mFirebaseInviteDataRecord.defaultMessage : null,
                                        Session.getInstance().getUserId()
                                );
                            }
                        });

                        challengeInstagram.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SoundManager.getInstance().playButtonClick();
                                SocialUtil.shareChallengeToInstagram(mActivity);
                            }
                        });


                        CCFontHelper.overrideFonts(mActivity, noMatchesLayout.findViewById(R.id.no_matches_lets_play));
                        CCFontHelper.overrideFonts(mActivity, noMatchesLayout.findViewById(R.id.no_matches_paragraph));
                        CCFontHelper.overrideFonts(mActivity, inviteFriends);
                        CCFontHelper.overrideFonts(mActivity, challengeInstagram);
                    } catch (OutOfMemoryError e) {
                        Analytics.crashlyticsLog("Could not inflate layout_fulano_no_matches due to OOM");
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Analytics.crashlyticsLog("Failed to inflate layout_fulano_no_matches due to OOM");
                    }
                }

                if (mActivity.findViewById(R.id.fulano_no_games) != null) {
                    mActivity.findViewById(R.id.fulano_no_games).setVisibility(View.VISIBLE);
                }

                // Clears any rows left from an earlier non-empty list.
                if (mAdapter != null) {
                    mAdapter.clearMatches();
                }
            } else {
                if (mActivity.findViewById(R.id.fulano_no_games) != null) {
                    mActivity.findViewById(R.id.fulano_no_games).setVisibility(View.INVISIBLE);
                }

                if (mGoogleSessionHelper != null) {
                    achievementsClient = mGoogleSessionHelper.getAchievementsClient();
                }

                // The my-turn count is persisted. The adapter then gets all three sections
                // together with the achievements client, the invite record and the other-apps
                // list.
                mPersistence.saveInt("myTurnMatchCount", myTurnRecordList.size());
                mAdapter.updateContent(myTurnRecordList, theirTurnRecordList, finishedRecordList, achievementsClient, mFirebaseInviteDataRecord, otherAppsList);
            }
        } else {
            // A null response or null records marks the list outdated, so the OUTDATED case loads
            // it again.
            mMatchList.setOutdated();
        }

    }

    public void onPushReceived() {

        // A chat push refreshes the chat drawer and groups and lights the chat button without
        // touching matches. Any other push marks the match list outdated.
        if (mActivity.pushIntent != null && mActivity.pushIntent.hasExtra("chat")) {
            mActivity.refreshChat();
            ChatManager.getInstance().refreshGroups();
            showMessageNotification(true);
            return;
        }

        mMatchList.setOutdated();
    }

    private void onLivesClick() {
        // The guard is reset in doResumeRefresh.
        if (openedLivesActivity) return;

        Analytics.logEvent(AnalyticsEvent.Home_Lives);

        Intent intent = new Intent(mActivity, LivesDialogActivity.class);
        safedk_MatchesActivity_startActivity(mActivity, intent);

        openedLivesActivity = true;
    }

    private void showCommunityDialog() {

        // Each modal tells its use case that it was shown before the activity starts.
        this.communityModalUseCase.onModalShown();

        Intent intent = new Intent(mActivity, CommunityDialogActivity.class);
        safedk_MatchesActivity_startActivity(mActivity, intent);
    }

    private void showAmbassadorsDialog() {

        this.tikTokModalUseCase.onModalShown();

        Intent intent = new Intent(mActivity, TikTokDialogActivity.class);
        safedk_MatchesActivity_startActivity(mActivity, intent);
    }

    private void showUserSurvay() {

        this.userSurveyUseCase.onModalShown();

        Intent intent = new Intent(mActivity, UserSurveyActivity.class);
        safedk_MatchesActivity_startActivity(mActivity, intent);
    }

    protected void onNoAdsClick() {
        // Logs the shop event with the product id, then starts the purchase of that same id.
        Analytics.logEvent(new ParameterizedAnalyticsEvent(AnalyticsEvent.Shop_VARIABLE, "stop.removeads"));
        StopBillingManager.getInstance().buyProduct("stop.removeads");
    }

    protected void hideRewardedVideoAdButton() {
        CCLog.logDebug("[REWARD] Rewarded Ad button hidden, falling back to Remove Ads button.");
        // Hides the rewarded button container and passes it to setupUpperButton with force. That
        // stores the reference, decides on NONE and returns without showing the container again.
        ViewGroup upper = mActivity.findViewById(R.id.rewarded_video_no_ads_button);
        if (upper != null) {
            upper.setVisibility(View.GONE);
            setupUpperButton(upper, true);
        }
    }

    @Subscribe
    public void onActionButtonClick(MatchItem.ActionButtonClickEvent event) {
        Analytics.logEvent(AnalyticsEvent.Home_Game_Nudge_Pressed);
        SoundManager.getInstance().playButtonClick();
        // Keeps the item so onNudge can refresh its cell once the nudge for its match id
        // completes.
        mNudgedMatch = event.matchItem;
        mNudgeController.load(event.matchItem.getRecord().matchId);
    }

    private boolean shouldShowLivesModal() {
        // True only when lives are known and exactly 0. The label is then forced to "0".
        boolean shouldShowLivesModal = LivesManager.getInstance().getLives() != null && LivesManager.getInstance().getLives().available == 0;

        if (shouldShowLivesModal) {
            mLives.setText(String.valueOf(0));
        }

        return shouldShowLivesModal;
    }

    public void onStartClick() {
        // With no lives, the lives dialog opens instead and the start lock is released at once.
        if (shouldShowLivesModal()) {
            onLivesClick();
            gameIsStarting.set(false);
            return;
        }
        SoundManager.getInstance().playButtonClick();

        Analytics.logEvent(AnalyticsEvent.Home_New_Game);

        safedk_MatchesActivity_startActivity(mActivity, new Intent(mActivity, NewGameActivity.class));
        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);

        // The start lock is released 1000 ms later on the current looper, so taps during the
        // screen transition are ignored.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            gameIsStarting.set(false);
        }, 1000);
    }

    @Override
    public void onItemClick(AdapterView<?> av, View view, int index, long id) {
        SoundManager.getInstance().playButtonClick();
        // Views that are not MatchItem, or that have no record, are ignored.
        if (view == null || !(view instanceof MatchItem)) return;
        MatchList.RecordJson record = ((MatchItem) view).getRecord();
        if (record == null) return;
        GameState.takeActionFromHome(mActivity, record);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> av, View view, int index, long id) {

        MatchList.RecordJson recordJson = null;

        if (view != null && view instanceof MatchItem) recordJson = ((MatchItem) view).getRecord();

        // Long clicks are ignored while a removal is loading. A status 6 record is removed without
        // asking. Other records get a confirmation whose yes handler calls
        // onDeleteMatchCallbackHandler. Returning true always consumes the long click.
        if (recordJson != null && !(mMatchRemove.getCurrentStatus() == Model.Status.LOADING)) {
            SoundManager.getInstance().playButtonClick();
            mRecordToRemove = recordJson;
            if (recordJson.status != 6) {//JUST REMOVE ENDGAME CELLS RIGHT AWAY
                DialogHelper.createOkCancelDialog(
                        mActivity,
                        mActivity.getString(R.string.leavematch_title),
                        mActivity.getString(R.string.leavematch_message),
                        mActivity.getString(R.string.yes),
                        mActivity.getString(R.string.no),
                        new DeleteMatchHandler(this),
                        null);
            } else {
                onDeleteMatchCallbackHandler();
            }

        }

        return true;
    }

    @Subscribe
    public void onDeleteAllEvent(MatchItem.MatchItemHeaderEvent event) {

        SoundManager.getInstance().playButtonClick();

        // Delete-all is offered only for header event type 0, after buildList has filled
        // mFinalizedMatchesId, and while no removal is loading.
        if (
                event.type == 0 &&
                        mFinalizedMatchesId != null &&
                        !(mMatchRemove.getCurrentStatus() == Model.Status.LOADING)
        ) {
            DialogHelper.createOkCancelDialog(
                    mActivity,
                    mActivity.getString(R.string.leavematch_title),
                    mActivity.getString(R.string.leavematch_message),
                    mActivity.getString(R.string.yes),
                    mActivity.getString(R.string.no),
                    new DeleteAllHandler(this),
                    null
            );
        }
    }

    public void onInviteFriendsClick() {

        Analytics.logEvent(AnalyticsEvent.View_Invite_Friends);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Expects mFirebaseInviteDataRecord to have been set by a LOADED invite-data event. The
        // text is the default message, a newline, then the link string resource.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, mFirebaseInviteDataRecord.subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, mFirebaseInviteDataRecord.defaultMessage + "\n" + mActivity.getString(R.string.firebase_app_invite_link));

        Intent chooser = Intent.createChooser(
                sendIntent,
                mActivity.getString(R.string.firebase_invitation_window_title)
        );

        safedk_MatchesActivity_startActivity(mActivity, chooser);

    }

    public void openChatMenu() {
        // If the menu drawer is open, it is closed and the friends drawer opens 300 ms later
        // through OpenChatMenuHandler instead of at once.
        if (mDrawerLayout.isDrawerOpen(mDrawerListLeft)) {
            mDrawerLayout.closeDrawer(mDrawerListLeft);
            new OpenChatMenuHandler(this).sendEmptyMessageDelayed(0, 300);
        } else {
            mDrawerLayout.openDrawer(mRightMenuContainer);
        }
    }

    public void closeChatMenu() {
        mDrawerLayout.closeDrawer(mRightMenuContainer);
    }

    /**
     *
     * CALLBACK FROM Handlers
     *
     */

    void openChatMenuHandlerCallback() {
        mDrawerLayout.openDrawer(mRightMenuContainer);
    }

    void deleteAllHandlerCallback() {
        // An empty or null list does nothing. Otherwise the loading dialog shows until
        // onMatchRemove hides it on success or error.
        if (mFinalizedMatchesId != null && mFinalizedMatchesId.size() > 0) {

            DialogHelper.showLoading(mActivity, "deleteAll_matches");

            mMatchesBeingDeleted = new String[mFinalizedMatchesId.size()];
            mMatchesBeingDeleted = mFinalizedMatchesId.toArray(mMatchesBeingDeleted);

            mMatchRemove.load(mMatchesBeingDeleted);
        }
    }

    void onDeleteMatchCallbackHandler() {
        // The single-match path uses the same one-element array, so onMatchRemove marks that
        // match's last round as seen.
        mMatchesBeingDeleted = new String[1];
        mMatchesBeingDeleted[0] = mRecordToRemove.matchId;
        mMatchRemove.load(mMatchesBeingDeleted);
    }

    void refreshMatchList() {
        // Marks lives outdated and loads matches. Both the pull-to-refresh listener and
        // doResumeRefresh come through here.
        mPlayerLives.setOutdated();
        loadMatches();
    }


    /* SOCIAL */

    @Subscribe
    public void onSocialFriendsLoaded(PlayerSocial.Event event) {

        switch (event.getStatus()) {
            case LOADED: {
                mFriendList.setChatIsUnavailable(false);

                PlayerSocial.RecordJson records[] = mSocialFriends.getResponse().records;
                if (records.length > 0) {
                    // Only the first record is checked. Any recent or other entry there flags the
                    // session to connect to the chat socket.
                    boolean hasChat = records[0].recent.length > 0 || records[0].other.length > 0;
                    if(hasChat){
                        Session.getInstance().setShouldConnectToChatSocket(true);
                    }
                }

                mSearchDataBuffer = mSocialFriends.getAllFriends();
                mMoreFriendsBuffer = mSocialFriends.getMoreFriends();

                // Invitable friends come from the application. When it returns null, the previous
                // buffer is kept.
                ArrayList<Friend> invitableFriends = StopApplication.getInstance().getInvitableFriends();
                if (invitableFriends != null) {
                    mInvitableFriendsBuffer = invitableFriends.toArray(new Friend[invitableFriends.size()]);
                }

                // While a search is active, the visible list is not replaced and the new data goes
                // only to the friend list's cache.
                if (!mFriendList.hasSearchString()) {
                    loadFromBuffer(true, false);
                } else {
                    updateCachedData();
                }

                // The chat groups load next, and their event fills the recent-friends buffer.
                mChatConversations.load();
                mFriendList.hideLoading();
                break;
            }
            case ERROR: {
                mFriendList.hideLoading();
                mFriendList.setChatIsUnavailable(true);
                break;
            }
        }

    }

    /**
     *
     * @param updateSearchData -- should update data to "search view"
     * @param updateRecentData -- should update data to "recent view"
     */
    private void loadFromBuffer(boolean updateSearchData, boolean updateRecentData) {

        mFriendList.restoreState();

        // Invitable friends are kept only for Facebook-authenticated players. Otherwise the buffer
        // is dropped before it reaches the list.
        if (!Session.getInstance().isFacebookAuthenticated()) {
            mInvitableFriendsBuffer = null;
        }

        if (updateSearchData) {
            mFriendList.updateSearchData(mSearchDataBuffer);
            mFriendList.updateMoreFriends(mMoreFriendsBuffer, mInvitableFriendsBuffer, true);
        }

        if (updateRecentData) {
            mFriendList.updateRecentFriends(mRecentFriendsBuffer);
        }

    }

    private void updateCachedData() {
        if (!Session.getInstance().isFacebookAuthenticated()) {
            mInvitableFriendsBuffer = null;
        }

        // Hands all four buffers to the friend list's cache, with the same Facebook rule for
        // invitable friends.
        mFriendList.updateCacheData(mSearchDataBuffer, mRecentFriendsBuffer, mMoreFriendsBuffer, mInvitableFriendsBuffer);
    }

    @Subscribe
    public void onChatGroupLoaded(ChatGroupList.Event event) {
        switch (event.getStatus()) {
            case LOADED: {
                // Recent friends are read from the PlayerSocial model once the chat groups have
                // loaded.
                mRecentFriendsBuffer = mSocialFriends.getRecentFriends();

                if (!mFriendList.hasSearchString()) {
                    loadFromBuffer(false, true);
                } else {
                    updateCachedData();
                }

                mFriendList.hideLoading();
                break;
            }
            case ERROR:
                mFriendList.hideLoading();
                break;
        }

    }

    @Subscribe
    public void onDeleteChatConversation(ChatGroupArchive.Event event) {
        switch (event.getStatus()) {
            case LOADED: {
                DialogHelper.hideLoading();
                // A deleted conversation reloads the whole friend and chat chain through
                // refreshChat.
                refreshChat();
                break;
            }
            case ERROR: {
                DialogHelper.hideLoading();
                break;
            }
            case LOADING: {
                DialogHelper.showLoading(mActivity, "deleteChatLoading_matches");
                break;
            }
        }
    }

    public void showMessageNotification(boolean show) {
        if (show) {
            mMessagesButton.setImageResource(R.drawable.bar_button_chat_selected);
        } else {
            mMessagesButton.setImageResource(R.drawable.bar_button_chat_normal);
        }
    }

    public void refreshChat() {
        // Reloads friends and, through them, the chat groups, by going through initFBSdk again.
        initFBSdk();
    }

    void onFacebookLoginSuccess(User user) {
        DialogHelper.hideLoading();
        // A Facebook login runs player recovery again so the session picks up the linked account.
        playerRecovery.load();
    }

    void onFacebookLoginError() {
        DialogHelper.hideLoading();
        Toast.makeText(mActivity, mActivity.getString(R.string.fbconnect_error), Toast.LENGTH_SHORT).show();
    }

    public void onFriendsLoaded() {
        // Only friends flagged as installed are kept. Their ids go to PlayerSocial, and the names
        // are collected alongside in the same order. A null list loads PlayerSocial with null.
        ArrayList<Friend> list = StopApplication.getInstance().getFriendsPlaying();

        if (list != null) {
            mFacebookFriendIDs.clear();
            mFacebookFriendNames.clear();

            for (Friend friend : list) {
                if (friend.installed) {
                    mFacebookFriendIDs.add(friend.id);
                    mFacebookFriendNames.add(friend.name);
                }
            }
            mSocialFriends.load(mFacebookFriendIDs);
        } else {
            mSocialFriends.load(null);
        }
    }

    private void ShowCodyPromo() {
        Analytics.logEvent(AnalyticsEvent.Cody_Modal_Show);
        CCLog.logDebug("[CODY PROMO] Displaying CodyCross promo modal");

        // The promo is a FrameLayout overlay added on top of the drawer layout, not a dialog. The
        // close and download buttons remove it.
        final FrameLayout modalHolder = new FrameLayout(mActivity);
        final DrawerLayout main = mActivity.findViewById(R.id.drawer_layout);

        LayoutInflater inflater = mActivity.getLayoutInflater();
        FrameLayout promoView = (FrameLayout) inflater.inflate(R.layout.dialog_promo_cody, modalHolder);

        main.addView(modalHolder);

        TextView textTop = promoView.findViewById(R.id.promo_cody_text_top);
        TextView textMiddle = promoView.findViewById(R.id.promo_cody_text_middle);
        LinearLayout question = promoView.findViewById(R.id.promo_cody_question);
        TextView textBottom = promoView.findViewById(R.id.promo_cody_text_bottom);

        CCFontHelper.overrideFonts(mActivity, textTop, "fonts/MuseoSansRounded-900.otf");
        // Both text strings are resources rendered through Html.fromHtml, so their markup shows as
        // styled text.
        textTop.setText(Html.fromHtml(mActivity.getResources().getString(R.string.cody_promo_text_top)));

        CCFontHelper.overrideFonts(mActivity, textMiddle, "fonts/MuseoSansRounded-900.otf");

        for (int i = 0; i < question.getChildCount(); i++) {
            CCFontHelper.overrideFonts(mActivity, question.getChildAt(i), "fonts/MuseoSansRounded-900.otf");
        }

        CCFontHelper.overrideFonts(mActivity, textBottom, "fonts/MuseoSansRounded-900.otf");
        textBottom.setText(Html.fromHtml(mActivity.getResources().getString(R.string.cody_promo_text_bottom)));

        ImageButton closeButton = promoView.findViewById(R.id.promo_cody_close_button);
        ImageButton download = promoView.findViewById(R.id.promo_cody_download_button);

        closeButton.setOnTouchListener(new ButtonShaderUtil(mActivity, closeButton));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(AnalyticsEvent.Cody_Modal_Close);
                main.removeView(modalHolder);
            }
        });

        download.setOnTouchListener(new ButtonShaderUtil(mActivity, download));
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(AnalyticsEvent.Cody_Modal_Click);
                // The download click is recorded in the session before the link opens. A later
                // showCodyModal uses it to claim the install reward.
                Session.getInstance().setClickedCodyDownload();
                main.removeView(modalHolder);
                Intent viewIntent =
                        new Intent();
                viewIntent.setAction(
                        Intent.ACTION_VIEW);
                viewIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                // The link opens through the application context. FLAG_ACTIVITY_NEW_TASK is
                // required when an activity is started from a non-activity context.
                viewIntent.setData(
                        Uri.parse(
                                "https://ad.apps.fm/dsRsozBiHgwSTBN9p7XIcF5KLoEjTszcQMJsV6-2VnHFDLXitVHB6BlL95nuoNYfnpydIyYQi20LQbuM8NlWm4ins_YIlAaT_HOfnhR9vh_ugM-WaW30xwxZxykCow6u"
                        ));

                safedk_Application_startActivity(mActivity.getApplication(), viewIntent);
            }
        });

        // Making the background clickable swallows taps, so nothing behind the overlay reacts
        // while it is shown.
        View protector = promoView.findViewById(R.id.invite_background);
        protector.setClickable(true);
    }

    /**
     * Logs the call through the Logger, ignores a null intent and otherwise starts the activity
     * from MatchesActivity. Every screen opened from this controller goes through here.
     */
    public static void safedk_MatchesActivity_startActivity(MatchesActivity p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanrolix/stop/activity/matches/MatchesActivity;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }

    /**
     * Same as the wrapper above, but starts the activity from the application context.
     */
    private static void safedk_Application_startActivity(Application p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Application;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }

    /**
     * Mode chosen by setupUpperButton. NONE ends the method before the container is changed.
     */
    private enum UpperButtonState {
        NONE,
        REWARDED_LIFE,
        REWARDED_COINS,
        REMOVE_ADS
    }

    /**
     * Each handler below holds the controller through a WeakReference, so a queued message or
     * dialog callback does not keep it alive. If the controller is gone, the message is dropped.
     */
    private static class ReportErrorHandler extends Handler {
        private WeakReference<MatchesController> mController;
        private String mErrorCode;

        public ReportErrorHandler(MatchesController controller, String errorCode) {
            mController = new WeakReference<>(controller);
            mErrorCode = errorCode;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                // Emails an error report for the stored error code from the controller's activity.
                EmailHelper.sendReportErrorMessage(mController.get().mActivity, mErrorCode);
            }
        }
    }

    private static class OpenChatMenuHandler extends Handler {

        private WeakReference<MatchesController> mController;

        public OpenChatMenuHandler(MatchesController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().openChatMenuHandlerCallback();
            }
        }

    }

    private static class OnRefreshMatches implements PullToRefreshBase.OnRefreshListener<ListView> {

        private WeakReference<MatchesController> mController;

        public OnRefreshMatches(MatchesController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {

            if (mController.get() != null) {
                mController.get().refreshMatchList();
            }

        }
    }

    /**
     * Both sign-in outcomes call loginOnStop, so player recovery runs whether or not Google
     * sign-in succeeded.
     */
    private static class GoogleSessionHandler extends CCSimpleHandler {

        private WeakReference<MatchesController> mController;

        public GoogleSessionHandler(MatchesController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void onSuccess(Object result) {

            if (mController.get() != null) {
                mController.get().loginOnStop();
            }
        }

        @Override
        public void onError(Object error) {

            if (mController.get() != null) {
                mController.get().loginOnStop();
            }
        }
    }

    private static class DeleteMatchHandler extends Handler {

        private WeakReference<MatchesController> mController;

        public DeleteMatchHandler(MatchesController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().onDeleteMatchCallbackHandler();
            }
        }

    }

    private static class DeleteAllHandler extends Handler {

        private WeakReference<MatchesController> mController;

        public DeleteAllHandler(MatchesController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().deleteAllHandlerCallback();
            }
        }

    }

    public void showGdprConsent() {
        Analytics.crashlyticsLog("[MATCHES] Will check to show GDPR");

        boolean shouldQueryServerForGdprConsent = Session.getInstance().shouldQueryServerForGDPRConsentStatus();
        boolean hasEnoughTimePassedToRecheckGDPR = Session.getInstance().hasEnoughTimePassedToRecheckGDPR();

        // The server is queried only when the session asks for a query and enough time has passed
        // since the last check. Otherwise both values are logged and nothing is loaded.
        if (shouldQueryServerForGdprConsent && hasEnoughTimePassedToRecheckGDPR) {

            Analytics.crashlyticsLog("[MATCHES] Will check server for GDPR");

            mGdprGet.load();

        } else {

            Analytics.crashlyticsLog("[MATCHES] Won't check server for GDPR. shouldQueryServer: " + shouldQueryServerForGdprConsent + "; Enough time passed: " + hasEnoughTimePassedToRecheckGDPR);
        }
    }

    @Subscribe
    public void onGdprGet(GdprGet.Event event) {
        switch (event.getStatus()) {
            case LOADED: {
                // The consent screen opens only if the loaded response sets show.
                if (mGdprGet.getResponse().show) {
                    this.showGdprAlert();
                }
                break;
            }
            case LOADING:
            case ERROR:
                break;
        }
    }

    public void showGdprAlert() {
        CCLog.logDebug("[GDPR] Will show GDPR alert");

        Intent intent = new Intent(mActivity, GDPRActivity.class);

        safedk_MatchesActivity_startActivity(mActivity, intent);
    }

    void onFacebookLoginClick() {
        Analytics.logEvent(AnalyticsEvent.banner_connecttofacebook);
        // A tap on the Facebook banner logs the event and starts login through the activity.
        mActivity.login();
    }

    @Subscribe
    public void onFirebaseInviteData(FirebaseInviteData.Event event) {
        switch (event.getStatus()) {
            case EMPTY:
            case OUTDATED: {
                mFirebaseInviteData.load();
                break;
            }
            case LOADING: {
                DialogHelper.showLoading(mActivity, "firebaseEmailLoading_matchItem");
                break;
            }
            case LOADED: {
                // Keeps the first record for invites. The list is built after LOADED and after
                // ERROR alike, so the matches still appear without invite data, using whatever
                // record was kept before.
                mFirebaseInviteDataRecord = mFirebaseInviteData.getResponse().records[0];
                buildList();
                DialogHelper.hideLoading();
                break;
            }
            case ERROR:
                buildList();
                DialogHelper.hideLoading();
                break;
        }
    }
}
