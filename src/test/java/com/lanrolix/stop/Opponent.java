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

/** A player on another device, posting to the stand-in server as the app would. */
public class Opponent {

    public static final String[] CATEGORIES = {"animal", "fruit", "color", "city", "name"};

    public final String id, token;

    public Opponent(String deviceId) {
        JsonObject record = post("player/login", "DeviceId", deviceId).getAsJsonArray("Records").get(0).getAsJsonObject();
        id = record.get("StopUserId").getAsString();
        token = record.get("AccessToken").getAsString();
    }

    /** Logs in a guest on this device and names it by one player/update. */
    public static Opponent named(String deviceId, String name) {
        Opponent player = new Opponent(deviceId);
        post("player/update", "AccessToken", player.token, "Name", name);
        return player;
    }

    /** A player already signed in, by its id and access token. */
    public Opponent(String id, String token) {
        this.id = id;
        this.token = token;
    }

    /** Plays a round with these five answers: a new match against opponentId when matchId is null. */
    public String play(String matchId, String opponentId, String letter, String... answers) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < CATEGORIES.length; i++) {
            form.append("&CategoryId[").append(i).append("]=").append(CATEGORIES[i])
                    .append("&Answer[").append(i).append("]=").append(encode(i < answers.length ? answers[i] : ""));
        }
        JsonObject answer = post("match/play", "AccessToken", token, "MatchId", matchId == null ? "" : matchId,
                "OpponentStopUserId", opponentId, "Letter", letter, "Time", "30", "CultureId", "en-US", "Mode", "classic",
                form.toString());
        return answer.getAsJsonArray("Records").get(0).getAsJsonObject().get("MatchId").getAsString();
    }

    /** Posts these form fields (name, value pairs; a last odd one is appended as it is). */
    public static JsonObject post(String path, String... fields) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(fields[i]).append('=').append(encode(fields[i + 1]));
        }
        if (fields.length % 2 == 1) {
            form.append(fields[fields.length - 1]);
        }
        try {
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

    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
