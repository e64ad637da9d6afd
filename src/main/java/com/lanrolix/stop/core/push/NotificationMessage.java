package com.lanrolix.stop.core.push;

/**
 * A message waiting in StopApplication to be shown to the player.
 */
public class NotificationMessage {
    public static final int TYPE_SERVER = 1;
    public static final int TYPE_MATCH = 2;
    public static final int TYPE_CHAT = 3;

    public int type;
    public String msg;
    /**
     * The chat group a TYPE_CHAT message belongs to.
     */
    public String groupId;
}
