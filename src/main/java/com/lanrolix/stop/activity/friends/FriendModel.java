package com.lanrolix.stop.activity.friends;

/**
 * Model class for Friend object
 * basically a friend with actual game info
 */
public class FriendModel {
    public String name;
    public String countryCode;
    public String profilePictureId;
    public String profilePictureUrl;

    /**
     * stopId identifies the player for challenges and profiles; facebookId is used only for
     * invites.
     */
    public String stopId;
    public String facebookId;

    public boolean isStopFriend;
    public boolean isFbFriend;
    
}
