// Stand-in for Play Games v2's PlayGames: hands out the stand-in clients.
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {
    /**
     * The activity is ignored and each call builds a new client, whereas the real PlayGames ties
     * each client to the activity passed in.
     */
    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient();
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }

    public static AchievementsClient getAchievementsClient(Activity activity) {
        return new AchievementsClient();
    }

    public static SnapshotsClient getSnapshotsClient(Activity activity) {
        return new SnapshotsClient();
    }
}
