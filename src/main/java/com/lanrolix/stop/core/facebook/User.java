package com.lanrolix.stop.core.facebook;

/**
 * The Facebook user of this device: id and token from the SDK, name from the profile.
 */
public class User {
    public String id;
    public String token;
    public String name;
    public String email;
}
