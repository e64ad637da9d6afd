package com.lanrolix.stop.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Starts the installed game. Returns false, starting nothing, when the package is not installed.
 */
fun Activity.openGamePackage(packageName: String?): Boolean {
    val intent = packageName?.let { packageManager.getLaunchIntentForPackage(it) } ?: return false
    startActivity(intent)
    return true
}

/**
 * Opens the game's store or web page. A null url does nothing.
 */
fun Activity.openGameUrl(url: String?) {
    url ?: return
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
