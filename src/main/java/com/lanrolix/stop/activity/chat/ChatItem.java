/*
 * Builds one row of the chat list as a FrameLayout: a friend's message with an avatar, the user's
 * own message, or a time divider. The message constructor picks the row type by comparing the
 * message's sender id with the given user id, then inflates the matching layout. The time
 * constructor only inflates the divider. The avatar mask and the masked default avatar are static,
 * so they are decoded once and shared by every row, and getType and getTime let the list tell rows
 * apart and order them.
 */
package com.lanrolix.stop.activity.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.ImageUtils;
import com.lanrolix.stop.core.Utils;
import com.lanrolix.stop.core.chat.serverapi.ChatMessageList;
import com.lanrolix.stop.util.ImageUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ChatItem extends FrameLayout {
    /**
     * Row kinds returned by getType: 0 for a friend's message, 1 for the user's own message, 2 for
     * a time divider.
     */
    public static int TYPE_MESSAGE_FRIEND = 0;
    public static int TYPE_MESSAGE_MINE = 1;
    public static int TYPE_TIME = 2;

    private ChatMessageList.Message mMessage;
    private long mTime;
    private int mType;
    private String mFriendFacebookId;
    /**
     * Decoded by the first message row that is built and reused by every later row; only the
     * default-avatar path reads it.
     */
    private static Bitmap mAvatarMask;
    private String mProfilePictureId;

    /**
     * Holds only the masked default avatar, under the key "empty", so it is decoded and masked
     * once while the class stays loaded.
     */
    private static Map<String, Bitmap> mAvatarCache = new HashMap<>();
    /**
     * Formats divider times as abbreviated month, two-digit day, year and a 12-hour clock with an
     * AM/PM marker, in the device's default locale.
     */
    private static DateFormat mFormat = new SimpleDateFormat("MMM dd, yyyy, hh:mm a");

    public ChatItem(Context context, ChatMessageList.Message message, String facebookId, String userId, String profilePictureId) {
        super(context);

        this.mProfilePictureId = profilePictureId;

        this.mMessage = message;
        this.mFriendFacebookId = facebookId;

        if (mAvatarMask == null) {
            mAvatarMask = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.chat_avatar_mask);
        }

        // message.userId must be non-null here; a null userId argument makes every message count
        // as a friend's.
        if (mMessage.userId.equals(userId)) {
            mType = TYPE_MESSAGE_MINE;
            buildMessageMine();
        } else {
            mType = TYPE_MESSAGE_FRIEND;
            buildMessageFriend();
        }

        // The row's sort time comes from the message's own creation date string, not from any
        // constructor argument.
        mTime = Utils.parseStopDateTimemillis(mMessage.dateCreated);
    }

    /**
     * Divider rows carry no message, so getMessage returns null for them.
     */
    public ChatItem(Context context, long time) {
        super(context);

        mType = TYPE_TIME;
        mTime = time;

        buildTime();
    }

    public ChatMessageList.Message getMessage() {
        return mMessage;
    }

    public long getTime() {
        return mTime;
    }

    public int getType() {
        return mType;
    }

    public void setSendErrorMode() {
    }


    private void buildMessageFriend() {
        inflate(getContext(), R.layout.chat_item_friend, this);
        TextView text = (TextView) findViewById(R.id.chat_item_message);
        text.setText(mMessage.text);

        ImageView avatar = (ImageView) findViewById(R.id.chat_item_avatar);

        // Avatar source order: the friend's Facebook picture first, then the stored profile
        // picture, then the masked built-in default.
        if (mFriendFacebookId != null && !mFriendFacebookId.isEmpty()) {
            String url = StopApplication.getInstance().getFbFriendPicureUrl(mFriendFacebookId);
            ImageUtil.loadRoundAvatar(avatar, url);
        } else {
            if (mProfilePictureId != null && !mProfilePictureId.isEmpty()) {
                String url = StopApplication.getInstance().getProfilePictureUrl(mProfilePictureId);
                ImageUtil.loadRoundAvatar(avatar, url);
            } else {
                if (mAvatarCache.containsKey("empty")) {
                    avatar.setImageBitmap(mAvatarCache.get("empty"));
                } else {
                    Bitmap avatarBmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.avatar_default);
                    Bitmap masked = ImageUtils.maskBitmap(avatarBmp, mAvatarMask, true);
                    mAvatarCache.put("empty", masked);
                    avatar.setImageBitmap(mAvatarCache.get("empty"));
                }
            }
        }

        CCFontHelper.overrideFonts(getContext(), this);
    }

    private void buildMessageMine() {
        inflate(getContext(), R.layout.chat_item_mine, this);
        TextView text = (TextView) findViewById(R.id.chat_item_message);
        text.setText(mMessage.text);

        CCFontHelper.overrideFonts(getContext(), this);
    }

    private void buildTime() {
        inflate(getContext(), R.layout.chat_item_time, this);
        TextView time = (TextView) findViewById(R.id.chat_time);
        time.setText(mFormat.format(new Date(mTime)));

        CCFontHelper.overrideFonts(getContext(), this);
    }
}
