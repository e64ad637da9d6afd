/*
 * Keeps one chat session fed by game-server events on the EventBus. A player login, a Facebook
 * player login or a player recovery supplies a chat authentication token, login sends it to
 * ChatUserLogin, and that answer stores the chat access token and user id, copies the token into
 * Session and loads the group list. Group-list and new-group answers fill mGroups, which the
 * lookups search in order. Unread group ids are kept in a separate set that is not tied to
 * mGroups. checkLogin and refreshGroups start this chain when no token is held.
 */
package com.lanrolix.stop.core.chat;

import android.text.TextUtils;

import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupList;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupNew;
import com.lanrolix.stop.core.chat.serverapi.ChatUserFriends;
import com.lanrolix.stop.core.chat.serverapi.ChatUserLogin;
import com.lanrolix.stop.core.facebook.FacebookPlayerLogin;
import com.lanrolix.stop.core.serverapi.PlayerLogin;
import com.lanrolix.stop.core.serverapi.PlayerRecovery;
import com.lanrolix.stop.core.serverapi.social.PlayerChatSend;
import com.squareup.otto.Subscribe;
import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.util.CCLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The chat session: logs in to the chat server with the token the game server hands out at each
 * player login, keeps the chat user's groups and which of them have unread messages.
 */
public class ChatManager {

    /**
     * Set by the constructor itself, so any construction, including a direct new ChatManager(),
     * replaces the instance getInstance returns.
     */
    private static ChatManager sInstance;

    @Inject
    PlayerRecovery mPlayerRecovery;

    @Inject
    ChatUserLogin mChatUserLogin;

    @Inject
    ChatGroupList mChatGroupList;

    @Inject
    ChatGroupNew mChatGroupNew;

    @Inject
    PlayerChatSend mNotifyMessageSent;

    /**
     * Set only in onChatUserLoginEvent; while it is null, checkLogin and refreshGroups go through
     * a player recovery instead of loading groups.
     */
    private String mToken;
    private String mUserId;
    /**
     * Null means the list has not loaded yet. Each list answer replaces it whole, so a group added
     * earlier by onChatGroupNewEvent survives only if the server lists it too.
     */
    private List<ChatGroupList.Group> mGroups;
    /**
     * A set, so marking the same group twice is harmless. Ids here need not belong to any loaded
     * group.
     */
    private final Set<String> mUnreadGroups = new HashSet<>();
    /**
     * Set by checkLogin and cleared once login actually sends a token. While it is set, a recovery
     * answer logs in even if a token is already held.
     */
    private boolean mWaitingForLogin;

    public ChatManager() {
        sInstance = this;
        // Otto delivers producers' current events during register, so the handlers can run right
        // here and need the injected models already set.
        Injector.mComponent.inject(this);
        EventBus.getInstance().register(this);
    }

    public static ChatManager getInstance() {
        if (sInstance == null) {
            new ChatManager();
        }
        return sInstance;
    }

