// Stand-in for Play Games v2's GamesSignInClient: the one local player is always signed in.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesSignInClient {
    GamesSignInClient() {
    }

    public Task<AuthenticationResult> isAuthenticated() {
        return Tasks.forResult(new AuthenticationResult());
    }

    public Task<AuthenticationResult> signIn() {
        return Tasks.forResult(new AuthenticationResult());
    }
}
