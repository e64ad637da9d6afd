/*
 * Runs a chat with a friend from end to end: the chat login at start, then opening her
 * conversation, which creates a group with her. A message is sent, and the conversation is
 * archived from the home list by a long press. Each step is checked through the requests and
 * parameters the stub server recorded.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lanrolix.stop.activity.chat.ChatActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Chat with a friend. */
public class ChatTest extends AppTest {

    @Test
    public void openAFriendsConversationSendAMessageThenArchiveIt() {
        Opponent anna = Opponent.named("device-2", "Annabel");
        Opponent.named("device-1", "Bruno");
        server.playerByDevice("device-1").friends.add(anna.id);
        home();
        String me = server.playerByDevice("device-1").id;
        // The chat login at start sent this player's chat token as held by the server.
        assertEquals(server.playerByDevice("device-1").chatToken, server.last("chat/user/login").params.get("serviceChatAuthenticationToken"));
        assertTrue(count("chat/group/list") >= 1);

        screens.click(R.id.menu_chat);
        screens.click(R.id.btn_chat);
        screens.waitFor(ChatActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        assertTrue(server.last("chat/group/new").params.toString(), server.last("chat/group/new").params.containsValue(anna.id));
        assertTrue(count("chat/message/list") >= 1);

        // Tapping send with an empty input sends no request.
        screens.click(R.id.chat_send);
        assertEquals(0, count("chat/message/send"));
        ((EditText) screens.current().findViewById(R.id.chat_input)).setText("Hello Anna");
        screens.click(R.id.chat_send);
        screens.run(Duration.ofSeconds(2));
        assertEquals("Hello Anna", server.last("chat/message/send").params.get("text"));
        assertTrue(screens.describe(), screens.describe().contains("Hello Anna"));

        screens.click(R.id.header_back_click_area);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        // A long press on the conversation opens a confirmation dialog, and its positive button
        // archives it.
        screens.current().findViewById(R.id.friend_container).performLongClick();
        screens.run(Duration.ofSeconds(1));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        screens.run(Duration.ofSeconds(2));
        // The archived group is the same group the message was sent to.
        assertEquals(server.last("chat/message/send").params.get("Group"), server.last("chat/group/archive").params.get("Group"));
    }
}
