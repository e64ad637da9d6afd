// Stand-in for Play Games' EventBuffer.
package com.google.android.gms.games.event;

public abstract class EventBuffer implements Iterable<Event> {
    public abstract void release();
}
