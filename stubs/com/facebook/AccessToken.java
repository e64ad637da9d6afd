// Stand-in for the Facebook SDK's AccessToken: the local player's token, cached in shared preferences like the real one.
package com.facebook;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AccessToken {
    private static AccessToken sCurrent;

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Collection<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = new HashSet<>(permissions);
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrent;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        sCurrent = accessToken;
        SharedPreferences prefs = FacebookSdk.cache();
        if (prefs == null) {
            return;
        }
        if (accessToken == null) {
            prefs.edit().clear().apply();
        } else {
            prefs.edit().putString("token", accessToken.token).putString("user_id", accessToken.userId)
                    .putStringSet("permissions", accessToken.permissions).apply();
        }
    }

    static void load(SharedPreferences prefs) {
        String token = prefs.getString("token", null);
        sCurrent = token == null ? null
                : new AccessToken(token, prefs.getString("user_id", null), prefs.getStringSet("permissions", Collections.<String>emptySet()));
    }

    /**
     * Always false in this stub, where the real AccessToken compares its expiry date with the
     * current time.
     */
    public boolean isExpired() {
        return false;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
