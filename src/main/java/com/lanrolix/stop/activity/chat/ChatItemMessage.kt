/*
 * Base of message rows; isError starts false and is set by onError.
 */
package com.lanrolix.stop.activity.chat

import com.lanrolix.stop.core.chat.serverapi.ChatMessageList

abstract class ChatItemMessage(val message: ChatMessageList.Message, time: Long, var isError: Boolean = false): ChatItemData(time)
