/*
 * Base of every chat row, holding its time in epoch milliseconds.
 */
package com.lanrolix.stop.activity.chat

abstract class ChatItemData(val time: Long)
