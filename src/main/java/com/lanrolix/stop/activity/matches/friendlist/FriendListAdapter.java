/*
 * Feeds a list view of friends by flattening recent friends, other registered profiles, invitable
 * social friends and an optional Facebook panel into one row list, and drawing each row by its
 * view type. The protected update methods replace the source arrays and call refreshList.
 * refreshList rebuilds mMergedList through updateMergedList and then notifies the list, and
 * updateMergedList tells the event handler whether a search found nothing. getView reuses a
 * recycled row only when its holder has the same view type; otherwise it inflates a header, friend
 * or panel layout. Friend-row widgets carry their list position as a tag, so onClick and
 * onLongClick can pass that position to the FriendItemEventHandler.
 */
package com.lanrolix.stop.activity.matches.friendlist;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.matches.friendlist.FriendItem.FriendItemHolder;
import com.lanrolix.stop.core.chat.ChatManager;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupList;
import com.lanrolix.stop.core.facebook.Friend;
import com.lanrolix.stop.core.serverapi.social.CountryList;
import com.lanrolix.stop.core.serverapi.social.PlayerSocial;
import com.lanrolix.stop.core.serverapi.social.PlayerSocial.SocialFriend;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.lanrolix.stop.util.ImageUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FriendListAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {

    private static final int LABEL_FRIENDS = R.string.friends;
    private static final int LABEL_RECENT = R.string.recent;
    private static final int LABEL_MORE_FRIENDS = R.string.more_friends;
    private static final int LABEL_OTHER = R.string.other;
    /**
     * Sentinel meaning there are no recent-friend rows, so no divider is hidden.
     */
    private static final int NO_MORE_FRIEND_INDEX = -1;
    /**
     * Position in mMergedList of the last recent-friend row; it is recomputed on every rebuild.
     */
    private int mLastRecentFriendIndex = NO_MORE_FRIEND_INDEX;
    private Context mContext;
    /**
     * Rows in display order; the positions in this list are the ones the click callbacks report.
     */
    private ArrayList<FriendItem> mMergedList; // combines recent, more and
    // invitable friends
    private ChatGroupList.Group[] mChats;
    private SocialFriend[] mRecentFriends, mMoreFriends;
    private Friend[] mInvitableFriends;
    /**
     * Search mode picks the header labels and is required before a no-match result is reported.
     */
    private boolean mIsOnSearchMode, mShowFacebookPanel;
    private FriendItemEventHandler mEventHandler;

    /**
     * Used only to test whether the searched text is shorter than 3 characters.
     */
    private String mSearchedString;

    /**
     * True after updateSearchMore and false after updateSearchFriends, so an empty search only
     * counts as no-match once the server results have arrived or the text is too short.
     */
    private boolean mLoadedFromApi;

    public interface FriendItemEventHandler {
        void onListLoaded(boolean noMatchFound);

        void onProfilePictureClicked(int position);

        void onFriendLongClick(int position);

        void onInviteButtonClicked(int position);

        void onFacebookButtonClicked();

        void onChatButtonClicked(int position);
    }

    private ArrayList<String> mUsersWithUnreadMessages;

    /**
     * The context must be an Activity, because fillChatItem and fillFacebookPanel cast it to one
     * when they attach touch shaders.
     */
    public FriendListAdapter(Context context, FriendItemEventHandler eventHandler) {
        mContext = context;
        mMergedList = new ArrayList<>();
        mUsersWithUnreadMessages = new ArrayList<>();
        mEventHandler = eventHandler;

    }


    @Override
    public int getCount() {
        return mMergedList.size();
    }

    @Override
    public FriendItem getItem(int position) {
        return mMergedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the merged list is rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendItem item = getItem(position);

        View itemView = convertView;

        // view types: 0 = header, 1 = friend, 2 = facebook panel
        if (convertView == null || !(item.viewType == ((FriendItemHolder) convertView.getTag()).viewType)) {
            if (item.viewType == 0) {
                itemView = createFriendHeader(parent);
            } else if (item.viewType == 2) {
                itemView = createFacebookPanel(parent);
            } else
                itemView = createFriendItem(item.dataType, parent);

            // Fonts are applied only to newly inflated views, since recycled views already have
            // them.
            CCFontHelper.overrideFonts(mContext, itemView, "fonts/Gotham-Medium.otf");
        }
        FriendItemHolder itemHolder = (FriendItemHolder) itemView.getTag();

        if (item.viewType == 0)
            fillFriendHeader(itemHolder, item);
        else if (item.viewType == 2)
            fillFacebookPanel(itemHolder);
        else
        {
            // The unread flag is refreshed from ChatManager on each bind; when the friend has no
            // chat group, the flag keeps whatever value it already had.
            String groupId = ChatManager.getInstance().getGroupId(item.id);
            if (groupId != null)
                item.hasUnreadMessage = ChatManager.getInstance().isGroupUnread(groupId);
            fillChatItem(position, item.dataType, itemHolder, item);
        }

        return itemView;
    }

    @Override
    public boolean isEnabled(int position) {

        // Header rows (type 0) are disabled so they cannot be selected or clicked as list items.
        return getItem(position).viewType != 0;
    }

    // ******************************************************
    // PRIVATE METHODS
    // ******************************************************

    private void updateMergedList() {

        // The list is rebuilt from scratch on every refresh.
        mMergedList.clear();

        // IF need to add social friend header


        if (mRecentFriends != null && mRecentFriends.length > 0) {
            // add header row for social friends
            int labelIndex = mIsOnSearchMode ? LABEL_FRIENDS : LABEL_RECENT;
            // The header reads "friends" in search mode and "recent" otherwise.
            mMergedList.add(new FriendItem(mContext.getString(labelIndex)));

            // Each recent friend's unread flag is set from its chat group, or to false when it has
            // none, before Arrays.sort reorders the caller's array in place.
            for (SocialFriend friend : mRecentFriends) {
                String groupId = ChatManager.getInstance().getGroupId(friend.stopId);
                if (groupId != null)
                {
                    if (ChatManager.getInstance().isGroupUnread(groupId))
                        friend.hasUnreadMessage = true;
                    else
                        friend.hasUnreadMessage = false;
                }
                else
                {
                    friend.hasUnreadMessage = false;
                }
            }

            // Sort the friends list
            Arrays.sort(mRecentFriends, new PlayerSocial.Comparator());

            for (SocialFriend friend : mRecentFriends)
                mMergedList.add(new FriendItem(friend));

            // For example, a header at 0 and three friends at 1 to 3 give index 3.
            mLastRecentFriendIndex = mMergedList.size() - 1;
        } else {
            // Resetting the index stops a stale value from an earlier build hiding a divider.
            mLastRecentFriendIndex = NO_MORE_FRIEND_INDEX;

        }

        // IF need to add more friends header

        if ((mMoreFriends != null && mMoreFriends.length > 0)
                || (mInvitableFriends != null && mInvitableFriends.length > 0)) {
            // One header covers both the registered and the invitable sections; it reads "other"
            // in search mode.
            int labelIndex = mIsOnSearchMode ? LABEL_OTHER : LABEL_MORE_FRIENDS;
            mMergedList.add(new FriendItem(mContext.getString(labelIndex)));
        }

        // add social more profiles, these are profiles that are already
        // registered to our API

        if (mMoreFriends != null && mMoreFriends.length > 0) {

            for (SocialFriend friend : mMoreFriends)
                mMergedList.add(new FriendItem(friend));
        }
        // add social invitable profiles, these are profiles got from social
        // APIs

        if (mInvitableFriends != null && mInvitableFriends.length > 0) {
            for (Friend friend : mInvitableFriends)
                mMergedList.add(new FriendItem(friend));
        }
        // The Facebook panel is row type 2 and is always added last.
        if (mShowFacebookPanel)
            mMergedList.add(new FriendItem(2));

        // A list holding only the panel counts as empty, because size 1 with the panel shown means
        // there are no friend rows.
        boolean noMatchFound = mMergedList.isEmpty()
                || (mShowFacebookPanel && mMergedList.size() == 1);
        boolean searchStringTooShort;
        // The text is too short only when the panel is hidden, the text is non-null and it has
        // fewer than 3 characters, for example "ab".
        if (mShowFacebookPanel || mSearchedString == null || mSearchedString.length() >= 3)
            searchStringTooShort = false;
        else
            searchStringTooShort = true;
        // Example: searching "ab" with no rows reports no-match at once, while "abc" with no rows
        // reports it only after updateSearchMore has set mLoadedFromApi.
        noMatchFound = mIsOnSearchMode && noMatchFound && (searchStringTooShort || mLoadedFromApi);
        // The handler is called on every rebuild, including outside search mode, where the flag is
        // always false.
        mEventHandler.onListLoaded(noMatchFound);
    }

    private boolean isLastRecentFriendItem(int position) {
        if (mLastRecentFriendIndex != NO_MORE_FRIEND_INDEX && position == mLastRecentFriendIndex)
            return true;

        return false;
    }

    /**
     * A recycled friend row may still show buttons and hold click listeners from a row of another
     * data type, so these are cleared before the current type sets its own.
     */
    private void resetInterface(FriendItemHolder viewHolder) {
        viewHolder.btnInvite.setVisibility(View.GONE);
        viewHolder.chatNotification.setVisibility(View.GONE);
        viewHolder.btnChat.setVisibility(View.GONE);

        viewHolder.listItem.setOnLongClickListener(null);
        viewHolder.btnInvite.setOnClickListener(null);
        viewHolder.profilePicture.setOnClickListener(null);
        viewHolder.btnChat.setOnClickListener(null);
        viewHolder.name.setOnClickListener(null);

    }

    private void refreshList() {
        // The rows are rebuilt before the list is notified, so it reads the new count and items.
        updateMergedList();
        notifyDataSetChanged();
    }

    // create views
    private View createFriendHeader(ViewGroup parent) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_friend_list_header, parent, false);

        TextView headerLabel = (TextView) convertView.findViewById(R.id.friend_list_header_label);

        // The header holder has view type 0, which getView compares when recycling.
        convertView.setTag(new FriendItemHolder(0, 0, headerLabel));

        return convertView;
    }

    private View createFriendItem(int dataType, ViewGroup parent) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_friend_list, parent, false);
        convertView.setOnClickListener(this);

        View listItem = convertView.findViewById(R.id.friend_container);
        TextView name = (TextView) convertView.findViewById(R.id.friend_name);
        ImageView profilePicture = (ImageView) convertView.findViewById(R.id.friend_picture);
        View divider = convertView.findViewById(R.id.friend_list_divider);
        View btnInvite = convertView.findViewById(R.id.btn_invite);
        View btnChat = convertView.findViewById(R.id.btn_chat);
        View chatNotification = convertView.findViewById(R.id.btn_chat_notification);
        ImageView flagImage = (ImageView) convertView.findViewById(R.id.friend_flag);

        // The holder records view type 1; getView compares only the view type when recycling, and
        // fillChatItem uses the item's data type, not the holder's.
        convertView.setTag(new FriendItemHolder(1,
                dataType, listItem, name, profilePicture, btnInvite, btnChat, chatNotification, divider, flagImage));


        return convertView;
    }

    private View createFacebookPanel(ViewGroup parent) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_friend_list_facebook,
                parent, false);

        View btnFacebook = convertView.findViewById(R.id.friend_list_facebook_button);
        convertView.setTag(new FriendItemHolder(2, btnFacebook));

        return convertView;
    }

    // fill views with profile data
    private void fillFriendHeader(FriendItemHolder viewHolder, FriendItem headerItem) {
        viewHolder.headerLabel.setText(headerItem.headerLabel);
    }

    private void fillChatItem(int position, int dataType, FriendItemHolder viewHolder, FriendItem item) {
        // The avatar is loaded from a non-empty URL, or the empty-avatar drawable is used.
        if (item.pictureUrl != null && !item.pictureUrl.isEmpty())
            ImageUtil.loadFriendListAvatar(mContext, viewHolder.profilePicture, item.pictureUrl);
        else
            ImageUtil.loadFriendListAvatar(mContext, viewHolder.profilePicture, R.drawable.home_avatar_empty);

        // The flag starts invisible so a recycled row never shows the previous friend's flag; it
        // loads only for search results whose country code StopApplication can resolve.
        viewHolder.flagImage.setVisibility(View.INVISIBLE);

        // Load flag picture
        if (item.isResultFromSearch && item.countryCode != null)
        {
            CountryList.CountryJson countryData = StopApplication.getInstance().getCountry(item.countryCode);
            if (countryData != null)
                ImageUtil.loadFriendListFlag(viewHolder.flagImage, countryData.flagUrl);
        }

        viewHolder.name.setText(item.name);

        resetInterface(viewHolder);
        // Data type 3 shows only the invite button, and data type 2 gets profile, long-click and
        // chat actions; any other data type keeps the cleared state from resetInterface.
        switch (dataType) {
            case 3:
                // Position tags are read back as Integers in onClick and onLongClick.
                viewHolder.btnInvite.setTag(position);
                viewHolder.btnInvite.setOnClickListener(this);
                viewHolder.btnInvite.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.listItem.setOnLongClickListener(this);
                viewHolder.listItem.setTag(position);

                viewHolder.profilePicture.setTag(position);
                viewHolder.profilePicture.setOnClickListener(this);
                // The shader is attached to both the picture and the name so that touching either
                // one shades both.
                viewHolder.profilePicture.setOnTouchListener(new ButtonShaderUtil((Activity) mContext, viewHolder.name, viewHolder.profilePicture));

                viewHolder.name.setOnClickListener(this);
                viewHolder.name.setTag(position);
                viewHolder.name.setOnTouchListener(new ButtonShaderUtil((Activity) mContext, viewHolder.name, viewHolder.profilePicture));

                // Add chat options
                viewHolder.btnChat.setTag(position);
                viewHolder.btnChat.setOnClickListener(this);
                viewHolder.btnChat.setOnTouchListener(new ButtonShaderUtil((Activity) mContext, (ImageView) viewHolder.btnChat));
                viewHolder.btnChat.setVisibility(View.VISIBLE);

                // Show chat notification
                if (item.hasUnreadMessage)
                    viewHolder.chatNotification.setVisibility(View.VISIBLE);
                else
                    viewHolder.chatNotification.setVisibility(View.INVISIBLE);
                break;

        }

        // hide divider for the last recent friend item
        if (isLastRecentFriendItem(position))
            viewHolder.divider.setVisibility(View.INVISIBLE);
        else
            viewHolder.divider.setVisibility(View.VISIBLE);
    }

    private void fillFacebookPanel(FriendItemHolder viewHolder) {
        viewHolder.btnFacebook.setOnClickListener(this);
        viewHolder.btnFacebook.setOnTouchListener(new ButtonShaderUtil((Activity) mContext,
                (TextView) viewHolder.btnFacebook.findViewById(R.id.friend_list_facebook_button_label),
                (ImageView) viewHolder.btnFacebook.findViewById(R.id.friend_list_facebook_button_image)));
    }

    protected void updateFriends(SocialFriend[] recentFriends, SocialFriend[] moreFriends,
                                 Friend[] invitableFriends) {
        // Leaving search mode makes updateMergedList always report false, whatever the stored
        // search text is.
        mIsOnSearchMode = false;
        this.mRecentFriends = recentFriends;
        this.mMoreFriends = moreFriends;
        this.mInvitableFriends = invitableFriends;
        refreshList();
    }

    /**
     * Only the recent section is replaced; the other arrays stay as they were.
     */
    protected void updateRecentFriends(SocialFriend[] friends) {
        mIsOnSearchMode = false;
        this.mRecentFriends = friends;
        refreshList();
    }

    /**
     * The recent section stays as it was; the registered and invitable sections are replaced
     * together.
     */
    protected void updateMoreFriends(SocialFriend[] profiles, Friend[] invitables) {
        mIsOnSearchMode = false;
        this.mMoreFriends = profiles;
        this.mInvitableFriends = invitables;
        refreshList();
    }

    protected void updateSearchFriends(String searchedString, SocialFriend[] recentFriends) {
        // A local search clears the registered and invitable sections, so only the recent matches
        // show until updateSearchMore supplies the server results.
        mLoadedFromApi = false;
        mIsOnSearchMode = true;
        mInvitableFriends = null;
        mMoreFriends = null;
        this.mRecentFriends = recentFriends;
        this.mSearchedString = searchedString;
        refreshList();
    }

    protected void updateSearchMore(String searchedString, SocialFriend[] socialFriends) {
        // The server results fill the second section, and the recent matches from
        // updateSearchFriends remain.
        mLoadedFromApi = true;
        mIsOnSearchMode = true;
        this.mMoreFriends = socialFriends;
        this.mSearchedString = searchedString;
        refreshList();
    }

    /**
     * Search mode, search text and the panel flag are left unchanged, so the panel row can remain
     * on its own.
     */
    public void clearList() {
        this.mRecentFriends = null;
        this.mMoreFriends = null;
        this.mInvitableFriends = null;
        refreshList();
    }

    /**
     * The rebuild appends the panel row and counts it when deciding whether there is a match.
     */
    protected void showFacebookPanel() {
        mShowFacebookPanel = true;
        refreshList();
    }

    protected void hideFacebookPanel() {
        mShowFacebookPanel = false;
        refreshList();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // The click sound plays for every click, even when no case below matches.
        SoundManager.getInstance().playButtonClick();

        switch (viewId) {
            case R.id.friend_picture:
            case R.id.friend_name:
                // The tag holds the adapter position set in fillChatItem, which the handler uses
                // to look up the item.
                int playerPosition = (Integer) view.getTag();
                mEventHandler.onProfilePictureClicked(playerPosition);

                break;
            case R.id.btn_invite:
                playerPosition = (Integer) view.getTag();
                mEventHandler.onInviteButtonClicked(playerPosition);
                break;
            case R.id.friend_list_facebook_button:
                mEventHandler.onFacebookButtonClicked();
                break;
            case R.id.btn_chat:
                playerPosition = (Integer) view.getTag();
                mEventHandler.onChatButtonClicked(playerPosition);
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int playerPosition = (Integer) view.getTag();
        mEventHandler.onFriendLongClick(playerPosition);

        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

}
