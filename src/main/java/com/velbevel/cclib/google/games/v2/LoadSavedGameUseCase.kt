/*
 * Recovers a player's saved game by comparing the access token stored in Google Games with the
 * current one. A missing stored token is replaced by the current token, and a matching one is
 * returned at once. A different one is sent to PlayerPreRecovery, whose result arrives as an event
 * on the bus. A recovered record goes to the conflict solver, which picks continue or cancel. With
 * no record, or on a server error code, the current token is written back. Success on the recovery
 * path reports the stored token, not the current one.
 */
package com.velbevel.cclib.google.games.v2

import com.velbevel.cclib.framework.EventBus
import com.velbevel.cclib.framework.model.Model
import com.velbevel.cclib.util.CCLog
import com.lanrolix.stop.core.Session
import com.lanrolix.stop.core.serverapi.BaseRequest
import com.lanrolix.stop.core.serverapi.PlayerPreRecovery
import com.lanrolix.stop.core.serverapi.PlayerRecovery
import com.squareup.otto.Subscribe

class LoadSavedGameUseCase(
    private val googleGames: GoogleGames,
    private val currentAccessToken: String,
    private val session: Session,
    private val bus: EventBus,
    private val playerRecover: PlayerPreRecovery,
    private val facebookHandler: FacebookHandler,
    private val callback: GoogleGames.GoogleGamesCallback<String>,
    private val conflictSolver: LoadSavedGameConflictSolver
) {
  /**
   * Set only when the stored token differs from the current one; onRecoverySucess reports nothing
   * while it is null.
   */
  var newToken: String? = null

  fun loadSavedGame() {
    googleGames.getAccessToken(object : GoogleGames.GoogleGamesCallback<String> {
      override fun onSuccess(gotToken: String?) {
        when {
          gotToken.isNullOrEmpty() -> {
            googleGames.setAccessToken(
                currentAccessToken, object : GoogleGames.GoogleGamesCallback<Boolean> {
              override fun onSuccess(result: Boolean) {
                callback.onFailed(NoSaveGameException())
              }

              override fun onFailed(e: Exception) {
                CCLog.logInfo("[LoadSavedGameUseCase] could not save current access token: ${e.message}")
                callback.onFailed(UpdateSavedGameException())
              }
            })
          }
          gotToken != currentAccessToken -> {
            // The outer instance, not the anonymous callback, is registered, and this happens
            // before load starts so the result event has a subscriber.
            bus.register(this@LoadSavedGameUseCase)
            newToken = gotToken
            playerRecover.load(gotToken)
          }
          else -> {
            callback.onSuccess(gotToken)
          }
        }
      }

      override fun onFailed(e: Exception) {
        CCLog.logDebug("[GoogleGamesLoadDeviceIdUseCase] device id not loaded with exception ${e.message}")
        callback.onFailed(e)
      }
    })
  }

  @Subscribe
  fun onPlayerPreRecoveryEvent(event: PlayerPreRecovery.Event) {
    when (event.status) {
      Model.Status.ERROR -> {
        CCLog.logDebug("[ERROR] Error on recovery")
        // Only a server error code saves the current token; other errors report a failure to the
        // callback.
        if ((event.model as BaseRequest).mErrorCode != null) {
          saveAccessToken()
        } else {
          callback.onFailed(Exception("Player recovery failed"))
        }

        bus.unregister(this)
      }
      Model.Status.LOADED -> {
        val response: PlayerRecovery.ResponseJson = (event.model as PlayerPreRecovery).recoveredResponse

        // With no record under the stored token, the current token is kept: with stored B and
        // current A, A is written back and then B is reported.
        if (response.records[0] == null) {
          saveAccessToken()
        } else {
          conflictSolver.onConflict(object : ConflictDecision {
            override fun continueRecovery() {
              newToken?.let {
                // Facebook is logged out only when the session user differs from the recovered
                // record's user.
                if (facebookHandler.isLoggedIn() && session.userId != response.records[0].userId) {
                  facebookHandler.logout()
                }
                session.processRecoveredUser(response)
                onRecoverySucess()
              }
            }

            override fun cancelRecovery() {
              callback.onFailed(LoadSavedGameCanceledException())
            }
          })

          // The decision's callbacks do not use the bus, so it can be left before the solver
          // answers.
          bus.unregister(this)
        }
      }
      else -> {
        // Do nothing
      }
    }
  }

  private fun saveAccessToken() {
    googleGames.setAccessToken(
        currentAccessToken, object : GoogleGames.GoogleGamesCallback<Boolean> {
      override fun onSuccess(result: Boolean) {
        onRecoverySucess()
      }

      override fun onFailed(e: Exception) {
        CCLog.logInfo("[LoadSavedGameUseCase] could not save current access token: ${e.message}")
        callback.onFailed(UpdateSavedGameException())
      }
    })
  }

  private fun onRecoverySucess() {
    newToken?.let({
      callback.onSuccess(it)
    })
  }
}
