/*
 * Drives a one-to-one chat screen. It finds or creates the chat group for the group or friend id
 * in the intent, loads its messages into a RecyclerView, sends new messages at once and lets the
 * user report or block the other player. Server results arrive as event-bus events, handled only
 * while registered between onResume and onPause. A loaded group list leads to init, a found or
 * newly created group leads to fetchMessages, and a loaded message list fills the adapter. The
 * isLoading flag, set through setLoadingState, keeps input and sending idle until messages arrive;
 * errors show a dialog that finishes the activity.
 */
package com.lanrolix.stop.activity.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevel.cclib.framework.BaseActivity;
import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.Utils;
import com.lanrolix.stop.core.chat.ChatManager;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupList;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupNew;
import com.lanrolix.stop.core.chat.serverapi.ChatMessageList;
import com.lanrolix.stop.core.chat.serverapi.ChatMessageSend;
import com.lanrolix.stop.core.serverapi.PlayerReport;
import com.lanrolix.stop.core.serverapi.social.PlayerChatSend;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.inject.Inject;

public class ChatController {

    /**
     * Intent extra keys read in the constructor; when both are present, init prefers the group id.
     */
    public static final String GROUP_ID = "groupId";
    public static final String FRIEND_ID = "friendId";
    private final BaseActivity mActivity;
    private final String mLoadingLabel;
    /**
     * Created by the constructor rather than injected; its LOADED event is what fills the adapter.
     */
    private ChatMessageList mChatMessageList;
    @Inject
    public ChatGroupList mChatGroupList;
    @Inject
    public ChatMessageSend mChatMessageSend;
    @Inject
    public PlayerChatSend mNotifyMessageSent;
    private ChatAdapter2 mAdapter;
    /**
     * mAddedItem is the most recently sent local item; mPendingItems holds every local item still
     * waiting for a server reply, oldest first.
     */
    private ChatItemMessage mAddedItem;
    private final Deque<ChatItemMessage> mPendingItems = new ArrayDeque<>();
    private ChatGroupNew mChatGroupNew;
    /**
     * True from construction until a message list loads; while true, sendMessage ignores the send
     * button.
     */
    private boolean isLoading;
    /**
     * Set by onPushReceived so a reload caused by a push keeps the current list on screen instead
     * of switching to the loading view.
     */
    private boolean mFromPush;

    private String mFriendId;
    private String mGroupId;
    /**
     * Makes the soft keyboard open automatically only after the first successful load.
     */
    private boolean didShowKeyboard;

    private String mToId;
    private String mFriendFacebookId;
    private String mProfilePictureId;

    private String mName;
    private RecyclerView mList;
    private OnGlobalLayoutListenerWithScrollToBottom listViewLayoutListener;
    private EditText mInput;
    private Button mSend;
    private TextView mTitle;
    private PlayerReport.Reason[] mReportReasons;
    private String[] mReportReasonLabels;

