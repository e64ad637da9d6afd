/*
 * Parameterless exception type with no members of its own.
 */
package com.velbevel.cclib.google.games.v2

class NoValidSaveGameException : Exception()
