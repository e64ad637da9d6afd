// Stand-in for Play Games' Player: the one local player.
package com.google.android.gms.games;

public class Player {
    Player() {
    }

    public String getPlayerId() {
        return "local_player";
    }
}
