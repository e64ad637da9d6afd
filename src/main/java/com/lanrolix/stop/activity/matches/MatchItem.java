/*
 * Builds one row of the matches list as a FrameLayout whose content is fixed at construction by a
 * type constant: a header, footer, button, other-games widget, or a match row in your-turn,
 * waiting or game-over state. The constructor inflates the layout for that type, applies fonts,
 * registers the item with the EventBus and installs its own swipe-detecting touch listener. Match
 * rows are filled later by setRecord, and other-games rows by setOtherAppsList. User actions leave
 * the item as EventBus posts, or as a profile screen launch, and the list owner reads swipes
 * through getSwipeAction and swipeDetected.
 */
package com.lanrolix.stop.activity.matches;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.profile.ProfileActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.Utils;
import com.lanrolix.stop.core.serverapi.FirebaseInviteData;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.OtherAppsList;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.model.GameMode;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.lanrolix.stop.util.ImageUtil;
import com.lanrolix.stop.util.OtherGamesExtensionsKt;
import com.lanrolix.stop.util.SocialUtil;
import com.lanrolix.stop.widget.OtherGamesItemData;
import com.lanrolix.stop.widget.WidgetOtherGames;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.AchievementsClient;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class MatchItem extends FrameLayout implements View.OnTouchListener {

    /**
     * Row kinds passed to the constructor; the number 7 is not used by any constant, so passing it
     * inflates nothing, but the touch listener is still installed.
     */
    public static final int TYPE_HEADER_YOUR_TURN = 0;
    public static final int TYPE_HEADER_WAITING = 1;
    public static final int TYPE_HEADER_GAME_OVER = 2;
    public static final int TYPE_MATCH_YOUR_TURN = 3;
    public static final int TYPE_MATCH_WAITING = 4;
    public static final int TYPE_MATCH_GAME_OVER = 5;
    public static final int TYPE_FOOTER = 6;
    public static final int TYPE_BUTTON_INVITE_FRIENDS = 8;
    public static final int TYPE_BUTTON_REWARDED_VIDEO_LIFE = 9;
    public static final int TYPE_BUTTON_FACEBOOK_CONNECT = 10;
    public static final int TYPE_OTHER_GAMES = 11;

    /**
     * Decoded once on the first construction and then shared by every MatchItem in the process,
     * since the field is static.
     */
    private static Bitmap mMaskBitmap;

    /**
     * Fixed for the item's lifetime; it decides which layout was inflated and so which of the view
     * fields below are non-null.
     */
    private final int mType;
    private final Activity mActivity;
    private final AchievementsClient mAchievimentsClient;
    /**
     * These four views, and the three right-button views below, are looked up only for the match
     * types, so they stay null for every other type.
     */
    private TextView mNameLabel;
    private TextView mTextLabel;
    private ImageView mThumbnail;
    private ImageView mShadow;

    private View mRightButton;
    private ImageView mRightButtonBg;
    private TextView mRightButtonActionLbl;

    private ImageManager mImageManager;

    private MatchList.RecordJson mRecord;
    /**
     * Touch coordinates kept between ACTION_DOWN and ACTION_MOVE events; up values are overwritten
     * on every move.
     */
    private float downX;
    private float upX;
    private float downY;
    private float upY;
    /**
     * Null until the first ACTION_DOWN, then reset to None on each new press.
     */
    private Action mSwipeDetected;
    private OtherAppsList.ResponseJson otherAppsList;

    public MatchItem(Activity activity, int type, AchievementsClient achievimentsClient) {
        super(activity);
        // Field injection and EventBus registration happen before any layout is inflated, so
        // subscriber methods can be called while the item is still being built.
        Injector.mComponent.inject(this);
        EventBus.getInstance().register(this);
        mAchievimentsClient = achievimentsClient;
        mActivity = activity;
        mType = type;

        // Only the first item pays for decoding the mask resource; later items reuse the cached
        // bitmap.
        if (mMaskBitmap == null) {
            mMaskBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.home_avatar_mask);
        }

        // Fonts are applied after inflating because overrideFonts needs the inflated text views to
        // exist; for match rows the whole tree gets the default font first, then the name and text
        // labels are overridden with their own faces.
        switch (type) {
            case TYPE_HEADER_YOUR_TURN:
                buildHeaderYourTurn();
                CCFontHelper.overrideFonts(getContext(), this, "fonts/Gotham-Medium.otf");
                break;
            case TYPE_HEADER_WAITING:
                buildHeaderWaiting();
                CCFontHelper.overrideFonts(getContext(), this, "fonts/Gotham-Medium.otf");
                break;
            case TYPE_HEADER_GAME_OVER:
                buildHeaderGameOver();
                CCFontHelper.overrideFonts(getContext(), this, "fonts/Gotham-Medium.otf");
                break;
            case TYPE_MATCH_YOUR_TURN:
            case TYPE_MATCH_GAME_OVER:
            case TYPE_MATCH_WAITING:
                buildMatchItem(type);
                CCFontHelper.overrideFonts(activity, this);
                CCFontHelper.overrideFonts(getContext(), mNameLabel, "fonts/Gotham-Medium.otf");
                CCFontHelper.overrideFonts(getContext(), mTextLabel, "fonts/Gotham-Book.otf");
                break;
            case TYPE_FOOTER:
                buildFooter();
                CCFontHelper.overrideFonts(activity, this);
                break;
            case TYPE_BUTTON_INVITE_FRIENDS:
                buildInviteButton();
                CCFontHelper.overrideFonts(activity, this, "fonts/Gotham-Medium.otf");
                break;
            case TYPE_BUTTON_REWARDED_VIDEO_LIFE:
                buildRewardedVideoButton();
                CCFontHelper.overrideFonts(activity, this, "fonts/Gotham-Medium.otf");
                break;
            case TYPE_BUTTON_FACEBOOK_CONNECT:
                buildFacebookConnect();
                CCFontHelper.overrideFonts(activity, this, "fonts/Gotham-Bold.otf");
                break;
            case TYPE_OTHER_GAMES:
                buildOtherGamesWidget();
                CCFontHelper.overrideFonts(activity, this, "fonts/Gotham-Bold.otf");
                break;
        }

        // Every type, including headers and buttons, gets the swipe listener.
        setOnTouchListener(this);
    }

    /**
     * Posted by the game-over header's delete-all button; GAME_OVER_DELETE_ALL is the only type
     * value defined.
     */
    public static class MatchItemHeaderEvent {
        public static final int GAME_OVER_DELETE_ALL = 0;

        public int type;

        public MatchItemHeaderEvent(final int type) {
            this.type = type;
        }
    }

    /**
     * Carries the item itself so a subscriber can call getRecord and getType on it; posted by the
     * nudge button.
     */
    public static class ActionButtonClickEvent {
        public MatchItem matchItem;

        public ActionButtonClickEvent(final MatchItem matchItem) {
            this.matchItem = matchItem;
        }
    }

    public void setOtherAppsList(OtherAppsList.ResponseJson otherAppsList) {
        this.otherAppsList = otherAppsList;

        WidgetOtherGames games = findViewById(R.id.widget_other_games);

        List<OtherGamesItemData> list = new ArrayList<>();

        for (OtherAppsList.RecordJson recordJson: otherAppsList.records) {
            list.add(new OtherGamesItemData(recordJson.name, recordJson.thumbnailHomeUrl + "@2x.png", recordJson.playStore, recordJson.playStoreUrl));
        }

        games.setItems(list);
        games.setGameClickListener(data -> {
            try {
                if(!OtherGamesExtensionsKt.openGamePackage(mActivity, data.getPlayStorePackage())) {
                    OtherGamesExtensionsKt.openGameUrl(mActivity, data.getPlayStoreUrl());
                }
            } catch (Exception e) {
                OtherGamesExtensionsKt.openGameUrl(mActivity, data.getPlayStoreUrl());
            }
        });

    }

    /**
     * Balances the register call in the constructor; registration is not repeated on reattach, so
     * a detached and reattached item no longer receives events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getInstance().unregister(this);
    }

    private void buildHeaderYourTurn() {
        inflate(mActivity, R.layout.match_item_header_your_turn, this);
    }

    private void buildHeaderWaiting() {
        inflate(mActivity, R.layout.match_item_header_waiting, this);
    }

    private void buildFacebookConnect() {
        inflate(mActivity, R.layout.match_item_facebook_connect, this);
    }

    private void buildOtherGamesWidget() {
        inflate(mActivity, R.layout.match_item_other_games, this);
    }

    private void buildInviteButton() {
        inflate(mActivity, R.layout.social_buttons_holder, this);
    }

    private void buildRewardedVideoButton() {
        inflate(mActivity, R.layout.button_rewarded_video_life_matchitem, this);
    }

    /**
     * inflate with a parent returns that parent, so root is this item and the lookups below search
     * the header just inflated.
     */
    private void buildHeaderGameOver() {
        View root = inflate(mActivity, R.layout.match_item_header_game_over, this);

        root.findViewById(R.id.btn_delete_all).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getInstance().post(new MatchItemHeaderEvent(MatchItemHeaderEvent.GAME_OVER_DELETE_ALL));
            }
        });

        root.findViewById(R.id.btn_delete_all).setOnTouchListener(new ButtonShaderUtil(mActivity, (ImageView) root.findViewById(R.id.btn_delete_all)));
    }

    /**
     * The setButtonTo methods each change the background selector and the label together; they
     * rely on buildMatchItem having looked up the right-button views, so only match rows may call
     * them.
     */
    private void setButtonToYourTurn() {
        mRightButtonBg.setImageResource(R.drawable.home_btn_play_green_selector);
        mRightButtonActionLbl.setText(R.string.matches_your_turn);
    }

    private void setButtonToWaiting() {
        mRightButtonBg.setImageResource(R.drawable.home_btn_play_gray_selector);
        mRightButtonActionLbl.setText(R.string.matches_waiting);
    }

    private void setButtonToNudge() {
        mRightButtonBg.setImageResource(R.drawable.home_btn_play_blue_selector);
        mRightButtonActionLbl.setText(R.string.nudge);
    }

    private void setButtonToGameOver() {
        mRightButtonBg.setImageResource(R.drawable.home_btn_play_gray_selector);
        mRightButtonActionLbl.setText(R.string.game_over);
    }

    /**
     * The initial button state comes from the row type; setRecord may later switch it to nudge,
     * and refreshWaitingCell to waiting.
     */
    private void buildMatchItem(int type) {
        inflate(mActivity, R.layout.match_item, this);

        mRightButtonActionLbl = findViewById(R.id.match_item_right_button_label);
        mRightButtonBg = findViewById(R.id.match_item_right_button_bg);
        mRightButton = findViewById(R.id.match_item_right_button);

        switch (type) {
            case TYPE_MATCH_YOUR_TURN:
                setButtonToYourTurn();
                break;
            case TYPE_MATCH_GAME_OVER:
                setButtonToGameOver();
                break;
            case TYPE_MATCH_WAITING:
                setButtonToWaiting();
                break;
        }
        buildMatch();
    }

    private void buildFooter() {
        inflate(mActivity, R.layout.match_item_footer, this);
    }

    private void buildMatch() {
        mNameLabel = findViewById(R.id.match_name);
        mTextLabel = findViewById(R.id.match_text);
        mThumbnail = findViewById(R.id.match_image);
        mShadow = findViewById(R.id.match_shadow);
    }

    /**
     * Returns a nudged row to waiting: removes the click handler and lets the button take its
     * pressed state from the parent row again, undoing what the nudge branch of setRecord set.
     */
    public void refreshWaitingCell() {
        mTextLabel.setText(getContext().getString(R.string.matchitem_status_waiting));
        setButtonToWaiting();
        mRightButton.setOnClickListener(null);
        mRightButton.setDuplicateParentStateEnabled(true);
    }

    /**
     * Picks the largest whole unit left: 90,061,000 ms gives 90061 s, 1501 min, 25 h, 1 day, so
     * the day plural with 1. With 3,000,000 ms, hours is 0 and minutes is 50. Once the expiration
     * has passed, for example -5000 ms, minutes is 0 and the seconds branch receives -5.
     */
    private String getExpirationLabel(String expirationDate) {
        long time = Utils.parseStopDateTimemillis(expirationDate) - System.currentTimeMillis();

        long secondsLeft = time / 1000;
        long minutesLeft = secondsLeft / 60;
        long hoursLeft = minutesLeft / 60;
        long daysLeft = hoursLeft / 24;
        // Seconds are reduced to the remainder only after minutes, hours and days were derived
        // from the full count.
        secondsLeft = secondsLeft % 60;

        if (daysLeft >= 1) {
            return mActivity.getResources().getQuantityString(R.plurals.match_time_left_days, (int) daysLeft, String.valueOf(daysLeft));
        } else if (hoursLeft >= 1) {
            return mActivity.getResources().getQuantityString(R.plurals.match_time_left_hours, (int) hoursLeft, String.valueOf(hoursLeft));
        } else if (minutesLeft >= 60) {
            return mActivity.getResources().getQuantityString(R.plurals.match_time_left_hours, 1, "1");
        } else if (minutesLeft > 0) {
            return mActivity.getResources().getQuantityString(R.plurals.match_time_left_minutes, (int) minutesLeft, String.valueOf(minutesLeft));
        } else {
            return mActivity.getResources().getQuantityString(R.plurals.match_time_left_seconds, (int) secondsLeft, String.valueOf(secondsLeft));
        }
    }

    public int getType() {
        return mType;
    }

    /**
     * A null record only matters for the invite-friends type: without invite data the row is
     * hidden, otherwise both social buttons are wired to that data. For any other type a null
     * record returns with nothing changed.
     */
    public void setRecord(final MatchList.RecordJson record, final FirebaseInviteData.RecordJson firebaseInviteDataRecord) {
        if (record == null) {
            if (mType == TYPE_BUTTON_INVITE_FRIENDS) {
                if (firebaseInviteDataRecord == null) {
                    setVisibility(View.GONE);
                } else {
                    final View inviteFriendsButton = findViewById(R.id.social_invite_friends);
                    final View challengeButton = findViewById(R.id.social_challenge_instagram);
                    inviteFriendsButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SoundManager.getInstance().playButtonClick();
                            Analytics.logEvent(AnalyticsEvent.View_Invite_Friends);
                            SocialUtil.InviteFriends(mActivity, firebaseInviteDataRecord.subject, firebaseInviteDataRecord.defaultMessage, Session.getInstance().getUserId());
                        }
                    });
                    challengeButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SoundManager.getInstance().playButtonClick();
                            SocialUtil.shareChallengeToInstagram(mActivity);
                        }
                    });

                    CCFontHelper.overrideFonts(mActivity, inviteFriendsButton);
                    CCFontHelper.overrideFonts(mActivity, challengeButton);
                }
            }
            return;
        }

        // Kept so getRecord can hand the match back to whoever handles ActionButtonClickEvent.
        mRecord = record;

        if (mImageManager == null) {
            mImageManager = ImageManager.create(getContext());
        }

        // Avatar source precedence: a Facebook id first, then a non-empty profile picture id, else
        // loadAvatar is given null; the opponent name is set in all three cases.
        if (record.opponentFacebookId != null) {
            mNameLabel.setText(record.opponentName);

            String facebookPicUrl = StopApplication.getInstance().getFbFriendPicureUrl(record.opponentFacebookId);
            ImageUtil.loadAvatar(mActivity, mThumbnail, facebookPicUrl);
        } else {
            if(record.opponentProfilePictureId != null && !record.opponentProfilePictureId.isEmpty()) {
                mNameLabel.setText(record.opponentName);
                ImageUtil.loadAvatar(mActivity, mThumbnail, StopApplication.getInstance().getProfilePictureUrl(record.opponentProfilePictureId));
            } else {
                ImageUtil.loadAvatar(mActivity, mThumbnail, null);
                mNameLabel.setText(record.opponentName);
            }
        }

        OnClickListener onkickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while the record waits for a random opponent, not even the click
                // sound.
                if (!record.waitingRandomOpponent) {
                    SoundManager.getInstance().playButtonClick();

                    if (record.hideProfile) {
                        // User has private profile so lets show him dialog warning
                        DialogHelper.createOkDialog(mActivity,
                                mActivity.getString(R.string.private_profile_title),
                                mActivity.getString(R.string.private_profile_message),
                                mActivity.getString(R.string.categorylist_error_button), null);
                    } else {
                        Intent myIntent = new Intent(mActivity, ProfileActivity.class);
                        myIntent.putExtra("playerId", record.opponentId);
                        myIntent.setAction(Intent.ACTION_VIEW);
                        // NEW_TASK together with REORDER_TO_FRONT brings an existing
                        // ProfileActivity in the task forward instead of stacking a new one; the
                        // same playerId extra is sent either way.
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        safedk_Activity_startActivity(mActivity, myIntent);

                        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
                    }
                }
            }
        };

        mThumbnail.setOnClickListener(onkickListener);
        mThumbnail.setOnTouchListener(new ButtonShaderUtil(mActivity, mThumbnail));

        // Only status 2 with canNudge changes the right button; every other status keeps the
        // button state chosen by the row type at construction.
        switch (record.status) {
            case 2:
                if (record.canNudge) {
                    mTextLabel.setText(getExpirationLabel(record.expirationDate));
                    setButtonToNudge();
                    mRightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getInstance().post(new ActionButtonClickEvent(MatchItem.this));
                        }
                    });
                    // The nudge button now shows its own pressed state instead of mirroring the
                    // row's.
                    mRightButton.setDuplicateParentStateEnabled(false);
                } else {
                    mTextLabel.setText(getExpirationLabel(record.expirationDate));
                }
                break;
            case 4:
                mTextLabel.setText(getExpirationLabel(record.expirationDate));
                break;
            case 6:
            case 7:
                mTextLabel.setText(mActivity.getString(R.string.game_over_label));
                break;
            default:
                mTextLabel.setText(getExpirationLabel(record.expirationDate));

        }

        // From the second round on, the last entry of scores is shown, so scores must not be empty
        // then: with three entries, index 2 is read. In the first round both sides show 0.
        if (record.round.roundNumber > 1) {
            TextView scorePlayer = findViewById(R.id.match_item_score_player);
            TextView scoreChallenged = findViewById(R.id.match_item_score_challenged);

            int lastIndex = record.scores.length - 1;
            scorePlayer.setText(String.valueOf(record.scores[lastIndex].playerScore));
            scoreChallenged.setText(String.valueOf(record.scores[lastIndex].opponentScore));
        } else {
            TextView scorePlayer = findViewById(R.id.match_item_score_player);
            TextView scoreChallenged = findViewById(R.id.match_item_score_challenged);

            scorePlayer.setText(String.valueOf(0));
            scoreChallenged.setText(String.valueOf(0));
        }

        // valueOf throws on a null or unknown mode name. The zen icon is shown for zen matches
        // and hidden otherwise.
        if (GameMode.valueOf(record.mode) == GameMode.zen) {
            View zenIcon = findViewById(R.id.home_match_zen_icon);
            zenIcon.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.home_match_zen_icon).setVisibility(View.GONE);
        }
    }

    // Logs the call, then starts the activity unless the intent is null
    private static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public MatchList.RecordJson getRecord() {
        return mRecord;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                mSwipeDetected = Action.None;
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                upX = event.getX();
                upY = event.getY();

                float deltaX = downX - upX;
                float deltaY = downY - upY;

                // horizontal swipe detection
                if (Math.abs(deltaX) > 10) {
                    if (deltaX < 0) {
                        mSwipeDetected = Action.LR;
                        return true;
                    }
                    if (deltaX > 0) {
                        mSwipeDetected = Action.RL;
                        return true;
                    }
                } else if (Math.abs(deltaY) > 10) {
                    if (deltaY < 0) {
                        mSwipeDetected = Action.TB;
                        return false;
                    }
                    if (deltaY > 0) {
                        mSwipeDetected = Action.BT;
                        return false;
                    }
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null before the item has seen its first ACTION_DOWN.
     */
    public Action getSwipeAction() {
        return mSwipeDetected;
    }

    /**
     * Because the field starts null, this returns true before the first ACTION_DOWN; after a press
     * it is true only once a move has passed the 10-pixel threshold.
     */
    public boolean swipeDetected() {
        return mSwipeDetected != Action.None;
    }

    public enum Action {
        LR,        // Left to Right
        RL,        // Right to Left
        TB,        // Top to bottom
        BT,        // Bottom to Top
        None    // when no action was detected
    }

}
