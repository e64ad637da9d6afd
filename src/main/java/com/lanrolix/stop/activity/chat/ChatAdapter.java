/*
 * Turns server chat messages into a flat list of ChatItem rows for a list view, with time headers
 * between them. The constructor passes the initial messages through addItems. That method drops
 * any message whose timestamp is already in the list and remembers the last message added, so it
 * can measure the gap to the next one. ChatItem must itself be a View, because getView returns the
 * stored item directly and ignores convertView.
 */
package com.lanrolix.stop.activity.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrolix.stop.core.Utils;
import com.lanrolix.stop.core.chat.serverapi.ChatMessageList;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter {
    private final Context mContext;
    private final String mFriendFacebookId;
    private final String mUserID;
    private final String mProfilePictureId;
    private List<ChatItem> mItems;
    private ChatItem mLastItem;
    /**
     * Gap in milliseconds beyond which addItems inserts a new time header; 300000 is five minutes.
     */
    private long timeInterval = 300000;

    public ChatAdapter(Context context, ChatMessageList.Message[] messages, String friendFacebookId, String userID, String serviceProfilePictureId) {
        mContext = context;
        mFriendFacebookId = friendFacebookId;
        mItems = new ArrayList<>();
        mUserID = userID;
        mProfilePictureId = serviceProfilePictureId;

        // addItems does not notify observers itself, so the constructor does it once after filling
        // the list.
        addItems(messages);
        notifyDataSetChanged();
    }

        public void addItems(ChatMessageList.Message... messages) {
            if (messages.length == 0)
                return;

            for (int i = 0; i < messages.length; i++) {
                ChatMessageList.Message message = messages[i];
                boolean isDuplicate = false;

                // Duplicates are judged only by parsed creation time. A different message created
                // in the same millisecond as one already listed is treated as the same message and
                // dropped.
                long dateTime = Utils.parseStopDateTimemillis(message.dateCreated);

                for (int j = 0; j < mItems.size(); j++) {
                    if (mItems.get(j).getMessage() != null) {
                        if (Utils.parseStopDateTimemillis(mItems.get(j).getMessage().dateCreated) == dateTime)
                            isDuplicate = true;
                    }
                }
                if (!isDuplicate) {
                    // A time header precedes the first message and any message after a long gap
                    if (mItems.size() == 0) {
                        mItems.add(new ChatItem(mContext, dateTime));
                    } else {
                        if(mLastItem != null) {
                            // Example: a previous message at 1,000,000 ms and this one at
                            // 1,400,000 ms gives a gap of 400,000, above 300,000, so a header is
                            // added. At 1,200,000 ms the gap is 200,000 and no header appears.
                            if (dateTime - Utils.parseStopDateTimemillis(mLastItem.getMessage().dateCreated) > timeInterval)
                                mItems.add(new ChatItem(mContext, dateTime));
                        }
                    }
                    mLastItem = new ChatItem(mContext, message, mFriendFacebookId, mUserID, mProfilePictureId);
                    mItems.add(mLastItem);
                }
            }
        }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's time value, not its position in the list.
        return mItems.get(position).getTime();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mItems.get(position);
    }
}
