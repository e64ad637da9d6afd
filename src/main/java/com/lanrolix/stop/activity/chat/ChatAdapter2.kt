/*
 * Drives a RecyclerView chat list. Each server message is wrapped as a mine or friend item by
 * comparing its user id with userId. A time header row goes before the first message, and addItem
 * also adds one whenever more than five minutes pass since the last row. The single items list is
 * the state every method shares, and each change to it is followed by a notify call so the view
 * matches. getItemViewType maps each item class to a view type, onCreateViewHolder inflates the
 * matching layout, and each holder's bind casts the item back to that class.
 */
package com.lanrolix.stop.activity.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velbevel.cclib.util.CCFontHelper
import com.lanrolix.stop.R
import com.lanrolix.stop.StopApplication
import com.lanrolix.stop.core.ImageUtils
import com.lanrolix.stop.core.Utils
import com.lanrolix.stop.core.chat.serverapi.ChatMessageList
import com.lanrolix.stop.util.ImageUtil

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class ChatAdapter2(
    val userId: String,
    val context: Context
): RecyclerView.Adapter<ChatAdapter2.ChatViewHolder>() {


    /**
     * The gap is in milliseconds: 5 * 60 * 1000 = 300000. addItem starts a new header only when
     * the gap is strictly larger than this.
     */
    private val timeInterval: Long = 5 * 60 * 1000 // 5 minutes
    /**
     * Read by the friend holder at bind time, so setting it does not redraw rows that are already
     * bound.
     */
    var profilePictureId: String? = null
    var friendFacebookId: String? = null
    /**
     * Decoded once per adapter and used only to mask the default avatar.
     */
    val mAvatarMask: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.chat_avatar_mask)
    /**
     * Only the "empty" key is stored here, the masked default avatar, so decoding and masking
     * happen at most once per adapter.
     */
    private val mAvatarCache: MutableMap<String, Bitmap> = HashMap()
    /**
     * Time headers and messages mixed together in display order; the positions given to the notify
     * calls index into this list.
     */
    private val items: MutableList<ChatItemData> = ArrayList()

    /**
     * Appends one message and returns its item so the caller can later pass it to updateItem or
     * onError. Example: the last row is at 10:00:00 and the new message is at 10:06:00, so the gap
     * is 360000 > 300000, a header is added, and a range of two rows is reported.
     */
    fun addItem(message: ChatMessageList.Message): ChatItemMessage {
        val newItem =
            if (message.userId == userId) ChatItemMine(message, Utils.parseStopDateTimemillis(message.dateCreated))
            else ChatItemFriend(message, Utils.parseStopDateTimemillis(message.dateCreated))
        val count = items.size
        val lastItem = items.lastOrNull()
        if (lastItem == null) {
            items.add(ChatItemTime(newItem.time))
        } else {
            if (newItem.time - lastItem.time > timeInterval) {
                items.add(ChatItemTime(newItem.time))
            }
        }
        items.add(newItem)
        // count is the size before appending, so the range covers either one or two rows.
        notifyItemRangeInserted(count, items.size - count)
        return newItem
    }

    /**
     * Swaps in sentItem at the same position without rechecking headers. itemMessage must still be
     * in the list: indexOf uses reference equality here and returns -1 when the item is absent,
     * and removeAt(-1) throws.
     */
    fun updateItem(itemMessage: ChatItemMessage, sentItem: ChatItemMessage) {
        val index = items.indexOf(itemMessage)
        items.removeAt(index)
        items.add(index, sentItem)
        notifyItemChanged(index)
    }

    /**
     * Flags the same object in place, so redrawing that row reads the new flag.
     */
    fun onError(itemMessage: ChatItemMessage) {
        val index = items.indexOf(itemMessage)
        itemMessage.isError = true
        notifyItemChanged(index)
    }

    /**
     * Appends a fetched batch in array order and skips any message whose id already appears on a
     * message row. A null array adds nothing. A header is added only when the list was empty,
     * never by interval.
     */
    fun updateItems(newList: Array<ChatMessageList.Message>?) {
        val count = items.size
        val newItems = newList?.map {
            if (it.userId == userId) ChatItemMine(it, Utils.parseStopDateTimemillis(it.dateCreated))
            else ChatItemFriend(it, Utils.parseStopDateTimemillis(it.dateCreated))
        } ?: listOf()
        newItems.forEach { newItem ->
            var found = false
            // A full scan for each incoming message, so the merge costs existing rows × batch size
            // comparisons.
            items.forEach { item ->
                if (item is ChatItemMessage && item.message.id == newItem.message.id) {
                    found = true
                }
            }
            if (found.not()) {
                if (items.size == 0) {
                    items.add(ChatItemTime(newItem.time))
                }
                items.add(newItem)
            }
        }
        // A single notification covers the whole batch; its width is zero when nothing was new.
        notifyItemRangeInserted(count, items.size - count)
    }

    /**
     * Any row that is not a message, meaning ChatItemTime, maps to TYPE_TIME.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is ChatItemFriend -> TYPE_MESSAGE_FRIEND
            is ChatItemMine -> TYPE_MESSAGE_MINE
            else -> TYPE_TIME
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: ChatViewHolder
        when (viewType) {
            TYPE_MESSAGE_FRIEND -> {
                val view = inflater.inflate(R.layout.chat_item_friend, parent, false)
                viewHolder = ChatViewFriendViewHolder(view)
            }
            TYPE_MESSAGE_MINE -> {
                val view = inflater.inflate(R.layout.chat_item_mine, parent, false)
                viewHolder = ChatViewMineViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.chat_item_time, parent, false)
                viewHolder = ChatViewTimeViewHolder(view)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val itemData = items[position]
        holder.bind(itemData)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    abstract class ChatViewHolder(view: View): RecyclerView.ViewHolder(view) {

        /**
         * Fonts are overridden once when the view is created, not on each bind.
         */
        init {
            CCFontHelper.overrideFonts(view.context, view)
        }

        abstract fun bind(chatItemData: ChatItemData)

    }

    /**
     * Inner so that bind can reach the adapter's avatar ids, mask and cache.
     */
    inner class ChatViewFriendViewHolder(val view: View): ChatViewHolder(view) {

        private val tvMessage = view.findViewById<TextView>(R.id.chat_item_message)

        override fun bind(chatItemData: ChatItemData) {
            chatItemData as ChatItemFriend
            // Rows with no server id yet, or flagged by onError, are drawn at 30% opacity.
            if (chatItemData.message.id == null || chatItemData.isError) {
                view.alpha = 0.3f
            } else {
                view.alpha = 1.0f
            }
            tvMessage.text = chatItemData.message.text ?: ""
            val avatar = view.findViewById<ImageView>(R.id.chat_item_avatar)
            // Copied to locals so the null-or-empty checks smart-cast the mutable properties.
            val tFriendFacebookId = friendFacebookId
            val tProfilePictureId = profilePictureId
            // The Facebook picture wins over the profile picture; if both are empty, the cached
            // default is used.
            if (!tFriendFacebookId.isNullOrEmpty()) {
                val picUrl = StopApplication.getInstance().getFbFriendPicureUrl(tFriendFacebookId)
                ImageUtil.loadRoundAvatar(avatar, picUrl)
            } else if (!tProfilePictureId.isNullOrEmpty()) {
                ImageUtil.loadRoundAvatar(avatar, StopApplication.getInstance().getProfilePictureUrl(tProfilePictureId))
            } else {
                if (mAvatarCache.containsKey("empty")) {
                    avatar.setImageBitmap(mAvatarCache["empty"])
                } else {
                    var bitmap = BitmapFactory.decodeResource(view.context.resources, R.drawable.avatar_default)
                    bitmap = ImageUtils.maskBitmap(bitmap, mAvatarMask, true)
                    mAvatarCache["empty"] = bitmap
                    avatar.setImageBitmap(mAvatarCache["empty"])
                }
            }
        }

    }

    class ChatViewMineViewHolder(val view: View): ChatViewHolder(view) {

        private val tvMessage = view.findViewById<TextView>(R.id.chat_item_message)

        override fun bind(chatItemData: ChatItemData) {
            chatItemData as ChatItemMine
            // Only a missing id dims this row; isError is not read here.
            if (chatItemData.message.id == null) {
                view.alpha = 0.3f
            } else {
                view.alpha = 1.0f
            }
            tvMessage.text = chatItemData.message.text ?: ""
        }

    }

    inner class ChatViewTimeViewHolder(view: View): ChatViewHolder(view) {

        private val tvTime = view.findViewById<TextView>(R.id.chat_time)
        /**
         * The pattern follows the default locale and time zone; each holder keeps its own
         * formatter.
         */
        private val mFormat: DateFormat = SimpleDateFormat("MMM dd, yyyy, hh:mm a")

        override fun bind(chatItemData: ChatItemData) {
            chatItemData as ChatItemTime
            tvTime.text = mFormat.format(Date(chatItemData.time))
        }

    }

    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val TYPE_MESSAGE_FRIEND = 0
        const val TYPE_MESSAGE_MINE = 1
        const val TYPE_TIME = 2
    }

}
