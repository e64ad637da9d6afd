/*
 * Hosts the searchable, pull-to-refresh friend list of the matches screen and turns adapter
 * callbacks into chat, profile, invite, login and archive actions. Typing in the search field
 * filters the local friend data at once. After a pause of SEARCH_TIMEOUT ms with at least
 * SEARCH_STRING_MIN_SIZE characters, it asks PlayerSearch for server results, which arrive through
 * onSearchPlayer and are shown after removing players already found locally. The cached recent,
 * more and invitable arrays are what the list falls back to when the search text becomes empty or
 * the server search fails. The owning activity calls onResume and onPause to register and
 * unregister the event subscription.
 */
package com.lanrolix.stop.activity.matches.friendlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.chat.ChatActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.profile.ProfileActivity;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.chat.ChatManager;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupArchive;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.facebook.Friend;
import com.lanrolix.stop.core.serverapi.social.PlayerSearch;
import com.lanrolix.stop.core.serverapi.social.PlayerSocial;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.DrawableUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.safedk.android.utils.Logger;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The Class FriendList.
 *
 */
public class FriendList extends LinearLayout implements FriendListAdapter.FriendItemEventHandler {

    /**
     * Delay in milliseconds between the last edit and the server search; each further edit
     * restarts it.
     */
    private static final int SEARCH_TIMEOUT = 1000;

    /**
     * Minimum query length for a server search; shorter non-empty queries only filter the local
     * data.
     */
    public static final int SEARCH_STRING_MIN_SIZE = 3;

    /**
     * Group id picked by archiveChat and read later by longClickHandlerCallback once the dialog
     * handler fires.
     */
    private String mChatIDtoArchive;

    /** The activity. */
    private MatchesActivity mActivity;

    /**
     * The friend list.
     */
    private PullToRefreshListView mFriendList;

    /**
     * The search.
     */
    private SearchFriendEditText mSearch;

    /**
     * The search container.
     */
    private View mSearchContainer;

    /**
     * The empty results panel.
     */
    private View mEmptyResultsPanel;

    /**
     * The chat connection problem panel.
     */
    private View mChatUnavailablePanel;

    /**
     * The adapter.
     */
    private FriendListAdapter mAdapter;

    /**
     * Filled in by the injector in the constructor, so it is null until that call.
     */
    @Inject
    PlayerSearch mPlayerSearch;

    /**
     * Friend data that the local search filters by name and that server results are deduplicated
     * against.
     */
    private PlayerSocial.SocialFriend[] mSearchFriendData;

    /**
     * Cached lists; resetSearchState hands all three to the adapter to restore the normal view
     * when a search ends.
     */
    private PlayerSocial.SocialFriend[] mCachedRecentFriends;

    private PlayerSocial.SocialFriend[] mCachedMoreFriends;

    private Friend[] mCachedInvitableFriends;

    /**
     * Last non-empty text typed; mSearchTask reads it when it fires, so a delayed search uses the
     * text current at that moment.
     */
    private String mSearchString;

    /**
     * Handler bound to the looper of the thread that builds the view, running the delayed search
     * and the reset task.
     */
    private Handler mHandler = new Handler();

    /**
     * Posted with a delay by the text watcher; removeCallbacks on each edit means only the last
     * pause triggers a load.
     */
    private Runnable mSearchTask = new Runnable() {
        @Override
        public void run() {
            mPlayerSearch.load(mSearchString);
        }
    };

    /**
     * Posted rather than run directly when the search text becomes empty.
     */
    private Runnable mResetSearchTask = new Runnable() {
        @Override
        public void run() {
            resetSearchState();
        }
    };


