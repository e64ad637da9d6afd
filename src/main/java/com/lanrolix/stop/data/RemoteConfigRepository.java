/*
 * Reads two boolean switches from Firebase Remote Config by key. Each call reads the values active
 * at that moment, so results can change after new values are activated.
 */
package com.lanrolix.stop.data;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The home banner switches from remote config; unset means off.
 */
public class RemoteConfigRepository {
    private final FirebaseRemoteConfig firebaseRemoteConfig;

    public RemoteConfigRepository(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    public boolean isLanrolixBannerEnabled() {
        return firebaseRemoteConfig.getBoolean("lanrolix_banner_enabled");
    }

    public boolean isOtherGamesBannerEnabled() {
        return firebaseRemoteConfig.getBoolean("other_games_banner_enabled");
    }
}
