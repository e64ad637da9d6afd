/*
 * Shows a player's profile in one of two layouts: the user's own profile, or another player's
 * profile with add/remove, chat, play and report actions. onCreate picks the layout by comparing
 * the intent's player id with the session's active user, then wires views and click handlers. Data
 * arrives through the event bus in a fixed order: onResume asks for the category list, its LOADED
 * event sets the adapters' name index and requests the profile, and the profile's LOADED event
 * fills the views. Add, remove, unblock and report requests are started without waiting, and their
 * results return as bus events. Subscribers are registered only between onResume and onPause.
 */
package com.lanrolix.stop.activity.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.chat.ChatActivity;
import com.lanrolix.stop.activity.matches.LivesDialogActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;
import com.lanrolix.stop.activity.profilecreation.ProfileCreationActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.BackStackManager;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.StopBaseActivity;
import com.lanrolix.stop.core.chat.ChatManager;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.facebook.Friend;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.PlayerReport;
import com.lanrolix.stop.core.serverapi.PlayerUnblock;
import com.lanrolix.stop.core.serverapi.social.CountryList;
import com.lanrolix.stop.core.serverapi.social.PlayerAdd;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;
import com.lanrolix.stop.core.serverapi.social.PlayerRemove;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.lanrolix.stop.util.ImageUtil;
import com.lanrolix.stop.widget.NonScrollListView;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ProfileActivity extends StopBaseActivity implements View.OnClickListener {
  /**
   * Intent extra key for the profile to show; when it is missing or equals the active user's id,
   * the own-profile layout is used.
   */
  public static final String PLAYER_ID = "playerId";

  // Intervals in seconds
  private static final int INTERVAL_ONE_DAY = 86400;
  /**
   * Seven times INTERVAL_ONE_DAY; setLastPlayedLabel compares lastPlayed against both thresholds
   * as elapsed seconds.
   */
  private static final int INTERVAL_ONE_WEEK = 604800;

  /**
   * Injected profile source. load(mPlayerId) produces PlayerProfile.Event callbacks, and
   * getProfile() is read again later by openMoreOptions and openEditProfile.
   */
  @Inject
  PlayerProfile mProfile;

  /**
   * Injected category source whose id-to-name index both adapters need before profile rows can be
   * labelled, which is why the profile load waits for its LOADED event.
   */
  @Inject
  CategoryList mCategoryList;

  private ScrollView mProfileContainer;
  private View mBackButton;
  private View mMoreButton;

  private ImageView mCoverImage;
  private ImageView mProfilePicture;
  private ImageView mFlag;
  private TextView mPlayerName;
  private TextView mPlayerNameMatchesAgainst;
  private TextView mMatchesMyScore;
  private TextView mMatchesFriendsScore;

  private NonScrollListView mTopCategories;
  private CategoryAdapter mTopCategoriesAdapter;
  private NonScrollListView mBottomCategories;
  private CategoryAdapter mBottomCategoriesAdapter;

  /**
   * May be null for the own profile; it is passed to mProfile.load unchanged.
   */
  private String mPlayerId;
  /**
   * First word of the shown name, set only in the friend layout; the report and block dialogs
   * insert it into their messages.
   */
  private String mPlayeFirstName;

  private View mBtnAddRemove;
  private TextView mBtnAddRemoveLabel;
  private View mAlreadyFacebookFriendIcon;
  private TextView mLastPlayedLabel;
  private View mChatButton;
  private View mPlayButton;
  private ProgressBar mLevelBar;
  private TextView mLevelName;

  /**
   * Looked up only in the friend layout and stays null otherwise, which buildPlayerProfile checks
   * before using it.
   */
  private ViewGroup actionsContainer;

  private TextView mGamesWon;
  private TextView mAvgStopTime;
  private TextView mCorrectWords;
  private TextView mRareWords;

  /**
   * Fixed in onCreate; it picks the layout and most branches for building views and handling
   * clicks.
   */
  private boolean mIsFriendVersion;
  /**
   * True only for the own profile when the session is not Facebook-authenticated; in that case
   * tapping the name or the picture opens profile editing.
   */
  private boolean mIsMyGuestVersion = false;

  /**
   * Filled together with mReportReasons in reportUser; the index the user picks in the dialog
   * addresses both arrays.
   */
  private String[] mReportReasonLabels;
  /**
   * block() reads this array by index, so reportUser must have run before any block call.
   */
  private PlayerReport.Reason[] mReportReasons;
  /**
   * Recomputed on each profile LOADED event; while true the add/remove button does nothing and the
   * more-options list leaves out add/remove.
   */
  private boolean mIsFacebookFriend;
  private View mTopCategoriesLabel;
  private View mBottomCategoriesLabel;
  /**
   * Starts from the profile's isFriend flag and is then flipped by add/remove results without
   * reloading the profile.
   */
  private boolean mIsStopFriend;

  /**
   * Back handling: the activity is finished first, then BackStackManager may open a different
   * screen, then the slide-out animation is applied.
   */
  private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
      SoundManager.getInstance().playBackClick();
      finish();

      if (BackStackManager.shouldOverrideBack(ProfileActivity.this)) {
        BackStackManager.backBasedOnPreviousActivity(ProfileActivity.this);
      }

      overridePendingTransition(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registered with this activity as lifecycle owner, so the callback is tied to this activity's
    // lifecycle; the header back button also reaches it through onBackPressed.
    getOnBackPressedDispatcher().addCallback(this, callback);

    // Must come before any use of mProfile or mCategoryList, which stay null until injection.
    Injector.mComponent.inject(this);

    mPlayerId = getIntent().getStringExtra(PLAYER_ID);
    int layoutId;

    // A null id or the active user's own id selects the own layout; any other id selects the
    // friend layout.
    if (mPlayerId != null) {

      if (mPlayerId.equals(Session.getInstance().getActiveUser().getUserId())) {
        layoutId = R.layout.activity_profile_my_version;
        mIsFriendVersion = false;
      } else {
        mIsFriendVersion = true;
        layoutId = R.layout.activity_profile_friend_version;
      }

    } else {
      layoutId = R.layout.activity_profile_my_version;
      mIsFriendVersion = false;
    }

    setContentView(layoutId);

    // The listener removes itself on the first layout pass, so the top margin from the first
    // NotchSafeArea value is applied once.
    final View safeArea = findViewById(R.id.notchSafeArea);

    if (safeArea != null) {
      safeArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          safeArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          NotchSafeArea.getSafeArea(ProfileActivity.this, (il, ir, sa, ca) -> {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) safeArea.getLayoutParams();
            params.setMargins(0, il, 0, 0);
            safeArea.setLayoutParams(params);
          });
        }
      });
    }

    // Same one-shot pattern, but the second NotchSafeArea value becomes the bottom padding of the
    // main view.
    final View main = findViewById(R.id.main);

    if (main != null) {
      main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          main.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          NotchSafeArea.getSafeArea(ProfileActivity.this, (il, ir, sa, ca) -> {
            main.setPadding(0, 0, 0, ir);
          });
        }
      });
    }

    mProfileContainer = findViewById(R.id.profile_container);
    mBackButton = findViewById(R.id.header_back_click_area);
    mMoreButton = findViewById(R.id.profile_btn_more);

    mPlayerName = findViewById(R.id.profile_name);
    mPlayerNameMatchesAgainst = findViewById(R.id.profile_matches_against_name);
    mMatchesMyScore = findViewById(R.id.profile_matches_my_score);
    mMatchesFriendsScore = findViewById(R.id.profile_matches_friends_score);

    mCoverImage = (ImageView) findViewById(R.id.profile_cover);
    mProfilePicture = (ImageView) findViewById(R.id.profile_picture);
    mFlag = (ImageView) findViewById(R.id.profile_flag);

    // The flag is clickable in both layouts; onClick opens more options for a friend and profile
    // editing for the user.
    mFlag.setOnClickListener(this);

    mTopCategories = (NonScrollListView) findViewById(R.id.profile_top_categories);
    mBottomCategories = (NonScrollListView) findViewById(R.id.profile_bottom_categories);

    mBtnAddRemove = findViewById(R.id.profile_btn_add_remove);
    mBtnAddRemoveLabel = (TextView) findViewById(R.id.profile_btn_add_remove_label);
    mAlreadyFacebookFriendIcon = findViewById(R.id.profile_btn_add_remove_fb_logo);
    mLastPlayedLabel = (TextView) findViewById(R.id.profile_last_played);
    mChatButton = findViewById(R.id.profile_btn_chat);
    mPlayButton = findViewById(R.id.profile_btn_play);
    mLevelName = (TextView) findViewById(R.id.profile_level_name);
    mLevelBar = (ProgressBar) findViewById(R.id.profile_level_indicator);

    mGamesWon = (TextView) findViewById(R.id.profile_stats_games_won);
    mAvgStopTime = (TextView) findViewById(R.id.profile_stats_avg_top_time);
    mCorrectWords = (TextView) findViewById(R.id.profile_stats_correct_words);
    mRareWords = (TextView) findViewById(R.id.profile_stats_rare_words);

    mTopCategoriesLabel = findViewById(R.id.profile_top_categories_label);
    // Adapters start without a category index; onCategoryList supplies it once categories are
    // loaded.
    mTopCategoriesAdapter = new CategoryAdapter(this);
    mTopCategories.setAdapter(mTopCategoriesAdapter);

    mBottomCategoriesLabel = findViewById(R.id.profile_bottom_categories_label);
    mBottomCategoriesAdapter = new CategoryAdapter(this);
    mBottomCategories.setAdapter(mBottomCategoriesAdapter);

    // Listeners
    mBackButton.setOnClickListener(this);
    mBackButton.setOnTouchListener(new ButtonShaderUtil(this, (ImageView) findViewById(R.id.profile_btn_back)));

    mMoreButton.setOnClickListener(this);
    mMoreButton.setOnTouchListener(new ButtonShaderUtil(this, (ImageView) mMoreButton));

    // Only the friend layout has the add/remove, chat and play buttons; the own layout has the
    // friends button instead.
    if (mIsFriendVersion) {
      actionsContainer = findViewById(R.id.actions_container);

      mBtnAddRemove.setOnClickListener(this);
      mBtnAddRemove.setOnTouchListener(new ButtonShaderUtil(this, (FrameLayout) mBtnAddRemove));

      mChatButton.setOnClickListener(this);
      mChatButton.setOnTouchListener(new ButtonShaderUtil(this, (FrameLayout) mChatButton));

      mPlayButton.setOnClickListener(this);
      mPlayButton.setOnTouchListener(new ButtonShaderUtil(this, (FrameLayout) mPlayButton));

    } else {
      findViewById(R.id.profile_btn_friends).setOnClickListener(this);
      findViewById(R.id.profile_btn_friends).setOnTouchListener(new ButtonShaderUtil(this, (FrameLayout) findViewById(R.id.profile_btn_friends)));
    }

    // Guest mode: own profile without Facebook login makes the name tappable for editing.
    if (!mIsFriendVersion && !Session.getInstance().isFacebookAuthenticated()) {
      mIsMyGuestVersion = true;
      mPlayerName.setOnClickListener(this);
      mPlayerName.setOnTouchListener(new ButtonShaderUtil(this, mPlayerName));
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Paired with the register call in onResume so that no bus events reach a paused activity.
    EventBus.getInstance().unregister(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    EventBus.getInstance().register(this);

    // Each resume restarts the chain; the category status that arrives in onCategoryList decides
    // whether to load categories or go straight to loading the profile.
    mCategoryList.postEvent();
  }

  @Subscribe
  public void onCategoryList(CategoryList.Event event) {
    HashMap<String, String> index;

    // EMPTY and OUTDATED trigger a load, which later reports LOADING and then LOADED or ERROR.
    // LOADED does not hide the loading dialog itself; the profile handler's LOADED or ERROR case
    // does that.
    switch (event.getStatus()) {
      case EMPTY:
      case OUTDATED:
        mCategoryList.load();
        break;

      case LOADING:
        DialogHelper.showLoading(this, "categoryLoading_profile");
        break;

      case LOADED:
        index = mCategoryList.getCategoryNamesIndexedById();
        mTopCategoriesAdapter.setIndex(index);
        mBottomCategoriesAdapter.setIndex(index);
        // The profile is requested only after both adapters have their index, and this happens on
        // every resume once categories are loaded.
        mProfile.load(mPlayerId);

        break;

      case ERROR:
        DialogHelper.hideLoading();
        break;
    }
  }

  @Subscribe
  public void onPlayerUnblock(PlayerUnblock.Event event) {

    switch (event.getStatus()) {
      case LOADED:
        // After a successful unblock the cached profile is marked outdated; an OUTDATED profile
        // status makes onPlayerProfile load it again, which refreshes the blocked state.
        mProfile.setOutdated();

    }
  }

  @Subscribe
  public void onPlayerProfile(PlayerProfile.Event event) {

    switch (event.getStatus()) {
      case EMPTY:
      case OUTDATED:
        mProfile.load(mPlayerId);
        break;

      case LOADING:
        DialogHelper.showLoading(this, "playerProfileLoading_profile");
        break;

      case LOADED:
        PlayerProfile.ProfileJson profile = mProfile.getProfile();
        // A LOADED status without a profile only closes the dialog and leaves the views as they
        // were.
        if (profile == null) {
          DialogHelper.hideLoading();
          break;
        }
        // Both friend flags must be set before buildProfile, because buildPlayerProfile and later
        // clicks read them.
        mIsFacebookFriend = isFacebookFriend(profile.facebookId);
        mIsStopFriend = profile.profileStatus.isFriend;

        buildProfile(profile);
        DialogHelper.hideLoading();
        break;

      case ERROR:
        DialogHelper.hideLoading();
        break;
    }

  }

  @Subscribe
  public void onRemovePlayer(PlayerRemove.Event event) {

    switch (event.getStatus()) {
      case LOADING:
        DialogHelper.showLoading(this, "removePlayerLoading_profile");
        break;

      case LOADED:
        // Local state and button change at once; the profile itself is not reloaded.
        mIsStopFriend = false;
        showAddButton();
        DialogHelper.hideLoading();
        break;

      case ERROR:
        DialogHelper.hideLoading();
        break;
    }
  }

  @Subscribe
  public void onAddPlayer(PlayerAdd.Event event) {

    switch (event.getStatus()) {
      case LOADING:
        DialogHelper.showLoading(this, "addPlayerLoading_profile");
        break;

      case LOADED:
        mIsStopFriend = true;
        showRemoveButton();
        DialogHelper.hideLoading();
        break;

      case ERROR:
        DialogHelper.hideLoading();
        break;
    }
  }

  /**
   * Chooses the builder by layout, since each layout contains different views.
   */
  private void buildProfile(PlayerProfile.ProfileJson profile) {
    if (mIsFriendVersion) {
      buildPlayerProfile(profile);

    } else {
      buildUserProfile(profile);
    }
  }

  /**
   * Own-profile builder: it has no add/remove button, no head-to-head score and no actions
   * container.
   */
  private void buildUserProfile(PlayerProfile.ProfileJson profile) {
    setPlayerName(profile.name);
    setProfilePictureAndCover(profile.facebookId, profile.pictureId);

    CountryList.CountryJson country = StopApplication.getInstance().getCountry(profile.countryCode);
    boolean hasCountry = country != null;

    if (hasCountry) {
      ImageUtil.loadFriendListFlag(mFlag, country.flagUrl);
    }

    setFlagVisibility(hasCountry);
    setLastPlayedLabel(profile.profileStatus.lastPlayed);
    setLevelName(profile.profileStatus.level.value);
    setProgressOnBar(profile.profileStatus.level.currentXp, profile.profileStatus.level.nextLevelXp);

    // When stats are absent, the stat views keep their layout text.
    if (profile.profileStatus.stats != null) {
      setStats(
          profile.profileStatus.stats.gamesWon, profile.profileStatus.stats.avgTime, profile.profileStatus.stats.correctWords,
          profile.profileStatus.stats.rareWords
      );
    }

    // Only the top list is filled; the bottom list and its label are not touched.
    buildCategories(true, profile.profileStatus.categories);
  }

  private void buildPlayerProfile(PlayerProfile.ProfileJson profile) {
    setPlayerName(profile.name);
    setProfilePictureAndCover(profile.facebookId, profile.pictureId);

    CountryList.CountryJson country = StopApplication.getInstance().getCountry(profile.countryCode);
    boolean hasCountry = country != null;

    if (hasCountry) {
      ImageUtil.loadFriendListFlag(mFlag, country.flagUrl);
    }

    setFlagVisibility(hasCountry);
    setLastPlayedLabel(profile.profileStatus.lastPlayed);

    // Button precedence: a Facebook friend gets the Facebook icon, then an existing friend gets
    // the added icon, and anyone else gets the add label.
    if (mIsFacebookFriend) {
      showAlreadyFacebookFriendButton();

    } else if (profile.profileStatus.isFriend) {
      showRemoveButton();

    } else {
      showAddButton();
    }

    setLevelName(profile.profileStatus.level.value);
    setProgressOnBar(profile.profileStatus.level.currentXp, profile.profileStatus.level.nextLevelXp);

    // The head-to-head score is set only when the server sends a comparison.
    if (profile.profileStatus.compare != null) {
      setScore(profile.profileStatus.compare.playerWon, profile.profileStatus.compare.opponentWon);
    }

    if (profile.profileStatus.stats != null) {
      setStats(
          profile.profileStatus.stats.gamesWon, profile.profileStatus.stats.avgTime, profile.profileStatus.stats.correctWords,
          profile.profileStatus.stats.rareWords
      );
    }

    // A blocked player's action buttons are hidden entirely; unblocking is still reachable through
    // the more-options menu.
    if (actionsContainer != null) {
      if (profile.profileStatus.isBlocked) {
        actionsContainer.setVisibility(View.GONE);
      } else {
        actionsContainer.setVisibility(View.VISIBLE);
      }
    }

    buildCategories(true, profile.profileStatus.categories);
  }

  /**
   * Linear scan of the Facebook friends who play; a null or empty id, or a missing list, returns
   * false without scanning.
   */
  private boolean isFacebookFriend(String id) {
    ArrayList<Friend> fbFriends = StopApplication.getInstance().getFriendsPlaying();

    if (id == null || id.isEmpty() || fbFriends == null) {
      return false;
    }

    for (Friend fbFriend : fbFriends) {
      if (fbFriend.id.equals(id)) {
        return true;
      }
    }

    return false;
  }

  /**
   * INVISIBLE rather than GONE keeps the flag's space, so the layout does not shift when there is
   * no country.
   */
  private void setFlagVisibility(boolean hasCountry) {
    if (hasCountry) {
      mFlag.setVisibility(View.VISIBLE);
    } else {
      mFlag.setVisibility(View.INVISIBLE);
    }

  }

  /**
   * Add state: text label, no icon, Facebook logo hidden.
   */
  private void showAddButton() {
    mAlreadyFacebookFriendIcon.setVisibility(View.INVISIBLE);
    mBtnAddRemoveLabel.setText(R.string.add);
    mBtnAddRemoveLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    mBtnAddRemoveLabel.setVisibility(View.VISIBLE);
  }

  /**
   * Friend state: the text is cleared and the added icon is drawn on the left of the same label.
   */
  private void showRemoveButton() {
    mAlreadyFacebookFriendIcon.setVisibility(View.INVISIBLE);
    mBtnAddRemoveLabel.setText("");
    mBtnAddRemoveLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_added, 0, 0, 0);
    mBtnAddRemoveLabel.setVisibility(View.VISIBLE);
  }

  /**
   * The label is hidden, but the button stays clickable; onClick ignores it while
   * mIsFacebookFriend is true.
   */
  private void showAlreadyFacebookFriendButton() {
    mAlreadyFacebookFriendIcon.setVisibility(View.VISIBLE);
    mBtnAddRemoveLabel.setVisibility(View.INVISIBLE);
  }

  /**
   * Example: 3600 gives today; 86400 is not below one day and gives this week; 604800 gives more
   * than a week; null gives unknown.
   */
  private void setLastPlayedLabel(Double lastPlayed) {
    int label;

    if (lastPlayed == null) {
      label = R.string.last_played_unknown;
    } else if (lastPlayed < INTERVAL_ONE_DAY) {
      label = R.string.last_played_today;
    } else if (lastPlayed < INTERVAL_ONE_WEEK) {
      label = R.string.last_played_this_week;
    } else {
      label = R.string.last_played_more_than_week;
    }

    mLastPlayedLabel.setText(label);
  }

  /**
   * Max is set before progress because ProgressBar clamps progress to the current max; for
   * example, currentXp 150 with nextLevelXp 400 fills 37.5% of the bar.
   */
  private void setProgressOnBar(int currentProgress, int nextLevelProgress) {
    mLevelBar.setMax(nextLevelProgress);
    mLevelBar.setProgress(currentProgress);
  }

  /**
   * The level number is inserted into the level_label resource pattern with String.format.
   */
  private void setLevelName(int levelValue) {
    String levelFormat = getString(R.string.level_label);
    String levelName = String.format(levelFormat, levelValue);

    mLevelName.setText(levelName);
  }

  /**
   * split with limit 2 cuts only at the first space: "Ana Maria Souza" gives first name "Ana", and
   * a name without a space is used whole.
   */
  private void setPlayerName(String playerName) {
    mPlayerName.setText(playerName);

    if (mIsFriendVersion) {
      String[] splitName = playerName.split(" ", 2);
      mPlayeFirstName = splitName[0];
      mPlayerNameMatchesAgainst.setText(splitName[0]);
    }
  }

  private void setScore(int playerWon, int opponentWon) {
    mMatchesMyScore.setText(Integer.toString(playerWon));
    mMatchesFriendsScore.setText(Integer.toString(opponentWon));
  }

  /**
   * avgTime is truncated to whole seconds and shown after "0:", zero-padded to two digits: 7.8
   * becomes "0:07" and 42.3 becomes "0:42".
   */
  private void setStats(int gamesWon, double avgTime, int correctWords, int rareWords) {
    mGamesWon.setText(Integer.toString(gamesWon));
    mCorrectWords.setText(Integer.toString(correctWords));
    mRareWords.setText(Integer.toString(rareWords));

    String timeString = String.valueOf((int) avgTime);

    if (timeString.length() == 1) {
      timeString = "0" + timeString;
    }

    mAvgStopTime.setText("0:" + timeString);
  }

  /**
   * Friend layout: the picture is clickable only for Facebook players, and the cover comes from
   * the cached friend's cover URL or is fetched through FacebookManager. Own layout: the picture
   * is always clickable and the cover is fetched for "me".
   */
  private void setProfilePictureAndCover(String facebookId, String pictureId) {

    if (mIsFriendVersion) {
      String picurerUrl;

      if (facebookId == null || facebookId.isEmpty()) {
        picurerUrl = StopApplication.getInstance().getProfilePictureUrl(pictureId);
      } else {
        mProfilePicture.setOnClickListener(this);
        picurerUrl = StopApplication.getInstance().getFbFriendPicureUrl(facebookId);
      }

      if (picurerUrl != null) {
        // The tag keeps the URL so that openProfilePicture can pass it on.
        mProfilePicture.setTag(picurerUrl);
        ImageUtil.loadRoundAvatar(mProfilePicture, picurerUrl);

      } else {
        // With no URL, a default round avatar is shown and the tag stays unset.
        ImageUtil.loadRoundFulanoAvatar(mProfilePicture);
      }

      if (facebookId != null && !facebookId.isEmpty()) {
        Friend fbFriend = StopApplication.getInstance().getFbFriend(facebookId);

        if (fbFriend == null || fbFriend.coverUrl == null || fbFriend.coverUrl.isEmpty()) {
          FacebookManager.loadCoverPhoto(this, facebookId, mCoverImage);
        } else {
          // Same tag use as for the picture; openProfilePicture reads the cover URL from here.
          mCoverImage.setTag(fbFriend.coverUrl);
          ImageUtil.loadCover(this, mCoverImage, fbFriend.coverUrl);
        }
      }
    } else {
      String picurerUrl;

      if (facebookId == null || facebookId.isEmpty()) {
        mProfilePicture.setOnClickListener(this);
        picurerUrl = StopApplication.getInstance().getProfilePictureUrl(pictureId);
      } else {
        mProfilePicture.setOnClickListener(this);
        picurerUrl = StopApplication.getInstance().getFbFriendPicureUrl(facebookId);
      }

      if (picurerUrl != null) {
        mProfilePicture.setTag(picurerUrl);
        ImageUtil.loadRoundAvatar(mProfilePicture, picurerUrl);

      } else {
        ImageUtil.loadRoundFulanoAvatar(mProfilePicture);
      }

      if (facebookId != null && !facebookId.isEmpty()) {
        FacebookManager.loadCoverPhoto(this, "me", mCoverImage);
      }
    }
  }

  /**
   * The flag selects which list, adapter and label to fill; both calls in this file pass true.
   */
  private void buildCategories(boolean top, HashMap<String, Double>[] topCategories) {
    NonScrollListView list;
    CategoryAdapter adapter;
    View label;

    if (top) {
      list = mTopCategories;
      adapter = mTopCategoriesAdapter;
      label = mTopCategoriesLabel;
    } else {
      list = mBottomCategories;
      adapter = mBottomCategoriesAdapter;
      label = mBottomCategoriesLabel;
    }

    if (topCategories != null && topCategories.length > 0) {
      list.setVisibility(View.VISIBLE);
      label.setVisibility(View.VISIBLE);

      adapter.setCategoryPercentage(topCategories);
      // Filling the adapter grows the list and changes the layout, so a one-shot listener scrolls
      // the container back to the top after the next layout pass.
      mProfileContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          mProfileContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          mProfileContainer.scrollTo(0, 0);
        }
      });
    } else {

      // With no categories, the friend layout keeps its layout defaults; only the own layout shows
      // the label and the empty message.
      if (mIsFriendVersion) {
        return;
      }

      label.setVisibility(View.VISIBLE);

      findViewById(R.id.profile_empty_categories_message).setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.header_back_click_area:
        onBackPressed();
        break;

      // The name is clickable only in guest mode and the flag always is; all three open more
      // options for a friend or profile editing for the user.
      case R.id.profile_name:
      case R.id.profile_flag:
      case R.id.profile_btn_more:
        SoundManager.getInstance().playButtonClick();

        if (mIsFriendVersion) {
          openMoreOptions();
        } else {
          openEditProfile();
        }
        break;

      case R.id.profile_btn_add_remove:
        SoundManager.getInstance().playButtonClick();

        // For Facebook friends the button is display-only and the click does nothing.
        if (!mIsFacebookFriend) {
          if (mIsStopFriend) {
            removeUser();
          } else {
            addUser();
          }

        }
        break;

      case R.id.profile_btn_chat:
        SoundManager.getInstance().playButtonClick();
        openChat();
        break;

      case R.id.profile_btn_friends:
        SoundManager.getInstance().playButtonClick();
        openFriends();
        break;

      case R.id.profile_btn_play:
        SoundManager.getInstance().playButtonClick();
        playWithUser();
        break;

      case R.id.profile_picture:
        SoundManager.getInstance().playButtonClick();

        // In guest mode a picture tap goes to editing instead of the full-size picture.
        if (mIsMyGuestVersion) {
          openEditProfile();
        } else {
          openProfilePicture();
        }

        break;
    }

  }

  private void openFriends() {
    Intent openMatches = new Intent(this, MatchesActivity.class);
    openMatches.putExtra(MatchesActivity.EXTRA_SHOW_CHAT_MENU, true);
    startActivity(openMatches);
    overridePendingTransition(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right);
  }

  /**
   * String.valueOf turns an unset tag into the text "null", so the extras are never null.
   */
  private void openProfilePicture() {
    String playerName = String.valueOf(mPlayerName.getText());
    String coverUrl = String.valueOf(mCoverImage.getTag());
    String pictureUrl = String.valueOf(mProfilePicture.getTag());

    Intent intent = new Intent(this, ProfilePictureActivity.class);
    intent.putExtra("playerNameKey", playerName);
    intent.putExtra("profileCoverUrlKey", coverUrl);
    intent.putExtra("profilePictureUrlKey", pictureUrl);
    startActivity(intent);
  }

  private void openChat() {
    Intent intent = new Intent(this, ChatActivity.class);
    // An existing chat group is opened by its id; otherwise the friend id is passed so that a chat
    // can be started.
    String chatId = ChatManager.getInstance().getGroupId(mPlayerId);

    if (chatId != null) {
      intent.putExtra("groupId", chatId);
    } else {
      intent.putExtra("friendId", mPlayerId);
    }

    startActivity(intent);
    overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
  }

  private void openEditProfile() {

    // Stays null when the profile has not loaded, and is sent to the editor as is.
    String myCountryCode = null;

    if (mProfile != null && mProfile.getProfile() != null) {
      myCountryCode = mProfile.getProfile().countryCode;
    }

    Intent intent = new Intent(this, ProfileCreationActivity.class);
    intent.putExtra("editMode", true);
    intent.putExtra("COUNTRY_CODE", myCountryCode);
    startActivity(intent);
  }

  private void playWithUser() {

    // Starting a game needs at least one life; with none, the lives dialog opens instead.
    if (LivesManager.getInstance().getAvailableLives() > 0) {
      Intent intent = new Intent(this, NewGameActivity.class);
      intent.putExtra("playerId", mPlayerId);
      startActivity(intent);

      overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
    } else {
      startActivity(new Intent(this, LivesDialogActivity.class));
    }

  }

  /**
   * Fire-and-forget request; its result reaches onAddPlayer only while the activity is registered
   * on the bus.
   */
  private void addUser() {
    new PlayerAdd(getApplication()).load(mPlayerId);
  }

  private void removeUser() {
    new PlayerRemove(getApplication()).load(mPlayerId);
  }

  private void unblockUser() {
    new PlayerUnblock(getApplication()).unblock(mPlayerId);
  }

  /**
   * Builds the reason arrays fresh each time and shows them as a list; the chosen index is passed
   * to askBlock, which keeps it for block().
   */
  private void reportUser() {

    mReportReasons = PlayerReport.Reason.getReasons();
    mReportReasonLabels = new String[mReportReasons.length];

    for (int i = 0; i < mReportReasons.length; i++) {
      mReportReasonLabels[i] = mReportReasons[i].getLabel(this);
    }

    AlertDialog dialog = new AlertDialog.Builder(this).setTitle(String.format(getString(R.string.report_message), mPlayeFirstName)).setItems(
        mReportReasonLabels,
        new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            askBlock(which);
          }
        }
    ).create();

    DialogHelper.showImmersiveDialog(dialog);
  }

  /**
   * Both answers file the report; "yes" also blocks and "no" reports without blocking, and each
   * goes through its own handler.
   */
  private void askBlock(final int reason) {
    DialogHelper.createCancellableOkCancelDialog(
        this, getString(R.string.block),
        MessageFormat.format(getString(R.string.report_block_message), mPlayeFirstName),
        getString(R.string.yes), getString(R.string.no),
        new BlockUserHandler(this, reason, true),
        new BlockUserHandler(this, reason, false)
    );
  }

  /**
   * Logs whether the user chose to block, sends the report for the reason at that index, then
   * closes the profile whatever the choice.
   */
  void block(int reasonNumber, boolean block) {
    ParameterizedAnalyticsEvent event = new ParameterizedAnalyticsEvent(AnalyticsEvent.Report_User);
    event.setParam("Block", (block) ? "YES" : "NO");
    Analytics.logEvent(event);

    new PlayerReport(getApplication()).reportChat(mReportReasons[reasonNumber], block, mPlayerId);
    finish();
  }

  /**
   * The handler holds the activity weakly so that a pending dialog message does not keep it in
   * memory; if the activity is gone, the message is dropped.
   */
  private static class BlockUserHandler extends Handler {

    private WeakReference<ProfileActivity> mController;
    private int mReason;
    private boolean mBlock;

    public BlockUserHandler(ProfileActivity controller, int reason, boolean block) {
      mController = new WeakReference<ProfileActivity>(controller);
      mReason = reason;
      mBlock = block;
    }

    @Override
    public void handleMessage(Message msg) {
      if (mController.get() != null) {
        mController.get().block(mReason, mBlock);
      }
    }

  }

  /**
   * The option list must match the index switch below. Blocked gives [unblock]; Facebook friend
   * gives [report]; anyone else gives [add or remove, report].
   */
  private void openMoreOptions() {

    PlayerProfile.ProfileJson profileJson = mProfile.getProfile();

    if (profileJson == null) {
      return;
    }

    // Captured once when the menu is built, so the click handler uses the blocked state shown in
    // the menu.
    final Boolean userBlocked = profileJson.profileStatus.isBlocked;
    final ArrayList<String> options = new ArrayList<String>();

    if (userBlocked) {
      options.add(getString(R.string.unblock_user));
    } else {

      if (!mIsFacebookFriend) {

        if (mIsStopFriend) {
          options.add(getString(R.string.remove_user));
        } else {
          options.add(getString(R.string.add_user));
        }

      }

      options.add(getString(R.string.report_user));
    }

    String[] items = options.toArray(new String[options.size()]);

    AlertDialog moreOptionsDialog = new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int optonSelected) {
        dialog.dismiss();

        // A blocked player's menu has only one entry, so any selection means unblock.
        if (userBlocked) {
          unblockUser();
          return;
        }

        switch (optonSelected) {
          case 0:

            // Index 0 is add/remove unless the player is a Facebook friend, in which case the
            // list's first entry is report.
            if (!mIsFacebookFriend) {

              if (mIsStopFriend) {
                removeUser();
              } else {
                addUser();
              }

            } else {
              reportUser();
            }

            break;

          case 1:
            reportUser();
            break;
        }

      }
    }).create();

    DialogHelper.showImmersiveDialog(moreOptionsDialog);
  }

  /**
   * Push notifications cause no refresh on this screen.
   */
  @Override
  public void onPushReceived() {
    // Do nothing
  }

}