    public ChatController(final BaseActivity activity) {
        mActivity = activity;
        Injector.mComponent.inject(this);
        // The adapter gets the chat user id up front so it can tell the user's own messages from
        // the friend's.
        mAdapter = new ChatAdapter2(ChatManager.getInstance().getUserId(), mActivity);

        // Without a chat token nothing can load, so a login retry is started and an error dialog
        // is shown whose handler finishes the activity; the setup below still runs.
        if (ChatManager.getInstance().getToken() == null) {
            ChatManager.getInstance().checkLogin();
            DialogHelper.createOkDialog(mActivity, activity.getString(R.string.categorylist_error_title), activity.getString(R.string.friend_list_connection_error), activity.getString(R.string.login_error_button), new FinishActivityHandler(ChatController.this));
        }

        mList = (RecyclerView) activity.findViewById(R.id.chat_messages);
        mList.setLayoutManager(new LinearLayoutManager(mActivity));
        mList.setAdapter(mAdapter);

        // Scrolls to the newest message when the list's height changes, for example when the soft
        // keyboard opens and shrinks the view.
        listViewLayoutListener = new OnGlobalLayoutListenerWithScrollToBottom(() -> {
            if (mAdapter != null) {
                if (mAdapter.getItemCount() > 0) {
                    mList.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        }, mList);
        mList.getViewTreeObserver().addOnGlobalLayoutListener(listViewLayoutListener);

        mInput = (EditText) activity.findViewById(R.id.chat_input);
        mSend = (Button) activity.findViewById(R.id.chat_send);
        mTitle = (TextView) activity.findViewById(R.id.header_title);

        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        activity.findViewById(R.id.chat_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playButtonClick();
                reportUser();
            }
        });
        // Adds pressed-state shading to the report icon on touch, separately from its click
        // handling above.
        activity.findViewById(R.id.chat_report).setOnTouchListener(new ButtonShaderUtil(activity, (ImageView) activity.findViewById(R.id.chat_report)));

        mLoadingLabel = activity.getString(R.string.loading);
        // Sending stays blocked until onChatMessageListEvent sees LOADED and calls
        // setLoadingState(false).
        isLoading = true;
        mFromPush = false;

        mFriendId = activity.getIntent().getStringExtra(FRIEND_ID);
        mGroupId = activity.getIntent().getStringExtra(GROUP_ID);
        mChatMessageList = new ChatMessageList(activity.getApplication());

        // If groups are not loaded yet, init runs later from onGroupListEvent, which only receives
        // events after onResume has registered this controller.
        if (ChatManager.getInstance().groupsLoaded())
            init();
        else
            mChatGroupList.load();
    }

    /**
     * Resolves the chat group and starts loading its messages, and does nothing without a chat
     * token. A known group id wins over the friend id. When no group matches, a new one is
     * requested and the flow continues in onChatGroupNewEvent.
     */
    public void init() {
        if (ChatManager.getInstance().getToken() != null) {
            ChatGroupList.Group group;
            if (mGroupId != null)
                group = ChatManager.getInstance().getGroup(mGroupId);
            else
                group = ChatManager.getInstance().getGroupByOpponentId(mFriendId);

            if (group != null) {
                setGroupData(group);
                fetchMessages();
            } else {
                    ChatManager.getInstance().createGroup(mFriendId);
            }
        }
    }

    public void onResume() {
        EventBus.getInstance().register(this);
    }

    /**
     * Also marks the open group as read and asks the application to remove its stored chat message
     * for that group.
     */
    public void onPause() {
        EventBus.getInstance().unregister(this);
        setCurrentGroupAsRead();
    }

    void finishActivity() {
        mActivity.finish();
    }

    /**
     * Reloads messages only when the activity's push intent has a "chat" extra equal to the open
     * group id; other pushes are ignored. The activity must be a ChatActivity or the cast fails.
     */
    public void onPushReceived() {
        Intent pushIntent = ((ChatActivity)mActivity).pushIntent;
        if (pushIntent != null) {
            if (pushIntent.hasExtra("chat")) {
                String groupIdFromPush = pushIntent.getStringExtra("chat");
                if (groupIdFromPush != null) {
                    if (groupIdFromPush.equals(mGroupId)) {
                        if (mAdapter != null) {
                            mFromPush = true;
                            fetchMessages();
                        }
                    }
                }
            }
        }
    }

    private void setCurrentGroupAsRead() {
        if (mGroupId != null){
            ChatManager.getInstance().setGroupAsRead(mGroupId);
            StopApplication.getInstance().removeChatMessageForGroup(mGroupId);
        }
    }

