package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanrolix.stop.activity.countdown.CountdownActivity;
import com.lanrolix.stop.activity.game.GameActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A random opponent gets the waiting match with its letter and categories. */
public class RandomOpponentTest extends AppTest {

    @Test
    public void aRandomOpponentGetsTheWaitingMatchWithItsLetterAndCategories() throws Exception {
        // The login reply's AccessToken authorises the match/play post.
        String token = field(post("player/login", "DeviceId", "device-2"), "AccessToken");
        // Array fields are sent as indexed names, CategoryId[0] to CategoryId[4].
        post("match/play", "DeviceId", "device-2", "AccessToken", token, "CultureId", "en-US", "Mode", "classic",
                "Letter", "B", "Time", "40", "CategoryId[0]", "name", "CategoryId[1]", "city", "CategoryId[2]", "fruit",
                "CategoryId[3]", "object", "CategoryId[4]", "brand", "Answer[0]", "BOB");
        home();
        screens.click(R.id.matches_start);
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.newgame_random);
        screens.waitFor(CountdownActivity.class, Duration.ofSeconds(10));
        GameActivity game = screens.waitFor(GameActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(1));
        assertEquals("B", ((TextView) game.findViewById(R.id.game_letter)).getText().toString());
        String screen = screens.describe();
        // Each category id must appear capitalised on the game screen.
        for (String name : new String[] {"Name", "City", "Fruit", "Object", "Brand"}) {
            assertTrue(screen, screen.contains(name));
        }
    }

    /** The other player's device posts to the server, as its app would. */
    static String post(String path, String... fields) throws Exception {
        // Pairs are encoded one by one and joined with "&": ("DeviceId", "device-2") gives
        // "DeviceId=device-2". An odd count reads past the array's end.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        // The port is fixed, so the stub server must listen there.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Closing the stream completes the body before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a refused post fails the test.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String field(String json, String name) {
        // Matches only a quoted string value, such as "AccessToken" : "abc", with any whitespace
        // around the colon. It takes the first such match and cannot read escaped quotes, numbers
        // or nested values. When the name is absent, the assert fails and shows the whole JSON.
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }
}
