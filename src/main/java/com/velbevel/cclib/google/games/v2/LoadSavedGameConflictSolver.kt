/*
 * Receives a ConflictDecision when a recovered server record exists and must call one of its two
 * methods.
 */
package com.velbevel.cclib.google.games.v2

interface LoadSavedGameConflictSolver {

  fun onConflict(decision: ConflictDecision)
}