    /**
     * Second half of the deferred start in the constructor: once groups are loaded, init can look
     * the group up.
     */
    @Subscribe
    public void onGroupListEvent(ChatGroupList.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                init();
                break;
        }
    }

    @Subscribe
    public void onChatGroupNewEvent(ChatGroupNew.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                // The group requested in init becomes the current group, which also replaces
                // mGroupId, and its messages are fetched.
                setGroupData(ChatManager.getInstance().getCurrentNewGroup());
                fetchMessages();
                break;
            case ERROR:
                // Falls back to a generic connection-failed text when the server gives no message,
                // then appends a string resource that marks which event produced the error.
                String chatGroupNewErrorMessage = (String) event.getModel().getError();
                if (chatGroupNewErrorMessage == null || chatGroupNewErrorMessage.isEmpty()) {
                    chatGroupNewErrorMessage = mActivity.getString(R.string.error_connection_failed);
                }
                DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.categorylist_error_title), chatGroupNewErrorMessage + mActivity.getString(R.string.errorcode_error_on_chat_group_new_event), mActivity.getString(R.string.login_error_button), new FinishActivityHandler(ChatController.this));
        }
    }

    @Subscribe
    public void onChatMessageListEvent(ChatMessageList.Event event) {
        switch (event.getStatus()) {
            // Unless the load came from a push, the loading view is hidden and input is re-enabled
            // after the adapter is filled.
            case LOADED:
                buildMessages();
                if (!mFromPush)
                    setLoadingState(false);
                showKeyboard();
                break;
            case EMPTY:
            case LOADING:
                if (!mFromPush)
                    setLoadingState(true);
                break;
            case ERROR:
                String chatMessageErrorMessage = (String) event.getModel().getError();
                if (chatMessageErrorMessage == null || chatMessageErrorMessage.isEmpty()) {
                    chatMessageErrorMessage = mActivity.getString(R.string.error_connection_failed);
                }
                DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.categorylist_error_title), chatMessageErrorMessage + mActivity.getString(R.string.errorcode_error_on_chat_message_list_event), mActivity.getString(R.string.login_error_button), new FinishActivityHandler(ChatController.this));
                break;
        }
    }

    @Subscribe
    public void onChatMessageSend(ChatMessageSend.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                ChatMessageList.Message response = ((ChatMessageSend) event.getModel()).getResponse().message;
                // Replaces the locally added placeholder with the server's copy. Sent items are
                // queued in send order, and each reply is applied to the oldest pending one.
                ChatItemMessage sentItem = mPendingItems.isEmpty() ? mAddedItem : mPendingItems.poll();
                // The placeholder carried the device clock as its time; the replacement carries
                // the server's creation time, parsed to milliseconds.
                mAdapter.updateItem(sentItem, new ChatItemMine(response, Utils.parseStopDateTimemillis(response.dateCreated)));
                break;
            case ERROR:
                // A failed send takes the same item the success branch would have replaced, which
                // keeps the queue aligned with replies. Example: send A then B, queue [A, B]; if A
                // fails and B succeeds, the error takes A and the reply takes B. With an empty
                // queue both branches fall back to mAddedItem.
                ChatItemMessage failedItem = mPendingItems.isEmpty() ? mAddedItem : mPendingItems.poll();
                mAdapter.onError(failedItem);
                break;
        }
    }

    @Subscribe
    public void onPlayerReport(PlayerReport.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                // A successful report refreshes the group list in ChatManager, then closes the
                // chat screen.
                ChatManager.getInstance().refreshGroups();
                mActivity.finish();
                break;
            case ERROR:
                DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.categorylist_error_title), mActivity.getString(R.string.error_connection_failed), mActivity.getString(R.string.login_error_button), new FinishActivityHandler(ChatController.this));
                break;
            case LOADING:
                // The report reuses the loading view, which also disables input until the activity
                // closes or the error dialog finishes it.
                setLoadingState(true);
                break;
        }
    }

    /**
     * Switches between the loading view, with the loading title and disabled input, and the
     * message list, with the friend's name and enabled input. isLoading mirrors the state for
     * sendMessage.
     */
    private void setLoadingState(boolean status) {
        if (status) {
            activateUserInterface(false);
            mTitle.setText(mLoadingLabel);
            mActivity.findViewById(R.id.chat_loading).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.chat_messages).setVisibility(View.INVISIBLE);
            isLoading = true;
        } else {
            activateUserInterface(true);
            mTitle.setText(mName);
            mActivity.findViewById(R.id.chat_loading).setVisibility(View.INVISIBLE);
            mActivity.findViewById(R.id.chat_messages).setVisibility(View.VISIBLE);
            isLoading = false;
        }
    }

    private void showKeyboard() {
        // Runs once per controller; later loads, including push reloads, leave the keyboard alone.
        if (!didShowKeyboard) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
            didShowKeyboard = true;
        }
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivity.findViewById(R.id.chat_input).getWindowToken(), 0);
        mActivity.makeImmersiveIfSoftKeys();
    }

    private void activateUserInterface(boolean status) {
        mInput.setEnabled(status);
        mSend.setEnabled(status);
    }

    /**
     * Picks the other member of a two-user group. If users[0] is the signed-in user the opponent
     * is users[1], otherwise users[0]. Example: [me, friend] gives 1, [friend, me] gives 0.
     */
    private void setGroupData(ChatGroupList.Group group) {
        int opponent;
        String activeUserID = Session.getInstance().getActiveUser().getUserId();
        if (group.users[0].serviceUserId.equals(activeUserID))
            opponent = 1;
        else
            opponent = 0;
        // Overwriting mGroupId means that, for a chat opened by friend id, the push check and read
        // marking use the real group id from here on.
        mGroupId = group.id;
        mToId = group.lastMessage != null ? group.lastMessage.id : null;
        mName = group.users[opponent].name;
        mFriendId = group.users[opponent].serviceUserId;
        mFriendFacebookId = group.users[opponent].facebookId;
        mProfilePictureId = group.users[opponent].serviceProfilePictureId;
        // The adapter needs the friend's ids for the friend's rows, and they are only known once
        // the group is resolved.
        mAdapter.setFriendFacebookId(mFriendFacebookId);
        mAdapter.setProfilePictureId(mProfilePictureId);
    }

    private void fetchMessages() {
        // Reloads the whole group; the LOADED event then replaces the adapter content through
        // buildMessages.
        mChatMessageList.load(mGroupId, null);
    }

    private void reportUser() {
        // Reasons and labels are parallel arrays. The index tapped in the dialog travels through
        // askBlock and BlockUserHandler to block, which reads mReportReasons with it, so this
        // array must not change between showing the dialog and the answer.
        mReportReasons = PlayerReport.Reason.getReasons();
        mReportReasonLabels = new String[mReportReasons.length];
        for (int i = 0; i < mReportReasons.length; i++)
            mReportReasonLabels[i] = mReportReasons[i].getLabel(mActivity);

        Dialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle(String.format(mActivity.getString(R.string.report_message), mName))
                .setItems(mReportReasonLabels,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                askBlock(which);
                            }
                        }).create();

        DialogHelper.showImmersiveDialog(dialog);
    }

    private void askBlock(int reason) {
        // Both answers submit the report: Yes reports with blocking, No reports without it. Each
        // handler keeps the reason index, not the reason.
        DialogHelper.createCancellableOkCancelDialog(mActivity, mActivity.getString(R.string.block), MessageFormat.format(mActivity.getString(R.string.report_block_message), mName), mActivity.getString(R.string.yes), mActivity.getString(R.string.no), new BlockUserHandler(ChatController.this, reason, true), new BlockUserHandler(ChatController.this, reason, false));
    }

    /**
     * Logs the choice, then reports the current friend; the outcome arrives in onPlayerReport.
     */
    void block(int reason, boolean block) {
        ParameterizedAnalyticsEvent analyticsEvent = new ParameterizedAnalyticsEvent(AnalyticsEvent.Report_User);
        analyticsEvent.setParam("Block", block ? "YES" : "NO");

        Analytics.logEvent(analyticsEvent);
        PlayerReport report = new PlayerReport(mActivity.getApplication());
        report.reportChat(mReportReasons[reason], block, mFriendId);
    }

    private void sendMessage() {
        // Empty input or an unfinished load makes this do nothing.
        if (!TextUtils.isEmpty(mInput.getText()) && !isLoading) {
            if (mAdapter != null) {
                Session.getInstance().setShouldConnectToChatSocket(true);
                Analytics.logEvent(AnalyticsEvent.Chat_Send_Message);

                // The message is shown at once with the device time as its creation time and is
                // replaced when onChatMessageSend receives the server's copy.
                ChatMessageList.Message newMessage = new ChatMessageList.Message();
                newMessage.userId = ChatManager.getInstance().getUserId();
                newMessage.dateCreated = String.valueOf(System.currentTimeMillis());
                newMessage.text = mInput.getText().toString();
                mAddedItem = mAdapter.addItem(newMessage);
                // Queued so each server reply can be matched to its placeholder in send order.
                mPendingItems.add(mAddedItem);
                mList.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                // The text is read again for the request, so the input must not be cleared before
                // this line.
                mChatMessageSend.load(mGroupId, mInput.getText().toString());
                // Separately notifies the friend's player that a message was sent, without waiting
                // for the send result.
                mNotifyMessageSent.load(mFriendId);
                mInput.setText("");
            }
        }
    }

    private void buildMessages() {
        // Without a chat user id the list is not filled; the user gets a connection error and the
        // screen closes from the dialog.
        if (ChatManager.getInstance().getUserId() != null) {
            mAdapter.updateItems(mChatMessageList.getResponse().messages);
            if (mAdapter.getItemCount() > 0)
                mList.scrollToPosition(mAdapter.getItemCount() - 1);
        } else {
            DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.categorylist_error_title), mActivity.getString(R.string.error_connection_failed), mActivity.getString(R.string.login_error_button), new FinishActivityHandler(ChatController.this));
        }
    }

    public interface OnScrollToBottomListener {
        void scrollToBottom();
    }

    /**
     * Calls block with the stored reason and choice when its message is handled. The weak
     * reference lets a finished screen's controller be collected, in which case nothing happens.
     */
    private static class BlockUserHandler extends Handler {
        private WeakReference<ChatController> mController;
        private int mReason;
        private boolean mBlock;

        public BlockUserHandler(ChatController controller, int reason, boolean block) {
            mController = new WeakReference<>(controller);
            mReason = reason;
            mBlock = block;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null)
                mController.get().block(mReason, mBlock);
        }
    }

    /**
     * Calls the listener after a layout in which the view's height changed, or after
     * scrollToBottomAtNextOpportunity was called. The starting height is read in the constructor
     * and is often 0 before the first layout. So the first real layout, say to 1200 pixels,
     * already scrolls, and a keyboard shrinking it to 700 scrolls again.
     */
    public static class OnGlobalLayoutListenerWithScrollToBottom implements ViewTreeObserver.OnGlobalLayoutListener {

        private OnScrollToBottomListener listener;
        private View view;
        int height;
        private boolean scroll;

        public OnGlobalLayoutListenerWithScrollToBottom(OnScrollToBottomListener listener, View view) {
            this.listener = listener;
            this.view = view;
            height = view.getHeight();
        }

        @Override
        public void onGlobalLayout() {

            if (height != view.getHeight()) {
                height = view.getHeight();
                scrollToBottomAtNextOpportunity();
            }

            // The flag is cleared after one call, so each height change or request gives a single
            // scroll rather than one per layout pass.
            if (scroll) {
                listener.scrollToBottom();
                scroll = false;
            }
        }

        public void scrollToBottomAtNextOpportunity() {
            scroll = true;
        }
    }

    /**
     * Finishes the activity when an error dialog's message is handled. It holds the controller
     * weakly so a pending dialog does not keep it alive.
     */
    private static class FinishActivityHandler extends Handler {
        private WeakReference<ChatController> mController;

        public FinishActivityHandler(ChatController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null)
                mController.get().finishActivity();
        }
    }
}
