// Stand-in for the legacy Play Games Events API.
package com.google.android.gms.games.event;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface Events {
    void increment(GoogleApiClient apiClient, String eventId, int incrementAmount);

    PendingResult<LoadEventsResult> load(GoogleApiClient apiClient, boolean forceReload);

    interface LoadEventsResult extends Result {
        EventBuffer getEvents();
    }
}
