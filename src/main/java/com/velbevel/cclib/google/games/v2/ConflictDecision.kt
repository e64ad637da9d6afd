/*
 * Choice handed to a conflict solver: go on with account recovery or cancel it.
 */
package com.velbevel.cclib.google.games.v2

interface ConflictDecision {

  fun continueRecovery()

  fun cancelRecovery()
}
