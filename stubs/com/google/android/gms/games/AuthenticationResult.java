// Stand-in for Play Games v2's AuthenticationResult: always authenticated.
package com.google.android.gms.games;

public class AuthenticationResult {
    AuthenticationResult() {
    }

    public boolean isAuthenticated() {
        return true;
    }
}
