/*
 * Tracks Play Games sign-in for one activity. The constructor re-checks an earlier sign-in when
 * Session's flag says there was one, and signIn starts an explicit sign-in; both end in
 * onAuthenticated. On success it sets the stored flag, fetches the player id into Session, loads
 * the saved game only after an explicit sign-in, and then reports success to the handler.
 * mSignedIn is per instance, while the Session flag and Google id persist across screens.
 */
package com.lanrolix.stop.core.googleapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.tasks.Task;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.serverapi.PlayerPreRecovery;
import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.google.games.v2.FacebookHandler;
import com.velbevel.cclib.google.games.v2.GoogleGames;
import com.velbevel.cclib.google.games.v2.LoadSavedGameUseCase;
import com.velbevel.cclib.util.CCLog;
import com.velbevel.cclib.util.CCSimpleHandler;

import javax.inject.Inject;

/**
 * Play Games sign-in for one screen. A player already signed in is checked again at once; the
 * handler, when given, hears the result of that check and of signIn.
 */
public class GoogleSessionHelper {

    /**
     * Posted when the saved game held another player's token and that player was restored.
     */
    public static class OnSavedGameLoadedEvent {
    }

    @Inject
    IPersistenceMethod mPersistenceMethod;

    /**
     * Handed to LoadSavedGameUseCase for the saved-game check.
     */
    @Inject
    PlayerPreRecovery playerPreRecovery;

    private final Activity mActivity;
    private final CCSimpleHandler mHandler;
    /**
     * Stays false until an authentication task succeeds, and is independent of Session's stored
     * flag.
     */
    private boolean mSignedIn;

    public GoogleSessionHelper(Activity activity, CCSimpleHandler handler) {
        mActivity = activity;
        mHandler = handler;
        Injector.mComponent.inject(this);

        // Without the stored flag nothing is checked, and isSignedIn stays false until signIn
        // succeeds.
        if (Session.getInstance().isGoogleSignedIn()) {
            PlayGames.getGamesSignInClient(activity).isAuthenticated()
                    .addOnCompleteListener(task -> onAuthenticated(task, false));
        }
    }

    public void signIn() {
        PlayGames.getGamesSignInClient(mActivity).signIn()
                .addOnCompleteListener(task -> onAuthenticated(task, true));
    }

    public void signOut() {
        // Clears only local and stored state; no Play Games call is made here.
        mSignedIn = false;
        Session.getInstance().setGoogleSignedIn(false);
        Session.getInstance().setGoogleId(null);
    }

    public boolean isSignedIn() {
        return mSignedIn;
    }

    public AchievementsClient getAchievementsClient() {
        return PlayGames.getAchievementsClient(mActivity);
    }

    /**
     * Play Games reports sign-in through its tasks, so no activity result is needed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * A failed check of an earlier sign-in keeps the stored flag; a failed signIn clears it.
     */
    private void onAuthenticated(Task<AuthenticationResult> task, boolean explicit) {
        // Short-circuit evaluation means getResult is only called on a successful task, since
        // getResult on a failed task throws.
        mSignedIn = task.isSuccessful() && task.getResult().isAuthenticated();
        if (!mSignedIn) {
            if (explicit) {
                Session.getInstance().setGoogleSignedIn(false);
            }
            if (mHandler != null) {
                // getException is null when the task succeeded but reported no authentication, so
                // the handler can receive a null error.
                mHandler.setError(task.getException());
            }
            return;
        }

        Session.getInstance().setGoogleSignedIn(true);
        // The player lookup runs before success is reported, so Session already holds the Google
        // id when the handler hears about it, provided the lookup succeeded.
        PlayGames.getPlayersClient(mActivity).getCurrentPlayer().addOnCompleteListener(playerTask -> {
            if (playerTask.isSuccessful()) {
                // A failed lookup keeps whatever Google id Session already had, and success is
                // still reported.
                Session.getInstance().setGoogleId(playerTask.getResult().getPlayerId());
            }
            if (explicit) {
                // Only an explicit sign-in loads the saved game, so the silent check in the
                // constructor never raises the account-conflict dialog.
                loadSavedGame();
            }
            if (mHandler != null) {
                mHandler.setSuccess();
            }
        });
    }

    /**
     * Compares the token kept in the Play Games saved game with this player's; when they differ and
     * the server knows the saved player, the player is asked: OK restores that player, Cancel (or
     * back) keeps this one.
     */
    private void loadSavedGame() {
        String accessToken = Session.getInstance().getActiveUser().getAccessToken();
        // Without a game-server token there is no player to compare against, so the saved game is
        // not read.
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }

        new LoadSavedGameUseCase(
                new GoogleGames(mActivity),
                accessToken,
                Session.getInstance(),
                EventBus.getInstance(),
                playerPreRecovery,
                new FacebookHandler() {
                    @Override
                    public boolean isLoggedIn() {
                        // These two methods let the use case query and end the Facebook session
                        // through the static FacebookManager calls.
                        return FacebookManager.isLogged();
                    }

                    @Override
                    public void logout() {
                        FacebookManager.logoutStatic();
                    }
                },
                new GoogleGames.GoogleGamesCallback<String>() {
                    @Override
                    public void onSuccess(String token) {
                        // The restored token is not used here; listeners only get the event.
                        EventBus.getInstance().post(new OnSavedGameLoadedEvent());
                    }

                    @Override
                    public void onFailed(Exception e) {
                        // A failed or declined restore is only logged; the current player stays.
                        CCLog.logDebug("[GOOGLE] saved game not restored: " + e);
                    }
                },
                decision -> DialogHelper.createOkCancelDialog(mActivity,
                        mActivity.getString(R.string.account_conflict_title),
                        mActivity.getString(R.string.account_conflict_google_message),
                        mActivity.getString(R.string.ok_button),
                        mActivity.getString(R.string.account_conflict_cancel_button),
                        new Handler(Looper.getMainLooper(), msg -> {
                            // Both handlers run on the main looper, so the decision is carried out
                            // on the main thread whichever thread the dialog posts from.
                            decision.continueRecovery();
                            return true;
                        }),
                        new Handler(Looper.getMainLooper(), msg -> {
                            decision.cancelRecovery();
                            return true;
                        }))
        ).loadSavedGame();
    }
}
