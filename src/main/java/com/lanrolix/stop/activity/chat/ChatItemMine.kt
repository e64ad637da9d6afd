/*
 * Message row whose user id matched the adapter's userId.
 */
package com.lanrolix.stop.activity.chat

import com.lanrolix.stop.core.chat.serverapi.ChatMessageList

class ChatItemMine(message: ChatMessageList.Message, time: Long): ChatItemMessage(message, time)
