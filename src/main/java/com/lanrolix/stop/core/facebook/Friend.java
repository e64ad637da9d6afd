package com.lanrolix.stop.core.facebook;

/**
 * A Facebook friend from the Graph friends list. installed is true for friends who play.
 */
public class Friend {
    public String id;
    public String name;
    public String imageUrl;
    public String coverUrl;
    public boolean installed;
}
