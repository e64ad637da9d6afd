/*
 * Builds one row of the friends list. The constructor inflates a layout chosen by the row type,
 * and set then binds a friend or wires the invite buttons. Header and footer types only inflate
 * static layouts, the three installed-friend types share one layout, and the Facebook connect row
 * calls the activity's login. For a bound friend, tapping the avatar opens that player's profile.
 * Tapping the row or its action button starts a game with an installed friend or sends a Facebook
 * invite to an invitable one. The screens launched here go through static wrappers that log and
 * skip null intents.
 */
package com.lanrolix.stop.activity.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.categoryselection.v2.CategorySelectionV2Activity;
import com.lanrolix.stop.activity.profile.ProfileActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.serverapi.FirebaseInviteData;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.lanrolix.stop.util.ImageUtil;
import com.lanrolix.stop.util.SocialUtil;
import com.safedk.android.utils.Logger;

import java.util.List;

public class FriendItem extends FrameLayout {
    /**
     * Row type codes; both the constructor switch and the action-button switch in set key on these
     * values.
     */
    public static final int TYPE_HEADER_INVITABLE = 0;
    public static final int TYPE_HEADER_MOST_ACTIVE = 1;
    public static final int TYPE_FRIEND_MOST_ACTIVE = 2;
    public static final int TYPE_FRIEND_OTHER = 3;
    public static final int TYPE_HEADER_OTHER = 4;
    public static final int TYPE_HEADER_ALL = 5;
    public static final int TYPE_FRIEND_ALL = 6;
    public static final int TYPE_FRIEND_INVITABLE = 7;
    public static final int TYPE_FOOTER = 8;
    public static final int TYPE_FACEBOOK_CONNECT = 9;
    public static final int TYPE_BUTTON_INVITE_FRIENDS = 10;
    private final FriendsActivity mActivity;
    private final int mType;
    private TextView mLabel;
    private ImageView mThumbnail;
    private View mActionButton;
    private View mCell;
    private FriendModel mFriend;
    /**
     * Static, so it is decoded only when the first item is built and then kept for all later
     * instances.
     */
    private static Bitmap mMaskBitmap;

    public FriendItem(FriendsActivity activity, int type) {
        super(activity);
        mActivity = activity;
        mType = type;

        if (mMaskBitmap == null) {
            mMaskBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.home_avatar_mask);
        }

