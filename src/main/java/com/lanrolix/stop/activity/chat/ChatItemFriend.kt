/*
 * Message row sent by the other user, drawn with an avatar.
 */
package com.lanrolix.stop.activity.chat

import com.lanrolix.stop.core.chat.serverapi.ChatMessageList

class ChatItemFriend(message: ChatMessageList.Message, time: Long): ChatItemMessage(message, time)
