// Stand-in for the legacy Play Games entry points (Games.API, Games.Achievements, Games.Events): nothing is sent or loaded.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public final class Games {
    public static final Api<?> API = new Api<>();

    public static final com.google.android.gms.games.achievement.Achievements Achievements =
            (apiClient, forceReload) -> new PendingResult<>();

    public static final com.google.android.gms.games.event.Events Events = new com.google.android.gms.games.event.Events() {
        @Override
        public void increment(GoogleApiClient apiClient, String eventId, int incrementAmount) {
        }

        @Override
        public PendingResult<LoadEventsResult> load(GoogleApiClient apiClient, boolean forceReload) {
            return new PendingResult<>();
        }
    };
}
