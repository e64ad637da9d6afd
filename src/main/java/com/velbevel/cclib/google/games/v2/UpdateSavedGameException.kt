/*
 * Failure reported when writing the current access token to Google Games fails.
 */
package com.velbevel.cclib.google.games.v2

class UpdateSavedGameException : Exception()
