// Stand-in for the Facebook SDK's FacebookSdk: initialisation loads the cached access token.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class FacebookSdk {
    private static Context sContext;

    public static boolean isInitialized() {
        return sContext != null;
    }

    public static void sdkInitialize(Context context) {
        sContext = context.getApplicationContext();
        AccessToken.load(cache());
    }

    static SharedPreferences cache() {
        return sContext == null ? null : sContext.getSharedPreferences("com.facebook.AccessTokenManager", Context.MODE_PRIVATE);
    }
}
