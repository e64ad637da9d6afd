// Stand-in for Play Games' Event.
package com.google.android.gms.games.event;

public interface Event {
    String getEventId();

    String getName();

    long getValue();
}
