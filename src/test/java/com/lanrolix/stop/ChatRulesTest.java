package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lanrolix.stop.core.chat.ChatManager;

import org.junit.Test;

import java.time.Duration;

import stubserver.StopServer;

/** A chat request refused for its token (ErrorCode 1) logs in again and is sent once more. */
public class ChatRulesTest extends AppTest {

    @Test
    public void anExpiredChatTokenLogsInAgainAndRepeatsTheRequest() {
        home();
        StopServer.Player me = server.playerByDevice("device-1");
        String old = me.chatAccess;
        me.chatAccess = "expired";
        int chatLogins = count("chat/user/login");
        int lists = count("chat/group/list");
        ChatManager.getInstance().refreshGroups();
        screens.run(Duration.ofSeconds(3));
        assertTrue(count("chat/user/login") > chatLogins);
        assertTrue(count("chat/group/list") >= lists + 2);
        assertEquals(me.chatAccess, server.last("chat/group/list").params.get("AccessToken"));
        assertNotEquals(old, me.chatAccess);
    }
}
