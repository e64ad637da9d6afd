// Stand-in for Play Games' Achievement.
package com.google.android.gms.games.achievement;

public interface Achievement {
    int TYPE_INCREMENTAL = 1;

    int getType();

    int getTotalSteps();

    int getCurrentSteps();

    int getState();
}