    /**
     * Constructor.
     *
     * @param activity the activity to work with
     */
    public FriendList(MatchesActivity activity) {
        super(activity);
        // Injection must come before any search can run, since mSearchTask dereferences
        // mPlayerSearch.
        Injector.mComponent.inject(this);
        mActivity = activity;

        // Inflates the layout into this view, so the findViewById calls below search its children.
        inflate(activity, R.layout.layout_friend_list, this);

        mFriendList = (PullToRefreshListView) findViewById(R.id.chat_list);
        mFriendList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing the text first makes the watcher restore the cached lists before the
                // activity reloads them.
                clearSearchState();
                mActivity.refreshChat();
            }
        });
        // The adapter reports clicks back through this view's FriendItemEventHandler methods.
        mAdapter = new FriendListAdapter(activity, this);
        mFriendList.setAdapter(mAdapter);

        mChatUnavailablePanel = findViewById(R.id.chat_connection_problem);
        mEmptyResultsPanel = findViewById(R.id.empty_results);

        mSearch = (SearchFriendEditText) findViewById(R.id.friend_list_search);

        //Closes the keyboard on any editor action
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true marks the action as handled, so the field takes no further
                // default action.
                closeKeyboard();
                return true;
            }
        });
        mSearch.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both icons are rebuilt on every edit; the clear icon is set as the right
                // drawable only while text is present, which is what the touch listener tests for.
                final Drawable searchDrawable =
                        DrawableUtils.getDrawableWithIntrinsicSizes(mSearch.getContext(),R.drawable.ic_search_chat);
                final Drawable searchDrawableDeleteState =
                        DrawableUtils.getDrawableWithIntrinsicSizes(mSearch.getContext(),R.drawable.ic_clear_search);

                if (s.length() > 0) {
                    mSearch.setCompoundDrawables(searchDrawable, null, searchDrawableDeleteState, null);
                } else {
                    mSearch.setCompoundDrawables(searchDrawable, null, null, null);
                }

                // Example: typing "ann" runs the local filter for "a", "an" and "ann", but only
                // "ann" schedules a server search, and only if no key follows within a second.
                if (!s.toString().isEmpty()) {
                    mSearchString = s.toString();
                    doLocalSearch();
                    mHandler.removeCallbacks(mSearchTask);
                    if (s.length() >= SEARCH_STRING_MIN_SIZE) {
                        mHandler.postDelayed(mSearchTask, SEARCH_TIMEOUT);
                    }
                } else {
                    // Emptying the field cancels any pending server search, so results for the old
                    // text are never requested after the lists are restored.
                    mHandler.removeCallbacks(mSearchTask);
                    mHandler.post(mResetSearchTask);
                }
            }
        });
        mSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 is the right-hand drawable, non-null only while the field holds
                    // text.
                    Drawable searchIcon =  mSearch.getCompoundDrawables()[2];
                    //check if clear search drawable is touched
                    if (searchIcon != null && event.getRawX() >= (mSearch.getRight() - searchIcon.getBounds().width())) {
                        // Returning true consumes the release so the edit field does not also
                        // handle it as a tap.
                        SoundManager.getInstance().playButtonClick();
                        clearSearchState();
                        return true;
                    }
                }
                return false;
            }
        });
        mSearchContainer = findViewById(R.id.friend_list_search_container);
        mSearchContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere in the container asks for the keyboard on the search field.
                InputMethodManager imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSearch, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // The login panel is shown until the session is authenticated with Facebook.
        showLoginPanel(!Session.getInstance().isFacebookAuthenticated());
    }


    /**
     * Archives the chat group selected for removal.
     *
     */
    void longClickHandlerCallback() {
        // Archives whatever group id archiveChat stored; called from
        // LongClickHandler.handleMessage, the handler given to the confirmation dialog.
        new ChatGroupArchive(mActivity.getApplication()).load(mChatIDtoArchive);
    }


    /**
     * Hide loading.
     */
    public void hideLoading() {
        // Stops the pull-to-refresh spinner started by the refresh gesture.
        mFriendList.onRefreshComplete();
    }

    /**
     * Hide or Show the facebook login panel.
     *
     */
    public void showLoginPanel(boolean show) {
        if (show) {
            mAdapter.showFacebookPanel();
        } else {
            mAdapter.hideFacebookPanel();
        }
    }

    /**
     * Resets the friend list position to the top.
     *
     */
    public void resetListPosition() {
        // Null checks let this run before the list view exists.
        if (mFriendList != null && mFriendList.getRefreshableView() != null)
            mFriendList.getRefreshableView().setSelection(0);
    }

    /**
     * Clears the friend list
     */
    public void clearList() {
        // Hides the empty-results panel too, so it does not linger over a list that is being
        // rebuilt.
        hideEmptyResultsPanel();
        mAdapter.clearList();
    }

    /**
     * Clears the friend list cache
     */
    public void clearCache() {
        // With the caches dropped, a later resetSearchState passes nulls to the adapter until new
        // data arrives.
        mCachedInvitableFriends = null;
        mCachedRecentFriends = null;
        mCachedMoreFriends = null;
    }

    public void restoreState() {
        // Setting the same text again fires the watcher, rerunning the local and server search
        // when the view comes back; empty text instead goes through clearSearchState to restore
        // the cached lists.
        String searchText = mSearch.getText().toString();
        if (searchText != null && !searchText.isEmpty()) {
            mSearch.setText(searchText);
        } else {
            clearSearchState();
        }
    }

    public boolean hasSearchString() {
        String searchString =  mSearch.getText().toString();
        return (searchString != null && !searchString.isEmpty());
    }

    public void setTopSafe(int safeArea, Rect safeRect) {
        // Moves the search container down by safeArea when its on-screen rectangle overlaps
        // safeRect.
        int windowWidth = mActivity.getResources().getDisplayMetrics().widthPixels;

        // Found the position
        int[] location = new int[2];
        mSearchContainer.getLocationOnScreen(location);
        // Get search container rect
        int x = 0;
        // The x coordinate is kept if it falls within the window width, otherwise shifted left by
        // the container width. Example: location (100, 20), container 300 by 50, window 1080 wide
        // gives x 100 and a rectangle from (100, 20) to (400, 70).
        int appWidth =  Math.abs(location[0]);
        if( appWidth < windowWidth) {
            x = appWidth;
        } else {
            x = appWidth - mSearchContainer.getWidth();
        }
        Rect containerRect = new Rect(x, Math.abs(location[1]), x + mSearchContainer.getWidth(), Math.abs(location[1]) + mSearchContainer.getHeight());

        // Check if we have intersection
        if(containerRect.intersect(safeRect)) {
            // Update view layout params
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mSearchContainer.getLayoutParams();
            // update with new top margin
            p.setMargins(0, safeArea, 0, 0);
            // Only the top margin is set; the left, right and bottom margins are reset to zero.
            mSearchContainer.setLayoutParams(p);
        }
    }

    public String getSearchString() {
        return mSearch.getText().toString();
    }

    /**
     * Clears the state of the search form and chat list for search request.
     */
    public void clearSearchState() {
        // Goes through the text watcher, which cancels the pending server search and posts the
        // reset to cached lists.
        mSearch.setText("");
    }

    /**
     * Resets the state of the search form and chat list for search request.
     */
    private void resetSearchState() {
        // Restores the unfiltered view from the cached arrays, whatever they hold at this moment.
        hideEmptyResultsPanel();
        mAdapter.updateFriends(mCachedRecentFriends, mCachedMoreFriends, mCachedInvitableFriends);
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearch.getWindowToken(), 0);
        // Lets the activity restore immersive mode after the keyboard closes.
        mActivity.makeImmersiveIfSoftKeys();
    }

    private void showEmptyResultsPanel() {
        mEmptyResultsPanel.setVisibility(View.VISIBLE);
    }

    private void hideEmptyResultsPanel() {
        mEmptyResultsPanel.setVisibility(View.GONE);
    }

    public void setChatIsUnavailable(boolean show) {
        if (show) {
            mChatUnavailablePanel.setVisibility(View.VISIBLE);
        } else {
            mChatUnavailablePanel.setVisibility(View.GONE);
        }

    }

    /**
     * Cached before the adapter update so a later search reset shows the same recent friends.
     */
    public void updateRecentFriends(PlayerSocial.SocialFriend[] result) {
        mCachedRecentFriends = result;
        mAdapter.updateRecentFriends(result);
    }

    /**
     * Update cache data for search
     *
     */
    public void updateCacheData(PlayerSocial.SocialFriend[] searchFriends,
                                PlayerSocial.SocialFriend[] recentFriends,
                                PlayerSocial.SocialFriend[] moreFriends,
                                Friend[] invitableFriends) {
        mSearchFriendData = searchFriends;
        mCachedRecentFriends = recentFriends;
        mCachedMoreFriends = moreFriends;
        mCachedInvitableFriends = invitableFriends;
    }

    /**
     * With updateCache false the adapter shows the new data but a search reset still restores the
     * earlier cached lists.
     */
    public void updateMoreFriends(PlayerSocial.SocialFriend[] result, Friend[] invitableFriends, boolean updateCache) {
        if (updateCache) {
            mCachedMoreFriends = result;
            mCachedInvitableFriends = invitableFriends;
        }
        mAdapter.updateMoreFriends(result, invitableFriends);
    }

    /**
     * Only the local search source changes; the visible list updates on the next edit.
     */
    public void updateSearchData(PlayerSocial.SocialFriend[] result) {
        mSearchFriendData = result;
    }

    /**
     * Delivered only between onResume and onPause, while this view is registered on the event bus.
     */
    @Subscribe
    public void onSearchPlayer(PlayerSearch.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                PlayerSocial.SocialFriend[] results = mPlayerSearch.getSearchResult();
                // Server results are deduplicated against the local data before the adapter shows
                // them for the current search string.
                results = filterUniqueUsers(results);
                mAdapter.updateSearchMore(mSearchString, results);
                break;
            case ERROR:
                // A failed server search replaces the search results with the cached lists, while
                // the text stays in the field.
                resetSearchState();
                break;
        }
    }

    private PlayerSocial.SocialFriend[] filterUniqueUsers(PlayerSocial.SocialFriend[] players) {
        // Filtering happens only when both arrays are non-empty; otherwise the input array,
        // possibly null, is returned as is.
        if (players != null && players.length > 0 &&
                mSearchFriendData != null && mSearchFriendData.length > 0) {
            // Copied into an ArrayList because the fixed-size list from Arrays.asList cannot
            // remove elements.
            List<PlayerSocial.SocialFriend> currentResults =  Arrays.asList(players);
            ArrayList<PlayerSocial.SocialFriend> expandableArrayList = new ArrayList<PlayerSocial.SocialFriend>(currentResults);
            // Removes every server result whose stopId matches a local friend. Example: results A,
            // B, C with local data B leaves A, C. The work grows with the product of both lengths.
            for (PlayerSocial.SocialFriend friend : mSearchFriendData) {
                ListIterator<PlayerSocial.SocialFriend> searchFriendsItr = expandableArrayList.listIterator();
                while(searchFriendsItr.hasNext()){
                    PlayerSocial.SocialFriend searchFriend = searchFriendsItr.next();
                    if(searchFriend.stopId.equals(friend.stopId)) {
                        searchFriendsItr.remove();
                    }
                }
            }
            players = expandableArrayList.toArray(new PlayerSocial.SocialFriend[expandableArrayList.size()]);
        }
        return players;
    }

    private void doLocalSearch() {
        // Clears the list before adding the local matches for the current text.
        clearList();
        PlayerSocial.SocialFriend[] localSearchResults = getLocalFriendsFromSearch();
        mAdapter.updateSearchFriends(mSearchString, localSearchResults);
    }

    private PlayerSocial.SocialFriend[] getLocalFriendsFromSearch() {
        // Returns null when there is no text or no local data, and an empty array when nothing
        // matches.
        if (mSearchString != null && !mSearchString.isEmpty() && mSearchFriendData != null && mSearchFriendData.length > 0) {

            ArrayList<PlayerSocial.SocialFriend> searchResults =  new ArrayList<PlayerSocial.SocialFriend>();

            for(PlayerSocial.SocialFriend friend: mSearchFriendData) {
                // Case-insensitive substring match on the name, with both sides lowercased in the
                // default locale: "Ann" matches "Joanne".
                if (friend.name.toLowerCase(Locale.getDefault()).contains(mSearchString.toLowerCase())) {
                    searchResults.add(friend);
                }
            }

            return searchResults.toArray(new PlayerSocial.SocialFriend[searchResults.size()]);
        }
        return null;
    }

    private void openChat(int position) {
        closeKeyboard();
        Intent chatIntent;
        FriendItem friend = mAdapter.getItem(position);
        chatIntent = new Intent(mActivity, ChatActivity.class);
        // An existing group opens that conversation; otherwise the friend id lets the chat screen
        // start a new one.
        String chatID = ChatManager.getInstance().getGroupId(friend.id);
        if (chatID != null) {
            chatIntent.putExtra("groupId", chatID);
        } else {
            chatIntent.putExtra("friendId", friend.id);
        }
        safedk_MatchesActivity_startActivity(mActivity, chatIntent);
        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
    }

    private void archiveChat(int position) {
        FriendItem friend = mAdapter.getItem(position);
        // Kept in a field because the dialog callback receives only a message, not the position.
        mChatIDtoArchive = ChatManager.getInstance().getGroupId(friend.id);
        // Friends without an existing group get no dialog, so long-clicking them does nothing.
        if (mChatIDtoArchive != null && !mChatIDtoArchive.isEmpty()) {
            DialogHelper.createOkCancelDialog(mActivity, mActivity.getString(R.string.app_name),
                    mActivity.getString(R.string.remove_conversation_message),
                    mActivity.getString(R.string.yes),
                    mActivity.getString(R.string.no),
                    new LongClickHandler(this), null);
        }
    }

    private void inviteFriend(int position) {
        FriendItem friend = mAdapter.getItem(position);
        // Sends the Facebook request dialog to the item's facebookId, which among FriendItem's
        // constructors only the Facebook-friend one sets; success or error is reported as a short
        // toast.
        mActivity.showRequestDialog(mActivity.getString(R.string.invite_body), friend.facebookId,
                new FacebookManager.onRequestDialogEvent() {
                    @Override
                    public void onSuccess(String requestId, final List<String> to) {
                        Toast.makeText(mActivity.getApplicationContext(),
                                mActivity.getString(R.string.friends_invite_request_sent),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(mActivity.getApplicationContext(),
                                mActivity.getString(R.string.friends_invite_request_cancelled),
                                Toast.LENGTH_SHORT).show();
                    }
        });
    }

    private void openFriendProfile(int position) {
        // The position comes from the adapter callback, so it indexes the adapter's current items.
        FriendItem friend = mAdapter.getItem(position);
        Intent profileIntent;
        profileIntent = new Intent(mActivity, ProfileActivity.class);
        profileIntent.putExtra("playerId", friend.id);
        profileIntent.setAction(Intent.ACTION_VIEW);
        // setFlags replaces any earlier flags, then reorder-to-front brings an existing profile
        // screen forward instead of stacking a new one.
        profileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        profileIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        safedk_MatchesActivity_startActivity(mActivity, profileIntent);
        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);

    }

    @Override
    public void onChatButtonClicked(int position) {
        openChat(position);
    }

    @Override
    public void onProfilePictureClicked(int position) {
        openFriendProfile(position);
    }

    @Override
    public void onInviteButtonClicked(int position) {
        inviteFriend(position);
    }

    @Override
    public void onFacebookButtonClicked() {
        mActivity.login();
    }

    @Override
    public void onFriendLongClick(final int position) {
        archiveChat(position);
    }

    @Override
    public void onListLoaded(boolean isEmpty) {
        // Called by the adapter after it builds its list, to switch the empty-results panel.
        if (isEmpty) {
            showEmptyResultsPanel();
        } else {
            hideEmptyResultsPanel();
        }
    }

    public void onPause() {
        // Pairs with onResume; unregistering stops search events from reaching a paused screen.
        EventBus.getInstance().unregister(this);
    }

    public void onResume() {
        EventBus.getInstance().register(this);
    }

    /**
     * Logs the call and starts the activity, skipping a null intent.
     */
    public static void safedk_MatchesActivity_startActivity(MatchesActivity activity,
                                                                                           Intent intent) {
        // Logs a fixed message before starting the activity; a null intent is logged but not
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanrolix/stop/activity/matches/MatchesActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /*
     * Handler passed to the archive confirmation dialog
     */
    private static class LongClickHandler extends Handler {
        /**
         * Weak reference so a pending message does not keep the view alive; if the view has been
         * collected the message is ignored.
         */
        private WeakReference<FriendList> mController;
        public LongClickHandler(FriendList controller) {
            mController = new WeakReference<FriendList>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            if(mController.get() != null) {
                mController.get().longClickHandlerCallback();
            }
        }
    }
}
