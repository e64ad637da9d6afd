// Stand-in for the game server and the chat server the app talks to (not the real servers): the
// JDK's com.sun.net.httpserver, everything in memory, the catalogue from catalogue.json beside it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.imageio.ImageIO;

public class StopServer {

    public static final int ROUNDS_PER_MATCH = 3;
    public static final int MAX_LIVES = 5;
    public static final int LIFE_INTERVAL = 1200;
    public static final int REWARD_INTERVAL = 4 * 3600;
    public static final int REWARD_COINS = 20;

    private static final Set<String> PUBLIC = new HashSet<>(List.of("player/login", "player/recover",
            "config/global", "profilepicture/list", "country/list", "category/list", "category/themes",
            "culture/list", "tip/list", "texto/list", "notification/list", "share/firebaseinvite",
            "OtherApps/List", "Analytics/TrackA"));

    /** One request as the server received it. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    public static class Player {
        public String id, deviceId, token, chatToken, chatAccess, name, country = "US", pictureId = "1", facebookToken;
        public int coins = 100, lives = MAX_LIVES, xp, matchesWon, correctWords;
        public long nextLifeAt, nextRewardAt;
        public boolean rewardToDouble, codyRewarded;
        public boolean profileComplete, gdprAccepted, anonymous, pushEnabled, newFacebookConnect;
        /** Set by a test: the chat server refuses this player's access token after every login. */
        public boolean chatRefused;
        public final Set<String> friends = new HashSet<>(), blocked = new HashSet<>(), products = new HashSet<>();

