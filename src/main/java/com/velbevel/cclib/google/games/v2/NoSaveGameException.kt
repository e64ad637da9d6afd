/*
 * Failure reported when Google Games holds no access token, after the current token has been
 * stored there.
 */
package com.velbevel.cclib.google.games.v2

class NoSaveGameException : Exception()
