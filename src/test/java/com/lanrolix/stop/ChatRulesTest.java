/*
 * Exercises the chat client's handling of a refused access token against the stub server. A fresh
 * chat login is followed by a repeated request, logins are capped when the token keeps being
 * refused, and a failed login ends in an error status. Each test changes the player's chat state
 * on the server, calls refreshGroups, and then counts requests or collects ChatGroupList events.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lanrolix.stop.core.chat.ChatManager;
import com.lanrolix.stop.core.chat.serverapi.ChatGroupList;
import com.squareup.otto.Subscribe;
import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.model.Model;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StopServer;

/**
 * A chat request refused for its token (ErrorCode 1) logs in again and is sent once more, at most
 * twice, and reports an error when the new login fails.
 */
public class ChatRulesTest extends AppTest {

    @Test
    public void anExpiredChatTokenLogsInAgainAndRepeatsTheRequest() {
        home();
        StopServer.Player me = server.playerByDevice("device-1");
        String old = me.chatAccess;
        // Changing the server's token makes the one the app holds fail, which forces the
        // login-again path.
        me.chatAccess = "expired";
        int chatLogins = count("chat/user/login");
        int lists = count("chat/group/list");
        ChatManager.getInstance().refreshGroups();
        screens.run(Duration.ofSeconds(3));
        assertTrue(count("chat/user/login") > chatLogins);
        // At least two group-list requests are expected: the refused one and its repeat, and the
        // last one carries the new token.
        assertTrue(count("chat/group/list") >= lists + 2);
        assertEquals(me.chatAccess, server.last("chat/group/list").params.get("AccessToken"));
        assertNotEquals(old, me.chatAccess);
    }

    @Test
    public void aChatTokenRefusedAfterEveryLoginStopsAfterTwoLogins() {
        home();
        server.playerByDevice("device-1").chatRefused = true;
        int chatLogins = count("chat/user/login");
        ChatManager.getInstance().refreshGroups();
        screens.run(Duration.ofSeconds(5));
        // Exactly two logins more than before, so the retries stop even though every token is
        // refused.
        assertEquals(chatLogins + 2, count("chat/user/login"));
    }

    @Test
    public void aFailedLoginAfterARefusedChatTokenEndsTheRequestInAnError() {
        home();
        server.playerByDevice("device-1").chatAccess = "expired";
        server.failNext("player/login", "down");
        List<Model.Status> statuses = new ArrayList<>();
        // An anonymous Otto subscriber collects every status posted for the groups request. It is
        // unregistered before the assertion so that later posts do not reach it.
        Object listener = new Object() {
            @Subscribe
            public void onGroups(ChatGroupList.Event event) {
                statuses.add(event.getStatus());
            }
        };
        EventBus.getInstance().register(listener);
        ChatManager.getInstance().refreshGroups();
        screens.run(Duration.ofSeconds(3));
        EventBus.getInstance().unregister(listener);
        // Only the final status is checked, because earlier events may come before the failure.
        assertEquals(Model.Status.ERROR, statuses.get(statuses.size() - 1));
    }
}
