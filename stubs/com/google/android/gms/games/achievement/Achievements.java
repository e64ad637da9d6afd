// Stand-in for the legacy Play Games Achievements API.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface Achievements {
    PendingResult<LoadAchievementsResult> load(GoogleApiClient apiClient, boolean forceReload);

    interface LoadAchievementsResult extends Result {
        AchievementBuffer getAchievements();
    }
}
