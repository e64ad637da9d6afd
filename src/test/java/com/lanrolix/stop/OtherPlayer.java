package com.lanrolix.stop;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Another player on another device, talking to the stand-in server directly. */
public class OtherPlayer {

    public final String id, token, chatToken;

    /** Logs in a guest on this device and gives it a name. */
    public OtherPlayer(String deviceId, String name) {
        JsonObject login = post("player/login", "DeviceId", deviceId).getAsJsonArray("Records").get(0).getAsJsonObject();
        id = login.get("StopUserId").getAsString();
        token = login.get("AccessToken").getAsString();
        chatToken = login.get("ServiceChatAuthenticationToken").getAsString();
        post("player/update", "AccessToken", token, "Name", name);
    }

    /** Posts these form fields to the stand-in server and returns its JSON answer. */
    public static JsonObject post(String path, String... keyValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089/" + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
