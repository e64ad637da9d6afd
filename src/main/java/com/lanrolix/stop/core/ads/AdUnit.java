/*
 * Holds one ad placement from the JSON config: server name, unit id, optional settings, and the
 * impression and tier it belongs to. Banner.create switches on the server value, and the banner
 * classes read the unit id and settings.
 */
package com.lanrolix.stop.core.ads;

import com.google.gson.JsonObject;

import java.text.MessageFormat;

public class AdUnit {

    private int impression;
    private int tier;
    private String server;
    private String adUnit;
    private JsonObject settings;

    public AdUnit(int impression, int tier, boolean preLoad, JsonObject object) {
        this.impression = impression;
        this.tier = tier;
        // The object needs string members "server" and "ad_unit"; if one is absent, get returns
        // null and the next call throws.
        this.server = object.get("server").getAsString();
        this.adUnit = object.get("ad_unit").getAsString();
        // A missing "settings" member becomes an empty object, so reading settings never meets
        // null with this constructor.
        this.settings = object.has("settings") ? object.get("settings").getAsJsonObject() : new JsonObject();
    }

    /**
     * With this constructor impression and tier stay 0 and settings stays null.
     */
    public AdUnit(JsonObject object) {
        this.server = object.get("server").getAsString();
        this.adUnit = object.get("ad_unit").getAsString();
    }

    public AdUnit(int impression, int tier, String server, String adUnit, JsonObject settings) {
        this.impression = impression;
        this.tier = tier;
        this.server = server;
        this.adUnit = adUnit;
        this.settings = settings;
    }

    public int getImpression() {
        return impression;
    }

    public int getTier() {
        return tier;
    }

    public String getServer() {
        return server;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public JsonObject getSettings() {
        return settings;
    }

    @Override
    public String toString() {
        // Example: impression 2, tier 1, server "max", unit "abc" and empty settings gives "[2 -
        // 1] (max)abc settings: {}".
        return MessageFormat.format("[{0} - {1}] ({2}){3} settings: {4}", getImpression(), getTier(), getServer(), getAdUnit(), getSettings());
    }
}
