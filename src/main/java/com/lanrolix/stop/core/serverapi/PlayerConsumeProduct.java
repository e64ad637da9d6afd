/*
 * Asks player/consumeproduct to spend coins on a product. The reply carries refreshed coin,
 * consumable and free-coin lists, built from ShopList's JSON types, plus an optional message.
 * consume() fills the shared map and starts the load, getResponse parses the result, and status
 * reaches subscribers as an Otto Event.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;

@SuppressWarnings("UnusedDeclaration")
public class PlayerConsumeProduct extends BaseStopRestrictedRequest {

    public PlayerConsumeProduct(Application mainObject) {
        super(mainObject);
        // The map is made once and reused across consume calls.
        mRequestData = new HashMap<>();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/consumeproduct";
    }

    /**
     * The map is not cleared, but each call overwrites the same three keys, so nothing stale
     * remains. The price is sent as its decimal text, so 150 becomes "150".
     */
    public void consume(String stopProductId, int price, String stopCoinId) {
        mRequestData.put("StopProductId", stopProductId);
        mRequestData.put("Price", String.valueOf(price));
        mRequestData.put("StopCoinId", stopCoinId);
        load();
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    /**
     * Parse errors are logged. The caller then gets an empty ResponseJson with records and message
     * both null.
     */
    public ResponseJson getResponse() {
        ResponseJson result = new ResponseJson();
        try {
            byte[] response = getContent();
            if (response != null) {
                result = new Gson().fromJson(new String(response), ResponseJson.class);
            }
        } catch (Exception ex) {
            CCLog.logError(ex.getMessage());
            ex.printStackTrace();
        }
        return result;
    }

    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public RecordJson[] records;
        @SerializedName("Message")
        public String message;
    }

    /**
     * Reuses ShopList's coin, consumable and free-coin JSON types, so changes to those classes
     * also change this reply's shape.
     */
    public static class RecordJson {
        @SerializedName("Coins")
        public ShopList.CoinJson[] coins;
        @SerializedName("Consumables")
        public ShopList.ConsumableJson[] consumables;
        /**
         * The JSON key is FreeCoinJson, not a plural list name.
         */
        @SerializedName("FreeCoinJson")
        public ShopList.FreeCoinJson[] freeCoins;
    }
}
