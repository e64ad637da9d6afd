/*
 * Truncates a Calendar to midnight in place and returns that same instance for chaining.
 */
package com.lanrolix.stop.extensions

import java.util.Calendar

fun Calendar.withoutTime() =
    apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
