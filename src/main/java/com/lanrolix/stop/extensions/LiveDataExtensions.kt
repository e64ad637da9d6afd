/*
 * Assigns an initial value to a MutableLiveData and returns it, so creation and seeding fit in one
 * expression.
 */
package com.lanrolix.stop.extensions

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.default(initialValue: T) = apply { value = initialValue }
