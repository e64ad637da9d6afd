/*
 * Runs a callback once after the view's next global layout pass, removing its listener before
 * calling it so it never fires again.
 */
package com.lanrolix.stop.extensions

import android.view.View
import android.view.ViewTreeObserver

fun View.waitForLayout(f: () -> Unit) {
    val vto = viewTreeObserver
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            f()
        }
    })
}
