/*
 * Lets the recovery flow check for a Facebook login and end it.
 */
package com.velbevel.cclib.google.games.v2

interface FacebookHandler {

  fun isLoggedIn(): Boolean

  fun logout()
}
