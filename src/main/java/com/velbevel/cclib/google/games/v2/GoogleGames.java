/*
 * Stores one string in a Play Games saved game named "access_token" and reads it back. Both
 * operations open the snapshot, creating it if absent, and answer through a two-method callback; a
 * failed open or a conflict goes to onFailed. Reads copy the bytes and discard the snapshot, while
 * writes replace its contents and report success only once the commit task succeeds.
 */
package com.velbevel.cclib.google.games.v2;

import android.app.Activity;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the player's server access token in a Play Games saved game, so a new install signed in to
 * the same Play Games account can recover the player.
 */
public class GoogleGames {

    private static final String SAVED_GAME_NAME = "access_token";

    private final SnapshotsClient mSnapshotsClient;

    public GoogleGames(Activity activity) {
        mSnapshotsClient = PlayGames.getSnapshotsClient(activity);
    }

    /**
     * Answers null when no token has been saved yet.
     */
    public void getAccessToken(final GoogleGamesCallback<String> callback) {
        // The true flag creates the snapshot when missing, so a first read succeeds with empty
        // contents and answers null.
        mSnapshotsClient.open(SAVED_GAME_NAME, true).addOnCompleteListener(task -> {
            // Conflicts are not resolved here; they are treated as failures.
            if (!task.isSuccessful() || task.getResult().isConflict()) {
                callback.onFailed(exceptionOf(task));
                return;
            }
            Snapshot snapshot = task.getResult().getData();
            try {
                byte[] data = snapshot.getSnapshotContents().readFully();
                // discardAndClose releases the snapshot without writing, done on both paths so it
                // is closed either way.
                mSnapshotsClient.discardAndClose(snapshot);
                callback.onSuccess(data == null || data.length == 0 ? null : new String(data, StandardCharsets.UTF_8));
            } catch (IOException e) {
                mSnapshotsClient.discardAndClose(snapshot);
                callback.onFailed(e);
            }
        });
    }

    public void setAccessToken(final String accessToken, final GoogleGamesCallback<Boolean> callback) {
        mSnapshotsClient.open(SAVED_GAME_NAME, true).addOnCompleteListener(task -> {
            if (!task.isSuccessful() || task.getResult().isConflict()) {
                callback.onFailed(exceptionOf(task));
                return;
            }
            Snapshot snapshot = task.getResult().getData();
            // Replaces the contents with the token's UTF-8 bytes; EMPTY_CHANGE leaves the snapshot
            // metadata as it was.
            snapshot.getSnapshotContents().writeBytes(accessToken.getBytes(StandardCharsets.UTF_8));
            mSnapshotsClient.commitAndClose(snapshot, SnapshotMetadataChange.EMPTY_CHANGE).addOnCompleteListener(commit -> {
                if (commit.isSuccessful()) {
                    callback.onSuccess(true);
                } else {
                    callback.onFailed(exceptionOf(commit));
                }
            });
        });
    }

    private static Exception exceptionOf(Task<?> task) {
        // A failed task without an exception, or a conflict, gets a generic exception so onFailed
        // always receives one.
        return task.getException() != null ? task.getException() : new Exception("Saved game not available");
    }

    public interface GoogleGamesCallback<T> {
        void onSuccess(T result);
        void onFailed(Exception e);
    }
}
