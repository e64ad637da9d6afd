/*
 * Failure reported to the load callback when a recovery conflict is cancelled.
 */
package com.velbevel.cclib.google.games.v2

class LoadSavedGameCanceledException : Exception()
