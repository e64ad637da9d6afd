/*
 * Header row whose time ChatViewTimeViewHolder formats as a date.
 */
package com.lanrolix.stop.activity.chat

class ChatItemTime(time: Long): ChatItemData(time)