        // A type with no case inflates nothing and leaves an empty row; calling set on such a row
        // with a non-null friend would then find none of the views it needs.
        switch (type) {
            case TYPE_HEADER_INVITABLE:
                buildHeaderInvitable();
                break;
            case TYPE_HEADER_MOST_ACTIVE:
                buildHeaderMostActive();
                break;
            case TYPE_FRIEND_MOST_ACTIVE:
                buildFriendMostActive();
                break;
            case TYPE_FRIEND_ALL:
                buildFriendAll();
                break;
            case TYPE_FRIEND_OTHER:
                buildFriendOther();
                break;
            case TYPE_FRIEND_INVITABLE:
                buildFriendInvitable();
                break;
            case TYPE_HEADER_OTHER:
                buildHeaderOther();
                break;
            case TYPE_HEADER_ALL:
                buildHeaderAll();
                break;
            case TYPE_FOOTER:
                buildFooter();
                break;
            case TYPE_FACEBOOK_CONNECT:
                buildFacebookConnect();
                break;
            case TYPE_BUTTON_INVITE_FRIENDS:
                buildInviteButton();
                break;
        }
    }

    private void buildHeaderOther() {
        inflate(mActivity, R.layout.friend_item_header_other, this);
    }

    private void buildHeaderInvitable() {
        inflate(mActivity, R.layout.friend_item_header_invitable, this);
    }

    private void buildHeaderMostActive() {
        inflate(mActivity, R.layout.friend_item_header_installed, this);
    }

    private void buildHeaderAll() {
        inflate(mActivity, R.layout.friend_item_header_all, this);
    }

    /**
     * Most-active, all and other friend rows share one layout and differ only in their type code.
     */
    private void buildFriendMostActive() {
        inflate(mActivity, R.layout.friend_item_installed, this);
    }

    private void buildFriendAll() {
        inflate(mActivity, R.layout.friend_item_installed, this);
    }

    private void buildFriendOther() {
        inflate(mActivity, R.layout.friend_item_installed, this);
    }

    private void buildFriendInvitable() {
        inflate(mActivity, R.layout.friend_item_invitable, this);
    }

    private void buildFooter() {
        inflate(mActivity, R.layout.friend_item_footer, this);
    }

    private void buildFacebookConnect() {
        // inflate returns this item as the root, so the lookup searches the row just inflated.
        View root = inflate(mActivity, R.layout.layout_friend_facebook_connect, this);
        View btn = root.findViewById(R.id.friend_picker_facebook_button);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login goes through the activity; FriendsActivity shows a loading dialog before
                // starting the Facebook login.
                mActivity.login();
            }
        });
        // ButtonShaderUtil is given the button's left label and right icon views, so it can react
        // to touches on the whole button.
        btn.setOnTouchListener(new ButtonShaderUtil(
                mActivity,
                (TextView) btn.findViewById(R.id.friend_picker_facebook_button_left),
                (ImageView) btn.findViewById(R.id.friend_picker_facebook_button_right)));
    }

    private void buildInviteButton() {
        inflate(mActivity,R.layout.social_buttons_holder, this);
    }

    private void startGame(String opponentId) {
        // The opponent is stored in GameState before the next screen starts, so it is already set
        // when category selection opens.
        GameState.setOpponentId(opponentId);
        safedk_FriendsActivity_startActivity(mActivity,
                new Intent(mActivity, CategorySelectionV2Activity.class));
        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
    }


    private void invite(String facebookId) {
        // The application context is captured once, and both dialog callbacks show their toast
        // through it.
        final Context ctx = mActivity.getApplicationContext();
        // The invite text comes from resources and is sent to the single facebookId; success and
        // error each show a short toast.
        mActivity.showRequestDialog(mActivity.getString(R.string.invite_body), facebookId, new FacebookManager.onRequestDialogEvent() {
            @Override
            public void onSuccess(String requestId, List<String> toList) {
                Toast.makeText(ctx, ctx.getString(R.string.friends_invite_request_sent), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                Toast.makeText(ctx, ctx.getString(R.string.friends_invite_request_cancelled), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void set(final FriendModel friend,final FirebaseInviteData.RecordJson firebaseInviteDataRecord) {
        // A null friend marks a row with nothing to bind. The invite-buttons row gets its click
        // handlers here, and any other type only has its own click listener cleared.
        if (friend == null) {
            if (mType == TYPE_BUTTON_INVITE_FRIENDS) {
                View inviteFriendsView = findViewById(R.id.social_invite_friends);
                View instagramView = findViewById(R.id.social_challenge_instagram);
                inviteFriendsView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundManager.getInstance().playButtonClick();
                        Analytics.logEvent(AnalyticsEvent.View_Invite_Friends);
                        // Subject and default message are passed as null when no invite record was
                        // supplied; the current user's id is always passed.
                        SocialUtil.InviteFriends(mActivity, firebaseInviteDataRecord != null ? firebaseInviteDataRecord.subject : null, firebaseInviteDataRecord != null ? firebaseInviteDataRecord.defaultMessage : null, Session.getInstance().getUserId());
                    }
                });
                instagramView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundManager.getInstance().playButtonClick();
                        SocialUtil.shareChallengeToInstagram(mActivity);
                    }
                });
                CCFontHelper.overrideFonts(mActivity, inviteFriendsView);
                CCFontHelper.overrideFonts(mActivity, instagramView);

            }
            else {
                setOnClickListener(null);
            }

            return;
        }

        // Cleared because clicks are handled by the cell and action button below, not by the row
        // itself.
        setOnClickListener(null);

        // Each of these views is used below without a null check, so the inflated layout must
        // define all four ids.
        mLabel = (TextView) findViewById(R.id.friend_label);
        mThumbnail = (ImageView) findViewById(R.id.friend_thumb);
        mCell = findViewById(R.id.friend_cell);
        mActionButton = findViewById(R.id.friend_action_button);

        // Stored in a field because the action listener reads mFriend at click time, while the
        // profile listener captures the friend argument.
        mFriend = friend;
        mLabel.setText(friend.name);

        // Replaces whatever image the thumbnail held before, in case set is called again for
        // another friend; loadAvatar then requests the new picture.
        mThumbnail.setImageResource(R.drawable.home_avatar_mask_empty);
        String imageUrl = friend.profilePictureUrl;


        ImageUtil.loadAvatar(mActivity, mThumbnail, imageUrl);

        OnClickListener profileOnClickActionButton = new OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playButtonClick();
                Intent intent = new Intent(mActivity, ProfileActivity.class);
                intent.putExtra("playerId", friend.stopId);
                intent.setAction(Intent.ACTION_VIEW);
                // NEW_TASK with REORDER_TO_FRONT brings an already running ProfileActivity to the
                // front of its task instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                safedk_Activity_startActivity(mActivity, intent);
                mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
            }
        };

        mThumbnail.setOnClickListener(profileOnClickActionButton);
        mThumbnail.setOnTouchListener(new ButtonShaderUtil(mActivity, mThumbnail));


        OnClickListener onClickActionButton = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundManager.getInstance().playButtonClick();
                        // All three installed-friend types start a game, and the invitable type
                        // invites by facebookId. Header, footer and button types only play the
                        // click sound.
                        switch (mType) {
                            case TYPE_FRIEND_MOST_ACTIVE:
                            case TYPE_FRIEND_OTHER:
                            case TYPE_FRIEND_ALL:
                                startGame(mFriend.stopId);
                                break;
                            case TYPE_FRIEND_INVITABLE:
                                invite(mFriend.facebookId);
                                break;
                        }
                    }
        };

        mActionButton.setOnClickListener(onClickActionButton);
        // The cell and the action button share one listener, so tapping either does the same
        // thing.
        mCell.setOnClickListener(onClickActionButton);

        // Both touch listeners are given the action button cast to TextView, so the layout's
        // friend_action_button must be a TextView or a subclass of it.
        mActionButton.setOnTouchListener(new ButtonShaderUtil(mActivity, (TextView) mActionButton));
        mCell.setOnTouchListener(new ButtonShaderUtil(mActivity, (TextView) mActionButton));

        // Applies the book-weight font file to the friend_text container after binding.
        CCFontHelper.overrideFonts(getContext(), findViewById(R.id.friend_text), "fonts/Gotham-Book.otf");
    }

    public int getType() {
        return mType;
    }

    /**
     * Logs a fixed message and then starts the activity; a null intent is logged but not started.
     */
    public static void safedk_Activity_startActivity(Activity p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }

    /**
     * Same as the Activity wrapper, but typed for FriendsActivity; startGame uses it.
     */
    public static void safedk_FriendsActivity_startActivity(FriendsActivity p0,
            Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanrolix/stop/activity/friends/FriendsActivity;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }
}
