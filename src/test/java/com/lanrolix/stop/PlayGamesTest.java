package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.gms.games.SnapshotsClient;
import com.lanrolix.stop.activity.settings.SettingsActivity;
import com.lanrolix.stop.core.Session;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import stubserver.StopServer;

/** J22 Play Games: sign-in on the first home visit and from Settings, and the saved game's token. */
public class PlayGamesTest extends AppTest {

    @SuppressWarnings("unchecked")
    private static Map<String, byte[]> savedGames() throws ReflectiveOperationException {
        java.lang.reflect.Field saved = SnapshotsClient.class.getDeclaredField("saved");
        saved.setAccessible(true);
        return (Map<String, byte[]>) saved.get(null);
    }

    @Test
    public void firstVisitSignsInAndKeepsTheTokenThenSettingsSignsOutAndIn() throws Exception {
        savedGames().clear();
        home();
        assertTrue(savedGames().keySet().toString(), savedGames().containsKey("access_token"));
        String token = server.playerByDevice("device-1").token;
        assertTrue(Session.getInstance().isGoogleSignedIn());
        assertEquals(token, new String(savedGames().get("access_token"), StandardCharsets.UTF_8));

        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_settings);
        SettingsActivity settings = screens.waitFor(SettingsActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(1));
        TextView label = settings.findViewById(R.id.settings_btn_google_label);
        assertEquals(settings.getString(R.string.google_disconnect), label.getText().toString());
        screens.click(R.id.settings_btn_google);
        assertEquals(settings.getString(R.string.google_connect), label.getText().toString());
        assertTrue(!Session.getInstance().isGoogleSignedIn());
        screens.click(R.id.settings_btn_google);
        screens.run(Duration.ofSeconds(1));
        assertEquals(settings.getString(R.string.google_disconnect), label.getText().toString());
        assertTrue(Session.getInstance().isGoogleSignedIn());
        assertEquals("local_player", server.last("player/getsettings").params.get("PlayGamesId"));
    }

    @Test
    public void theSavedTokenOfAnotherPlayerRestoresThatPlayer() throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:8089/player/login").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("DeviceId=device-2".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        StopServer.Player other = server.playerByDevice("device-2");
        savedGames().put("access_token", other.token.getBytes(StandardCharsets.UTF_8));

        home();
        assertEquals(other.token, server.last("player/recover").params.get("recoveredToken"));
        assertEquals(other.id, Session.getInstance().getActiveUser().getUserId());
        assertEquals(other.token, Session.getInstance().getActiveUser().getAccessToken());
        assertEquals(other, server.playerByDevice("device-1"));
        screens.click(R.id.menu_hamburger);
        assertTrue(screens.describe(), screens.describe().contains(other.name));
    }
}