    /**
     * The chat AccessToken, null until the chat login has succeeded.
     */
    public String getToken() {
        return mToken;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * Without a token, refreshes the player, whose record carries a new chat login token.
     */
    public void checkLogin() {
        if (mToken == null) {
            mWaitingForLogin = true;
            // The answer comes back through onPlayerRecoveryEvent, which logs in because
            // mWaitingForLogin is now set.
            mPlayerRecovery.load();
        }
    }

    public void refreshGroups() {
        if (mToken == null) {
            // Without a token, groups are not loaded here. They load after the chat login
            // succeeds, when onChatUserLoginEvent calls the list itself.
            checkLogin();
        } else {
            mChatGroupList.load();
        }
    }

    public boolean groupsLoaded() {
        return mGroups != null;
    }

    public ChatGroupList.Group getGroup(String groupId) {
        // A null list or a null id gives null; otherwise the first group with an equal id wins.
        if (mGroups != null && groupId != null) {
            for (ChatGroupList.Group group : mGroups) {
                if (groupId.equals(group.id)) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * The group shared with the player whose Stop user id is given.
     */
    public ChatGroupList.Group getGroupByOpponentId(String opponentId) {
        if (mGroups != null && opponentId != null) {
            for (ChatGroupList.Group group : mGroups) {
                // Groups without a user list are skipped rather than failing.
                if (group.users == null) {
                    continue;
                }
                for (ChatUserFriends.User user : group.users) {
                    if (opponentId.equals(user.serviceUserId)) {
                        return group;
                    }
                }
            }
        }
        return null;
    }

    public String getGroupId(String opponentId) {
        ChatGroupList.Group group = getGroupByOpponentId(opponentId);
        return group != null ? group.id : null;
    }

    public void createGroup(String friendId) {
        // The answer arrives in onChatGroupNewEvent, which adds the group to mGroups.
        mChatGroupNew.load(friendId);
    }

    public ChatGroupList.Group getCurrentNewGroup() {
        return mChatGroupNew.getResponse().group;
    }

    public boolean isGroupUnread(String groupId) {
        return mUnreadGroups.contains(groupId);
    }

    public void setGroupAsUnread(String groupId) {
        mUnreadGroups.add(groupId);
    }

    public void setGroupAsRead(String groupId) {
        mUnreadGroups.remove(groupId);
    }

    public boolean areThereUnreadGroups() {
        return !mUnreadGroups.isEmpty();
    }

    /**
     * Takes group ids separated by commas; null adds nothing.
     */
    public void addUnreadGroups(String groupIds) {
        if (groupIds == null) {
            return;
        }
        // Empty pieces are skipped. For example, "12,,34," gives "12" and "34"; split drops the
        // trailing empty piece, and the middle one fails the isEmpty check.
        for (String groupId : groupIds.split(",")) {
            if (!groupId.isEmpty()) {
                mUnreadGroups.add(groupId);
            }
        }
    }

    private void login(String serviceChatAuthenticationToken) {
        // A null or empty token sends nothing and leaves mWaitingForLogin as it was, so a later
        // recovery answer can still log in.
        if (TextUtils.isEmpty(serviceChatAuthenticationToken)) {
            return;
        }
        // Cleared before the request, so later recovery answers log in only while mToken is still
        // null.
        mWaitingForLogin = false;
        mChatUserLogin.load(serviceChatAuthenticationToken);
    }

    /**
     * Every player login gives a new chat login, which also serves chat requests re-authenticating
     * after an expired token.
     */
    @Subscribe
    public void onPlayerLoginEvent(PlayerLogin.LoginEvent event) {
        if (event.getStatus() == Model.Status.LOADED) {
            PlayerLogin.ResponseJson response = ((PlayerLogin) event.getModel()).getLoginResponse();
            // A login with no records leaves chat untouched. Only the first record's token is
            // used.
            if (response.records != null && response.records.length > 0) {
                login(response.records[0].serviceChatAuthenticationToken);
            }
        }
    }

    @Subscribe
    public void onFacebookPlayerLoginEvent(FacebookPlayerLogin.LoginEvent event) {
        if (event.getStatus() == Model.Status.LOADED) {
            PlayerLogin.ResponseJson response = ((FacebookPlayerLogin) event.getModel()).getLoginResponse();
            // Same path as a normal player login, with the token taken from the Facebook login's
            // reply.
            if (response.records != null && response.records.length > 0) {
                login(response.records[0].serviceChatAuthenticationToken);
            }
        }
    }

    /**
     * A player refresh logs in to chat only when there is no chat session yet.
     */
    @Subscribe
    public void onPlayerRecoveryEvent(PlayerRecovery.Event event) {
        if (event.getStatus() == Model.Status.LOADED
                && (mToken == null || mWaitingForLogin)) {
            PlayerRecovery.ResponseJson response = ((PlayerRecovery) event.getModel()).getResponse();
            // Only the first record's token is used.
            if (response.totalRecords > 0) {
                login(response.records[0].serviceChatAuthenticationToken);
            }
        }
    }

    @Subscribe
    public void onChatUserLoginEvent(ChatUserLogin.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                // The response is read from the injected model, not from the event.
                ChatUserLogin.ResponseJson response = mChatUserLogin.getLoginResponse();
                if (response.userLogin != null) {
                    mToken = response.userLogin.chatAccessToken;
                    mUserId = response.userLogin.id;
                    // A reply without a token leaves mToken null, so the next checkLogin starts
                    // over; the user id is stored either way.
                    if (mToken != null) {
                        Session.getInstance().setChatAccessToken(mToken);
                        // The group list loads as soon as a token is held, without waiting for a
                        // caller.
                        mChatGroupList.load();
                    }
                }
                break;
            case ERROR:
                // A failed login only logs; the token, user id and waiting flag keep their values.
                CCLog.logDebug("[CHAT] login failed: " + event.getModel().getError());
                break;
        }
    }

    @Subscribe
    public void onChatGroupListEvent(ChatGroupList.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                ChatGroupList.Group[] groups = mChatGroupList.getResponse().groups;
                // A new list is made on each answer. A null groups array gives an empty list, so
                // groupsLoaded turns true even with no groups.
                mGroups = new ArrayList<>();
                if (groups != null) {
                    for (ChatGroupList.Group group : groups) {
                        mGroups.add(group);
                    }
                }
                break;
        }
    }

    @Subscribe
    public void onChatGroupNewEvent(ChatGroupNew.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                ChatGroupList.Group group = getCurrentNewGroup();
                // The id check keeps a group out of the list when it is already there, for example
                // when the list answer already contained it.
                if (group != null && getGroup(group.id) == null) {
                    // A new group can arrive before any list answer. The list is then created
                    // holding just this group, and groupsLoaded turns true.
                    if (mGroups == null) {
                        mGroups = new ArrayList<>();
                    }
                    mGroups.add(group);
                }
                break;
        }
    }
}
