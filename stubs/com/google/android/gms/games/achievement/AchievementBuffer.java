// Stand-in for Play Games' AchievementBuffer.
package com.google.android.gms.games.achievement;

public abstract class AchievementBuffer {
    public abstract int getCount();

    public abstract Achievement get(int position);
}