        public int level() {
            return 1 + xp / 100;
        }
    }

    static class Round {
        String id;
        int number;
        String letter;
        String[] categories;
        final Map<String, String[]> answers = new LinkedHashMap<>();
        final Map<String, Float> times = new HashMap<>();
        final Map<String, float[]> points = new HashMap<>();
        final Map<String, int[]> levels = new HashMap<>();
        boolean complete;
    }

    static class Match {
        String id, cultureId, mode, first, second;
        long expiration;
        boolean waitingRandom;
        final List<Round> rounds = new ArrayList<>();
        final Set<String> deletedBy = new HashSet<>();

        String other(String playerId) {
            return playerId.equals(first) ? second : first;
        }

        Round last() {
            return rounds.get(rounds.size() - 1);
        }

        boolean completed() {
            return rounds.size() == ROUNDS_PER_MATCH && last().complete;
        }
    }

    static class Group {
        String id;
        final List<String> users = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        final Set<String> archivedBy = new HashSet<>();
    }

    static class Life {
        String id, type, from, to, request;
    }

    private final HttpServer server;
    private final JsonObject catalogue;
    private final Random random = new Random();
    private final byte[] png;
    private int nextId = 1001;

    /**
     * HTTP threads add to this list while tests read it, so it is a synchronized list, and last
     * locks it for its backward scan.
     */
    public final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Player> players = new LinkedHashMap<>();
    final Map<String, Match> matches = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final List<Life> lifeRecords = new ArrayList<>();
    private final Map<String, Object> failNext = new HashMap<>();

    public StopServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                StopServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(in).getAsJsonObject();
        }
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, new Color(0x3F, 0x7F, 0xBF).getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        png = bytes.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The next request to this path is answered with Status "error" and this message. */
    public void failNext(String path, String message) {
        // Only game paths read this message form; chat/ paths go to chat, which never consults
        // failNext, and img/ and page paths are answered before either form is checked.
        failNext.put(path, message);
    }

    /** The next request to this path is answered with this HTTP status code. */
    public void failNext(String path, int httpStatus) {
        // This form applies to game and chat/ paths alike, and the request is still recorded in
        // received before the status goes out.
        failNext.put(path, httpStatus);
    }

    /** The last request received on this path, or null. */
    public Request last(String path) {
        // img/ and page requests are never recorded, so last gives null for those paths.
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (received.get(i).path.equals(path)) {
                    return received.get(i);
                }
            }
        }
        return null;
    }

    public synchronized Player playerByDevice(String deviceId) {
        for (Player p : players.values()) {
            if (deviceId.equals(p.deviceId)) {
                return p;
            }
        }
        return null;
    }

    // ---- transport ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        byte[] body;
        String type = "application/json; charset=utf-8";
        // Every img/ path gets this same solid PNG, whatever picture, flag, theme or app id the
        // URL carries, though the lists hand out a separate URL for each.
        if (path.startsWith("img/")) {
            body = png;
            type = "image/png";
        } else if (path.startsWith("Terms/") || List.of("faq", "terms", "privacy").contains(path)) {
            // These pages hold one generated sentence naming the path instead of any terms,
            // privacy or FAQ text.
            body = ("<html><body><p>The " + path + " page of the stand-in server.</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (failNext.get(path) instanceof Integer) {
            received.add(new Request(path, params));
            body = "Service unavailable".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders((Integer) failNext.remove(path), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            return;
        } else {
            received.add(new Request(path, params));
            JsonObject answer;
            synchronized (this) {
                try {
                    answer = path.startsWith("chat/") ? chat(path.substring(5), params) : game(path, params);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = envelope("error", e.toString());
                }
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static List<String> indexed(Map<String, String> params, String key) {
        List<String> values = new ArrayList<>();
        for (int i = 0; params.containsKey(key + "[" + i + "]"); i++) {
            values.add(params.get(key + "[" + i + "]"));
        }
        return values;
    }

    private String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private static String date(long millis) {
        return "/Date(" + millis + ")/";
    }

    private static JsonObject envelope(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message);
        o.addProperty("TotalRecords", 0);
        o.addProperty("ResponseDate", date(System.currentTimeMillis()));
        o.add("Records", new JsonArray());
        return o;
    }

    private static JsonObject records(JsonObject envelope, JsonArray records) {
        envelope.add("Records", records);
        envelope.addProperty("TotalRecords", records.size());
        return envelope;
    }

    private JsonArray array(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) {
            a.add(item);
        }
        return a;
    }

    private static JsonObject object(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v == null ? null : v.toString());
            }
        }
        return o;
    }

    // ---- game server ----

    private JsonObject game(String path, Map<String, String> p) {
        if (failNext.containsKey(path)) {
            return envelope("error", (String) failNext.remove(path));
        }
        Player me = null;
        if (p.containsKey("AccessToken")) {
            me = byToken(p.get("AccessToken"));
        }
        if (!PUBLIC.contains(path) && me == null) {
            return envelope("invalid_access_token", "");
        }
        if (me == null && p.containsKey("DeviceId")) {
            me = playerByDevice(p.get("DeviceId"));
        }
        if (me != null) {
            regenerateLives(me);
        }
        JsonObject out = envelope("ok", "");
        JsonArray recs = new JsonArray();
        switch (path) {
            case "config/global":
                return catalogue.getAsJsonObject("config");
            case "profilepicture/list":
                for (JsonElement id : catalogue.getAsJsonArray("pictures")) {
                    recs.add(object("PictureId", id.getAsString(), "PictureBaseURL", base() + "img/picture" + id.getAsString()));
                }
                break;
            case "country/list":
                for (JsonElement c : catalogue.getAsJsonArray("countries")) {
                    String code = c.getAsJsonArray().get(0).getAsString();
                    recs.add(object("CountryCode", code, "Name", c.getAsJsonArray().get(1).getAsString(), "FlagBaseURL", base() + "img/flag" + code));
                }
                break;
            case "culture/list":
                recs = catalogue.getAsJsonArray("cultures");
                break;
            case "category/list":
                for (JsonElement e : catalogue.getAsJsonArray("categories")) {
                    JsonArray c = e.getAsJsonArray();
                    recs.add(object("CategoryId", c.get(0).getAsString(), "Theme", c.get(1).getAsString(),
                            "LevelUnlock", c.get(2).getAsInt(), "CultureId", c.get(3).getAsString(),
                            "Name", c.get(4).getAsString(), "LocalizedName", new JsonObject(), "Description", "",
                            "WeightByMaxRounds", new JsonArray(), "Weight", c.get(5).getAsInt(), "OneWord", c.get(6).getAsBoolean(),
                            "New", false, "Countries", c.get(7)));
                }
                break;
            case "category/themes":
                for (JsonElement e : catalogue.getAsJsonArray("themes")) {
                    JsonArray t = e.getAsJsonArray();
                    JsonObject names = new JsonObject();
                    for (JsonElement culture : catalogue.getAsJsonArray("cultures")) {
                        names.addProperty(culture.getAsJsonObject().get("CultureId").getAsString(), t.get(1).getAsString());
                    }
                    recs.add(object("Id", t.get(0).getAsString(), "Names", names, "IconBaseUrl", base() + "img/theme" + t.get(0).getAsString()));
                }
                break;
            case "tip/list":
                int tip = 1;
                for (JsonElement t : catalogue.getAsJsonArray("tips")) {
                    recs.add(object("TipId", String.valueOf(tip++), "Text", t.getAsString()));
                }
                break;
            case "texto/list":
                for (Map.Entry<String, JsonElement> t : catalogue.getAsJsonObject("texts").entrySet()) {
                    JsonObject valor = new JsonObject();
                    for (JsonElement culture : catalogue.getAsJsonArray("cultures")) {
                        valor.add(culture.getAsJsonObject().get("CultureId").getAsString(), t.getValue());
                    }
                    recs.add(object("Identificador", t.getKey(), "Valor", valor));
                }
                break;
            case "notification/list":
                recs = catalogue.getAsJsonArray("notifications");
                break;
            case "share/firebaseinvite": {
                JsonObject invite = catalogue.getAsJsonObject("invite").deepCopy();
                invite.addProperty("DefaultMessage", invite.get("DefaultMessage").getAsString()
                        .replace("{id}", me == null ? "" : me.id));
                recs.add(invite);
                break;
            }
            case "OtherApps/List":
                for (JsonElement e : catalogue.getAsJsonArray("otherApps")) {
                    JsonObject app = e.getAsJsonObject().deepCopy();
                    app.addProperty("BaseThumbnailURL", base() + "img/app");
                    app.addProperty("BaseHomeThumbnailURL", base() + "img/apphome");
                    recs.add(app);
                }
                break;
            case "Analytics/TrackA":
            case "player/params":
                break;
            case "player/login":
                me = login(p);
                recs.add(loginRecord(me));
                break;
            case "player/recover": {
                Player recovered = p.containsKey("recoveredToken") ? byToken(p.get("recoveredToken")) : me;
                if (recovered != null) {
                    if (p.containsKey("DeviceId")) {
                        if (me != null && me != recovered) {
                            me.deviceId = null;
                        }
                        recovered.deviceId = p.get("DeviceId");
                    }
                    me = recovered;
                    recs.add(loginRecord(me));
                } else {
                    // no player holds this token: one null record and a total of none, none to apply
                    JsonObject none = envelope("ok", "");
                    none.getAsJsonArray("Records").add(JsonNull.INSTANCE);
                    return none;
                }
                break;
            }
            case "player/register": {
                String fb = p.get("FacebookAccessToken");
                Player owner = byFacebook(fb);
                int result = owner == null || owner == me ? 1 : 2;
                if (result == 1) {
                    me.newFacebookConnect = me.facebookToken == null;
                    me.facebookToken = fb;
                }
                recs.add(object("Result", result));
                break;
            }
            case "player/profile": {
                Player target = p.containsKey("StopUserId") ? players.get(p.get("StopUserId")) : me;
                if (target == null) {
                    return envelope("error", "no such player");
                }
                recs.add(object("StopUserId", target.id, "FacebookUserId", target.facebookToken == null ? null : "fb" + target.id,
                        "Name", target.name, "ProfilePictureID", target.pictureId, "CountryCode", target.country,
                        "Profile", profile(target, me)));
                break;
            }
            case "player/update": {
                String name = p.get("Name");
                if (name != null && !name.isEmpty()) {
                    for (Player other : players.values()) {
                        if (other != me && name.equalsIgnoreCase(other.name)) {
                            recs.add(object("Message", "This name is taken", "Suggestion", name + (10 + random.nextInt(90))));
                            return records(withPlayer(out, me), recs);
                        }
                    }
                    me.name = name;
                }
                if (p.containsKey("CountryCode")) {
                    me.country = p.get("CountryCode");
                }
                if (p.containsKey("ProfilePictureID")) {
                    me.pictureId = p.get("ProfilePictureID");
                }
                me.profileComplete = true;
                recs.add(object("Message", ""));
                break;
            }
            case "player/social":
            case "player/friends": {
                JsonArray other = new JsonArray();
                for (String id : me.friends) {
                    other.add(friend(players.get(id), me));
                }
                // the Facebook friends who play, by the ids the app sends
                for (Player player : players.values()) {
                    if (!me.friends.contains(player.id) && indexed(p, "FriendFacebookIds").contains(facebookUserId(player))) {
                        other.add(friend(player, me));
                    }
                }
                recs.add(object("TotalRecords", other.size(), "Recent", new JsonArray(), "Other", other));
                break;
            }
            case "player/search": {
                String text = p.getOrDefault("Text", "").toLowerCase();
                for (Player other : players.values()) {
                    if (other != me && other.name != null && !other.anonymous && other.name.toLowerCase().contains(text)) {
                        recs.add(friend(other, me));
                    }
                }
                break;
            }
            case "player/addfriend":
                if (!players.containsKey(p.get("StopUserId"))) {
                    return envelope("error", "no such player");
                }
                me.friends.add(p.get("StopUserId"));
                break;
            case "player/removefriend":
                me.friends.remove(p.get("StopUserId"));
                break;
            case "player/report":
                if ("true".equals(p.get("Block"))) {
                    me.blocked.add(p.get("StopUserId"));
                    me.friends.remove(p.get("StopUserId"));
                }
                break;
            case "player/Unblock":
                me.blocked.remove(p.get("StopUserId"));
                break;
            case "player/chatsend":
            case "match/nudge":
            case "match/reportword":
            case "facebook/audit":
            case "player/online":
            case "match/distributecoins":
                break;
            case "player/getsettings":
                recs.add(object("AnonymousUser", me.anonymous));
                break;
            case "player/savesettings":
                me.anonymous = "true".equals(p.get("AnonymousUser"));
                me.pushEnabled = "true".equals(p.get("PushEnabled"));
                break;
            case "player/gdprpurge":
                players.remove(me.id);
                return envelope("ok", "");
            case "gdpr/get":
                recs.add(object("Show", !me.gdprAccepted));
                break;
            case "gdpr/accept":
                me.gdprAccepted = true;
                recs.add(object("Show", false));
                break;
            case "shop/list":
            case "player/products":
                recs.add(catalogue.getAsJsonObject("shop"));
                break;
            case "player/purchase": {
                String sku = p.get("PlayStoreId");
                JsonObject packs = catalogue.getAsJsonObject("packs");
                boolean known = packs.has(sku) || List.of("stop.removeads", "stop.zen", "stop.vidas.infinitos", "stop.vidas.recharge").contains(sku);
                if (packs.has(sku)) {
                    me.coins += packs.get(sku).getAsInt();
                } else if ("stop.vidas.recharge".equals(sku)) {
                    me.lives = MAX_LIVES;
                } else if ("stop.vidas.infinitos".equals(sku)) {
                    me.lives = 99;
                } else if (known) {
                    me.products.add(sku);
                }
                recs.add(object("Validated", known));
                break;
            }
            case "player/consumeproduct":
                me.coins -= Integer.parseInt(p.getOrDefault("Price", "0"));
                break;
            case "player/claimreward": {
                String status;
                if (!rewardSecret(me).equals(p.get("RewardSecret"))) {
                    // not made from this player's id and the token the claim came with
                    status = "validation_error";
                } else if ("lives".equals(p.get("type"))) {
                    status = me.lives >= MAX_LIVES ? "too_many_requests" : "life_granted";
                    if (me.lives < MAX_LIVES) {
                        me.lives++;
                    }
                } else if ("coins".equals(p.get("type")) || "round".equals(p.get("type"))) {
                    me.coins += "round".equals(p.get("type")) ? Integer.parseInt(p.getOrDefault("reward", "0"))
                            : catalogue.getAsJsonObject("config").getAsJsonObject("android_rewarded").get("coins_reward_amount").getAsInt();
                    status = "coins_granted";
                } else {
                    status = "validation_error";
                }
                recs.add(object("ClaimStatus", status));
                break;
            }
            case "player/GetReward":
                recs.add(reward(me, 0));
                break;
            case "player/CollectReward":
            case "player/CollectDoubleReward": {
                int coins = 0;
                if (path.endsWith("DoubleReward") ? me.rewardToDouble : System.currentTimeMillis() >= me.nextRewardAt) {
                    // the double, after a rewarded video, grants the collected reward once more
                    coins = REWARD_COINS;
                    me.coins += coins;
                    me.rewardToDouble = !path.endsWith("DoubleReward");
                    me.nextRewardAt = System.currentTimeMillis() + REWARD_INTERVAL * 1000L;
                }
                recs.add(reward(me, coins));
                break;
            }
            case "player/codycoins": {
                // the install reward of the other game, granted once
                int granted = me.codyRewarded ? 0 : 50;
                me.codyRewarded = true;
                me.coins += granted;
                recs.add(object("CoinsGranted", granted));
                break;
            }
            case "player/LanrolixCoinsAvailable":
                recs.add(object("Coins", me.products.contains("lanrolix.collected") ? 0 : 50));
                break;
            case "player/LanrolixCoins": {
                int granted = me.products.add("lanrolix.collected") ? 50 : 0;
                me.coins += granted;
                recs.add(object("CoinsGranted", granted));
                break;
            }
            case "player/lives":
                for (Life life : lifeRecords) {
                    if (life.to.equals(me.id)) {
                        recs.add(lifeRecord(life));
                    }
                }
                break;
            case "player/life":
                life(me, p, recs);
                break;
            case "hints/list":
                hints(p, recs);
                break;
            case "match/list":
                for (Match m : matches.values()) {
                    if ((me.id.equals(m.first) || me.id.equals(m.second)) && !m.deletedBy.contains(me.id)) {
                        recs.add(match(m, me));
                    }
                }
                break;
            case "match/random":
                for (Match m : matches.values()) {
                    if (m.waitingRandom && !m.first.equals(me.id) && m.cultureId.equals(p.get("CultureId"))
                            && m.mode.equals(p.get("Mode"))) {
                        m.second = me.id;
                        m.waitingRandom = false;
                        useLife(me);
                        recs.add(match(m, me));
                        break;
                    }
                }
                break;
            case "match/play": {
                Match m = play(me, p);
                if (m == null) {
                    return envelope("error", "no such match");
                }
                recs.add(match(m, me));
                break;
            }
            case "match/getround": {
                Match m = matches.get(p.get("MatchId"));
                if (m == null) {
                    return envelope("error", "no such match");
                }
                recs.add(match(m, me, Integer.parseInt(p.getOrDefault("RoundNumber", "0"))));
                break;
            }
            case "match/delete": {
                List<String> ids = indexed(p, "MatchId");
                if (p.containsKey("MatchId")) {
                    ids.add(p.get("MatchId"));
                }
                for (String id : ids) {
                    if (matches.containsKey(id)) {
                        matches.get(id).deletedBy.add(me.id);
                    }
                }
                break;
            }
            default:
                return envelope("error", "unknown path " + path);
        }
        return records(withPlayer(out, me), recs);
    }

    private Player byToken(String token) {
        for (Player p : players.values()) {
            if (p.token.equals(token)) {
                return p;
            }
        }
        return null;
    }

    private Player byFacebook(String facebookToken) {
        for (Player p : players.values()) {
            if (facebookToken != null && facebookToken.equals(p.facebookToken)) {
                return p;
            }
        }
        return null;
    }

    private Player login(Map<String, String> p) {
        Player me = byFacebook(p.get("FacebookAccessToken"));
        if (me == null) {
            me = playerByDevice(p.getOrDefault("DeviceId", ""));
        } else {
            me.deviceId = p.get("DeviceId");
        }
        if (me == null) {
            me = new Player();
            me.id = String.valueOf(nextId++);
            me.deviceId = p.get("DeviceId");
            me.name = "Guest" + me.id;
            me.token = "token-" + me.id + "-" + random.nextInt(1000000);
            me.chatToken = "chat-" + me.token;
            me.nextRewardAt = System.currentTimeMillis() + REWARD_INTERVAL * 1000L;
            players.put(me.id, me);
        }
        return me;
    }

    /** Lowercase hex SHA-256 of the player's id, access token and the salt, as the client makes it. */
    private static String rewardSecret(Player me) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest((me.id + me.token + "SALT_PLACEHOLDER").getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void regenerateLives(Player me) {
        long now = System.currentTimeMillis();
        while (me.lives < MAX_LIVES && me.nextLifeAt > 0 && now >= me.nextLifeAt) {
            me.lives++;
            me.nextLifeAt += LIFE_INTERVAL * 1000L;
        }
    }

    private void useLife(Player me) {
        if (me.lives < 99 && me.lives > 0) {
            if (me.lives == MAX_LIVES) {
                me.nextLifeAt = System.currentTimeMillis() + LIFE_INTERVAL * 1000L;
            }
            me.lives--;
        }
    }

    private JsonObject withPlayer(JsonObject out, Player me) {
        if (me == null || !players.containsKey(me.id)) {
            return out;
        }
        JsonArray lifeProducts = new JsonArray();
        lifeProducts.add(object("Name", "Refill lives", "Type", "recharge", "PlayStoreProductId", "stop.vidas.recharge"));
        out.add("Lives", object("Available", me.lives, "Max", MAX_LIVES,
                "NextLifeDate", date(me.lives < MAX_LIVES ? me.nextLifeAt : System.currentTimeMillis()),
                "NextLifeInterval", LIFE_INTERVAL, "Products", lifeProducts));
        JsonArray products = new JsonArray();
        for (String product : me.products) {
            products.add(object("StopProductId", product, "Type", "product"));
        }
        out.add("StopProducts", object("Coins", array(object("StopCoinId", "stop.coins", "Value", me.coins)), "Products", products));
        return out;
    }

    private JsonObject loginRecord(Player me) {
        JsonObject r = object("AccessToken", me.token, "ServiceChatAuthenticationToken", me.chatToken,
                "FacebookUserId", me.facebookToken == null ? null : "fb" + me.id, "StopUserId", me.id,
                "CountryCode", me.country, "Name", me.name, "ProfilePictureID", me.pictureId,
                "NewFacebookConnect", me.newFacebookConnect, "ProfileComplete", me.profileComplete, "Profile", profile(me, me));
        me.newFacebookConnect = false;
        return r;
    }

    private JsonObject profile(Player target, Player viewer) {
        int won = 0, lost = 0;
        for (Match m : matches.values()) {
            if (viewer != null && m.completed() && target.id.equals(m.other(viewer.id))) {
                int[] score = scores(m, viewer.id, ROUNDS_PER_MATCH);
                won += score[0] > score[1] ? 1 : 0;
                lost += score[1] > score[0] ? 1 : 0;
            }
        }
        boolean other = viewer != null && viewer != target;
        return object("IsFacebookFriend", false, "Categories", new JsonArray(), "FriendsNumber", target.friends.size(),
                "LastPlayed", 0, "Level", object("Level", target.level(), "CurrentXP", target.xp % 100, "NextLevelXP", 100),
                "Compare", object("PlayerWon", won, "OpponentWon", lost),
                "Stats", object("CorrectWords", target.correctWords, "GamesWon", target.matchesWon, "AverageTime", 0.0, "RareWords", 0),
                "CanAddOrRemove", other, "IsFriend", other && viewer.friends.contains(target.id),
                "IsBlocked", other && viewer.blocked.contains(target.id));
    }

    private JsonObject friend(Player other, Player me) {
        return object("IsFriend", me.friends.contains(other.id), "ProfilePictureID", other.pictureId, "Name", other.name,
                "CountryCode", other.country, "FacebookUserId", facebookUserId(other), "StopUserId", other.id);
    }

    /** A player signed in with Facebook has the Facebook user id "fb" and its id. */
    private static String facebookUserId(Player player) {
        return player.facebookToken == null ? null : "fb" + player.id;
    }

    private JsonObject reward(Player me, int coins) {
        long next = Math.max(0, (me.nextRewardAt - System.currentTimeMillis()) / 1000);
        return object("NextReward", next, "Interval", REWARD_INTERVAL, "Coins", coins == 0 ? REWARD_COINS : coins,
                "PushEnabled", me.pushEnabled);
    }

    private JsonObject lifeRecord(Life life) {
        Player from = players.get(life.from);
        JsonArray requests = new JsonArray();
        if (life.request != null) {
            requests.add(life.request);
        }
        return object("LifeId", life.id, "LifeType", life.type, "PlayerFacebookUserId", null, "PlayerStopUserId", life.from,
                "PlayerName", from == null ? "" : from.name, "FacebookRequestIds", requests);
    }

    private void life(Player me, Map<String, String> p, JsonArray recs) {
        String action = p.getOrDefault("Action", "");
        Life target = null;
        for (Life life : lifeRecords) {
            if (life.id.equals(p.get("LifeId"))) {
                target = life;
            }
        }
        if ("send".equals(action)) {
            // a life back to the one who asked, or, for a new send, to each Facebook friend the request went to
            for (Player player : players.values()) {
                if (target != null ? player.id.equals(target.from) : indexed(p, "FacebookUserIds").contains(facebookUserId(player))) {
                    Life gift = new Life();
                    gift.id = "life" + nextId++;
                    gift.type = "available";
                    gift.from = me.id;
                    gift.to = player.id;
                    lifeRecords.add(gift);
                }
            }
            lifeRecords.remove(target);
        } else if ("accept".equals(action) && target != null) {
            if (me.lives < MAX_LIVES) {
                me.lives++;
            }
            lifeRecords.remove(target);
        } else if ("delete".equals(action) && target != null) {
            lifeRecords.remove(target);
        } else if ("ask".equals(action)) {
            for (String friendId : me.friends) {
                Life ask = new Life();
                ask.id = "life" + nextId++;
                ask.type = "pending";
                ask.from = me.id;
                ask.to = friendId;
                ask.request = p.getOrDefault("FacebookRequestId", "request" + ask.id);
                lifeRecords.add(ask);
            }
        }
        for (Life life : lifeRecords) {
            if (life.to.equals(me.id)) {
                recs.add(lifeRecord(life));
            }
        }
    }

    private void hints(Map<String, String> p, JsonArray recs) {
        String letter = p.getOrDefault("letter", "").toUpperCase();
        JsonObject words = catalogue.getAsJsonObject("hints");
        for (String category : indexed(p, "categoryIds")) {
            if (!words.has(category)) {
                continue;
            }
            for (JsonElement word : words.getAsJsonArray(category)) {
                if (!letter.isEmpty() && word.getAsString().startsWith(letter)) {
                    recs.add(object("CategoryId", category, "StopProductId", "stop.hint", "Value", letter + "...",
                            "Resposta", word.getAsString()));
                    break;
                }
            }
        }
    }

    // ---- matches ----

    private Match play(Player me, Map<String, String> p) {
        Match m;
        if (p.containsKey("MatchId") && !p.get("MatchId").isEmpty()) {
            m = matches.get(p.get("MatchId"));
            if (m == null || m.completed()) {
                return m;
            }
        } else {
            m = new Match();
            m.id = String.valueOf(nextId++);
            m.cultureId = p.get("CultureId");
            m.mode = p.get("Mode");
            m.first = me.id;
            m.second = p.get("OpponentStopUserId");
            m.waitingRandom = m.second == null || m.second.isEmpty();
            if (m.waitingRandom) {
                m.second = null;
            }
            m.expiration = System.currentTimeMillis() + 7L * 24 * 3600 * 1000;
            matches.put(m.id, m);
            useLife(me);
        }
        Round round = m.rounds.isEmpty() || m.last().complete ? null : m.last();
        if (round == null || round.answers.containsKey(me.id)) {
            if (round != null) {
                return m;
            }
            round = new Round();
            round.id = String.valueOf(nextId++);
            round.number = m.rounds.size() + 1;
            round.letter = p.getOrDefault("Letter", "A").toUpperCase();
            round.categories = indexed(p, "CategoryId").toArray(new String[0]);
            m.rounds.add(round);
        }
        String[] answers = new String[round.categories.length];
        List<String> given = indexed(p, "Answer");
        for (int i = 0; i < answers.length; i++) {
            answers[i] = i < given.size() ? given.get(i).trim().toUpperCase() : "";
        }
        round.answers.put(me.id, answers);
        round.times.put(me.id, Float.parseFloat(p.getOrDefault("Time", "0")));
        round.levels.put(me.id, new int[] {me.level(), me.xp});
        if (m.second != null && round.answers.size() == 2) {
            score(m, round);
        }
        return m;
    }

    private void score(Match m, Round round) {
        String[] a = round.answers.get(m.first), b = round.answers.get(m.second);
        float[] pa = new float[a.length], pb = new float[b.length];
        for (int i = 0; i < a.length; i++) {
            pa[i] = a[i].startsWith(round.letter) ? (a[i].equals(b[i]) ? 0.5f : 1f) : 0f;
            pb[i] = b[i].startsWith(round.letter) ? (a[i].equals(b[i]) ? 0.5f : 1f) : 0f;
        }
        round.points.put(m.first, pa);
        round.points.put(m.second, pb);
        round.complete = true;
        for (String id : List.of(m.first, m.second)) {
            Player player = players.get(id);
            if (player == null) {
                continue;
            }
            float total = 0;
            for (float point : round.points.get(id)) {
                total += point;
                player.correctWords += point > 0 ? 1 : 0;
            }
            player.xp += Math.round(total * 10);
            player.coins += Math.round(total);
        }
        if (m.completed()) {
            int[] score = scores(m, m.first, ROUNDS_PER_MATCH);
            Player winner = players.get(score[0] > score[1] ? m.first : m.second);
            if (score[0] != score[1] && winner != null) {
                winner.matchesWon++;
            }
        }
    }

    private static float sum(float[] points) {
        float total = 0;
        for (float point : points) {
            total += point;
        }
        return total;
    }

    /** Round wins of the player and of the opponent over the first n rounds. */
    private int[] scores(Match m, String playerId, int n) {
        int[] score = new int[2];
        for (Round r : m.rounds.subList(0, Math.min(n, m.rounds.size()))) {
            if (r.complete) {
                float mine = sum(r.points.get(playerId)), theirs = sum(r.points.get(m.other(playerId)));
                score[0] += mine > theirs ? 1 : 0;
                score[1] += theirs > mine ? 1 : 0;
            }
        }
        return score;
    }

    private JsonObject match(Match m, Player me) {
        return match(m, me, m.rounds.isEmpty() ? 0 : m.rounds.size());
    }

    private JsonObject match(Match m, Player me, int roundNumber) {
        String other = m.other(me.id);
        Player opponent = other == null ? null : players.get(other);
        Round last = m.rounds.isEmpty() ? null : m.last();
        String status;
        if (m.completed()) {
            status = "completed";
        } else if (last == null || !last.answers.containsKey(me.id)) {
            status = "player_turn";
        } else if (!last.complete) {
            status = "opponent_turn";
        } else {
            // the one who played second starts the next round
            status = last.answers.keySet().iterator().next().equals(me.id) ? "opponent_turn" : "player_turn";
        }
        JsonArray scores = new JsonArray();
        for (Round r : m.rounds) {
            int[] s = scores(m, me.id, r.number);
            scores.add(object("RoundNumber", r.number, "PlayerScore", s[0], "OpponentScore", s[1], "RoundCompleted", r.complete));
        }
        JsonObject record = object("MatchId", m.id, "CultureId", m.cultureId, "Mode", m.mode, "Status", status,
                "ExpirationDate", date(m.expiration), "OpponentStopUserId", other,
                "OpponentFacebookUserId", null, "OpponentName", opponent == null ? null : opponent.name,
                "OpponentProfilePictureId", opponent == null ? null : opponent.pictureId,
                "CanNudge", "opponent_turn".equals(status) && other != null, "CanRematch", m.completed() && other != null,
                "WaitingRandomOpponent", m.waitingRandom, "HideProfile", opponent != null && opponent.anonymous,
                "MatchMessage", null, "ShareURL", null, "Scores", scores,
                "VisibleScore", scores.size() == 0 ? null : scores.get(scores.size() - 1));
        if (roundNumber > 0 && roundNumber <= m.rounds.size()) {
            record.add("Round", round(m, m.rounds.get(roundNumber - 1), me, other));
        }
        return record;
    }

    private JsonObject round(Match m, Round r, Player me, String other) {
        JsonArray answers = new JsonArray();
        float mine = 0, theirs = 0;
        for (String id : new String[] {me.id, other}) {
            String[] given = r.answers.get(id);
            float[] points = r.points.get(id);
            for (int i = 0; i < r.categories.length; i++) {
                boolean shown = given != null && (r.complete || id.equals(me.id));
                answers.add(object("CategoryId", r.categories[i], "Text", shown ? given[i] : "",
                        "Points", points == null ? 0f : points[i], "StopUserId", id, "Rare", false));
            }
            if (points != null) {
                if (id.equals(me.id)) {
                    mine = sum(points);
                } else {
                    theirs = sum(points);
                }
            }
        }
        String outcome = !r.complete ? "unknown" : mine > theirs ? "won" : mine < theirs ? "lost" : "draw";
        int[] before = r.levels.getOrDefault(me.id, new int[] {me.level(), me.xp});
        JsonArray hints = new JsonArray();
        Map<String, String> query = new HashMap<>();
        query.put("letter", r.letter);
        for (int i = 0; i < r.categories.length; i++) {
            query.put("categoryIds[" + i + "]", r.categories[i]);
        }
        hints(query, hints);
        return object("MatchId", m.id, "RoundId", r.id, "RoundNumber", r.number, "Letter", r.letter,
                "CompletedRound", r.complete, "RoundOutcome", outcome, "PlayerGainedCoins", Math.round(mine),
                "PlayerPoints", mine, "OpponentPoints", theirs,
                "PlayerTime", r.times.getOrDefault(me.id, 0f), "OpponentTime", other == null ? 0f : r.times.getOrDefault(other, 0f),
                "ShareURL", null,
                "PreviousLevel", object("Level", before[0], "CurrentXP", before[1] % 100, "NextLevelXP", 100, "GainedCoins", 0),
                "CurrentLevel", object("Level", me.level(), "CurrentXP", me.xp % 100, "NextLevelXP", 100, "GainedCoins", Math.round(mine)),
                "Answers", answers, "Hints", hints);
    }

    // ---- chat server ----

    private JsonObject chat(String path, Map<String, String> p) {
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("ErrorCode", 0);
        Player me = null;
        for (Player player : players.values()) {
            if (String.valueOf(p.get("user/login".equals(path) ? "serviceChatAuthenticationToken" : "AccessToken")).equals(
                    "user/login".equals(path) ? player.chatToken : player.chatAccess)) {
                me = player;
            }
        }
        if (me == null || (me.chatRefused && !"user/login".equals(path))) {
            out.addProperty("success", false);
            out.addProperty("ErrorCode", "user/login".equals(path) ? 2 : 1);
            out.addProperty("ErrorMessage", "not signed in");
            return out;
        }
        switch (path) {
            case "user/login":
                me.chatAccess = "chat-access-" + me.id + "-" + nextId++;
                out.add("UserLogin", object("Id", me.id, "Name", me.name, "ChatAccessToken", me.chatAccess));
                break;
            case "user/friends": {
                JsonArray friends = new JsonArray();
                for (String id : me.friends) {
                    friends.add(chatUser(players.get(id)));
                }
                out.add("Friends", friends);
                break;
            }
            case "group/list": {
                JsonArray list = new JsonArray();
                for (Group g : groups.values()) {
                    if (g.users.contains(me.id) && !g.archivedBy.contains(me.id)) {
                        list.add(group(g, me));
                    }
                }
                out.add("Groups", list);
                break;
            }
            case "group/new": {
                List<String> ids = indexed(p, "userIds");
                Group g = null;
                for (Group existing : groups.values()) {
                    if (existing.users.containsAll(ids) && ids.containsAll(existing.users)) {
                        g = existing;
                    }
                }
                if (g == null) {
                    g = new Group();
                    g.id = "g" + nextId++;
                    g.users.addAll(ids);
                    groups.put(g.id, g);
                }
                g.archivedBy.remove(me.id);
                out.add("Group", group(g, me));
                break;
            }
            case "group/archive":
                if (groups.containsKey(p.get("Group"))) {
                    groups.get(p.get("Group")).archivedBy.add(me.id);
                }
                break;
            case "message/list": {
                Group g = groups.get(p.get("Group"));
                JsonArray list = new JsonArray();
                boolean after = p.get("toId") == null;
                for (JsonObject message : g == null ? List.<JsonObject>of() : g.messages) {
                    if (after) {
                        list.add(message);
                    }
                    after |= message.get("Id").getAsString().equals(p.get("toId"));
                }
                out.add("Messages", list);
                break;
            }
            case "message/send": {
                Group g = groups.get(p.get("Group"));
                if (g == null) {
                    out.addProperty("success", false);
                    out.addProperty("ErrorMessage", "no such group");
                    break;
                }
                JsonObject message = object("Id", "m" + nextId++, "UserId", me.id,
                        "DateCreated", date(System.currentTimeMillis()), "Group", g.id, "Text", p.get("text"));
                g.messages.add(message);
                g.archivedBy.clear();
                out.add("Message", message);
                break;
            }
            default:
                out.addProperty("success", false);
                out.addProperty("ErrorMessage", "unknown path " + path);
        }
        return out;
    }

    private JsonObject chatUser(Player player) {
        return object("Id", player.id, "Name", player.name, "FacebookId", null, "ServiceUserId", player.id,
                "ServiceProfilePictureId", player.pictureId);
    }

    private JsonObject group(Group g, Player me) {
        JsonArray users = new JsonArray();
        String name = "";
        for (String id : g.users) {
            Player player = players.get(id);
            if (player != null) {
                users.add(chatUser(player));
                if (!id.equals(me.id)) {
                    name = player.name;
                }
            }
        }
        return object("Id", g.id, "Name", name, "Users", users, "Owner", g.users.get(0).equals(me.id),
                "LastMessage", g.messages.isEmpty() ? null : g.messages.get(g.messages.size() - 1));
    }
}
