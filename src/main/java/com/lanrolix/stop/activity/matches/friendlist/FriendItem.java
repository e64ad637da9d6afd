package com.lanrolix.stop.activity.matches.friendlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.facebook.Friend;
import com.lanrolix.stop.core.serverapi.social.PlayerSocial;

/**
 * The Class FriendItem.
 *
 */
public class FriendItem {

    /**
     * Data types record which source filled an item. They are independent of the view types below,
     * even where the numbers match.
     */
    public static final int TYPE_HEADER = 0;

    public static final int TYPE_RECENT_FRIEND = 1;

    public static final int TYPE_FRIEND_PLAYING_STOP = 2;

    public static final int TYPE_FRIEND_NOT_PLAYING_STOP = 3;

    /**
     * View types choose the row layout. Adapter code should branch on these, not on dataType.
     */
    public static final int VIEW_TYPE_HEADER = 0;

    public static final int VIEW_TYPE_ITEM = 1;

    public static final int VIEW_TYPE_FACEBOOK_CONNECT = 2;

    /**
     * Placed in dataType when there is no friend data behind a row, as in the Facebook connect
     * holder.
     */
    public static final int NO_VALUE = -1;

    public int viewType;

    /** The data type. */
    public int dataType;

    /** The header label. */
    public String headerLabel;

    /** The name. */
    public String name;

    /** The id. */
    public String id;

    /** The picture url. */
    public String pictureUrl;

    /** The country code. */
    public String countryCode;

    /**
     * Filled only by the Friend constructor. FriendList.inviteFriend sends the invite to this id.
     */
    public String facebookId;

    public boolean isResultFromSearch;

    public boolean hasUnreadMessage;

    /**
     * Header card.
     *
     * @param label the label
     */
    public FriendItem(String label)
    {
        dataType  = TYPE_HEADER;
        viewType  = VIEW_TYPE_HEADER;
        headerLabel = label;
    }

    /**
     * FriendItem list.
     *
     * @param playerSocialFriend the friend for the chat
     */
    public FriendItem(PlayerSocial.SocialFriend playerSocialFriend)
    {
        dataType  = TYPE_FRIEND_PLAYING_STOP;
        viewType  = VIEW_TYPE_ITEM;
        name = playerSocialFriend.name;
        id = playerSocialFriend.stopId;
        hasUnreadMessage = playerSocialFriend.hasUnreadMessage;
        countryCode = playerSocialFriend.countryCode;
        isResultFromSearch = playerSocialFriend.isResultFromSearch;

        // A null or empty Facebook id falls back to the server profile picture. Otherwise the
        // Facebook picture URL is built from the Facebook id.
        if (playerSocialFriend.facebookId == null || playerSocialFriend.facebookId.isEmpty()) {
            //This friend has no facebook id
            pictureUrl = StopApplication.getInstance()
                    .getProfilePictureUrl(playerSocialFriend.profilePictureId);
        } else {
            //This friend has facebook id
            pictureUrl = StopApplication.getInstance().getFbFriendPicureUrl(playerSocialFriend.facebookId);
        }
    }

    /**
     * FriendItem list for the facebook friend (not playing Stop).
     *
     * @param friend the Facebook friend
     */
    public FriendItem(Friend friend)
    {
        dataType  = TYPE_FRIEND_NOT_PLAYING_STOP;
        viewType  = VIEW_TYPE_ITEM;
        name = friend.name;
        // For a Facebook friend not playing Stop, id and facebookId are both the Facebook id, so
        // id is not a Stop player id here.
        id = friend.id;
        facebookId = friend.id;
        pictureUrl = friend.imageUrl;
    }

    /**
     * FriendItem list with only a view type, e.g. for showing the facebook login.
     */
    public FriendItem(int viewType) {
        // Only viewType is set. dataType keeps the int default 0, the same value as TYPE_HEADER,
        // and every string stays null.
        this.viewType = viewType;
    }

    /**
     * The Class FriendItemHolder.
     */
    public static class FriendItemHolder {
        /** The data type. */
        public final int dataType;

        /**
         * Each constructor fills only the views its row type needs and nulls the rest, so check
         * viewType before touching a view field.
         */
        public final int viewType;
        /**
         * Instantiates a new friend item holder.
         *
         * @param view the view data
         * @param name the name view
         * @param profilePicture the profile picture view
         */
        public FriendItemHolder(int viewType, int dataType, View view, TextView name,
                                ImageView profilePicture, View btnInvite, View btnChat, View chatNotification,
                                View divider, ImageView flagImage) {
            this.viewType = viewType;
            this.dataType   = dataType;
            this.listItem = view;
            this.name      = name;
            this.profilePicture = profilePicture;
            this.btnInvite = btnInvite;
            this.btnChat = btnChat;
            this.chatNotification = chatNotification;
            this.divider = divider;
            this.flagImage = flagImage;

            // All fields are final, so every constructor must assign each one. That is why the
            // unused views are set to null explicitly.
            this.headerLabel = null;
            this.btnFacebook = null;
        }

        /**
         * Header holder: headerLabel is the only view set.
         */
        public FriendItemHolder(int viewType, int dataType, TextView label) {
            this.viewType = viewType;
            this.dataType = dataType;
            this.headerLabel = label;

            this.name  = null;
            this.profilePicture = null;
            this.divider = null;
            this.btnInvite = null;
            this.chatNotification = null;
            this.btnChat = null;
            this.btnFacebook = null;
            this.listItem = null;
            this.flagImage = null;
        }

        /**
         * @param btnFacebook the facebook connect button
         */
        public FriendItemHolder(int viewType, View btnFacebook) {
            this.viewType = viewType;
            // The Facebook connect row carries no friend data, so NO_VALUE marks the data type.
            this.dataType = NO_VALUE;
            this.headerLabel = null;
            this.btnFacebook = btnFacebook;
            this.name  = null;
            this.profilePicture = null;
            this.divider = null;
            this.btnInvite = null;
            this.chatNotification = null;
            this.btnChat = null;
            this.listItem = null;
            this.flagImage = null;
        }

        public final ImageView flagImage;
        /** the overall list item view */
        public final View listItem;
        /** The name. */
        public final TextView name;
        /** The profile picture. */
        public final ImageView profilePicture;
        /** The header label. */
        public final TextView headerLabel;
        /** The divider. */
        public final View divider;
        /** The invite button. */
        public final View btnInvite;
        /** The chat button. */
        public final View btnChat;
        /** The btnFacebook button. */
        public final View btnFacebook;
        public final View chatNotification;
    }

}
