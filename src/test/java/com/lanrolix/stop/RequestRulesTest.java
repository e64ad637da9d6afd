/*
 * Drives the server models directly, outside any screen. A TipList load is run while the stub
 * server fails its next request, once with an error message and once with HTTP 503. A MatchList
 * load is run after the server has renewed the player's token. The checks read the model's status
 * and error, and the stub server's recorded requests.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.TipList;
import com.velbevel.cclib.framework.model.Model;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The request rules the start rests on: the model's status on errors, and the re-login. */
public class RequestRulesTest extends AppTest {

    @Test
    public void statusErrorAndHttpErrorEndInErrorThenALoadSucceeds() {
        TipList tips = new TipList(RuntimeEnvironment.getApplication());
        // A failure with a message ends in ERROR, with that message as the error text.
        server.failNext("tip/list", "Down for maintenance");
        tips.load();
        screens.run(Duration.ofSeconds(1));
        assertEquals(Model.Status.ERROR, tips.getCurrentStatus());
        assertEquals("Down for maintenance", tips.getError().toString());

        // A failure with a number is an HTTP status, and the error text is "503".
        server.failNext("tip/list", 503);
        tips.load();
        screens.run(Duration.ofSeconds(1));
        assertEquals(Model.Status.ERROR, tips.getCurrentStatus());
        assertEquals("503", tips.getError().toString());

        // Each failNext covers one request only, so this load succeeds.
        tips.load();
        screens.run(Duration.ofSeconds(1));
        assertEquals(Model.Status.LOADED, tips.getCurrentStatus());
    }

    @Test
    public void anInvalidAccessTokenLogsInAgainAndReplaysTheRequest() {
        home();
        String oldToken = server.playerByDevice("device-1").token;
        // The client still holds the old token, so the server rejects it. The model then logs in
        // again and replays match/list with the new token.
        server.playerByDevice("device-1").token = "token-renewed";
        MatchList matches = new MatchList(RuntimeEnvironment.getApplication());
        matches.load();
        screens.run(Duration.ofSeconds(2));
        assertEquals(Model.Status.LOADED, matches.getCurrentStatus());
        assertEquals("token-renewed", server.last("match/list").params.get("AccessToken"));
        assertNotEquals(oldToken, server.last("match/list").params.get("AccessToken"));
    }
}
