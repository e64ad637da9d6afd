/*
 * Fetches the shop catalogue from shop/list and maps the reply onto nested Gson types. The
 * constructor gives each instance its own empty parameter map, the inherited load performs the
 * request, and getResponse decodes the stored body into ResponseJson. Each record groups
 * consumables, coin packs, level unlocks, free coins and life products. PlayerUnlockProduct and
 * PlayerUnblock reuse these nested types for their own replies.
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

public class ShopList extends BaseStopRestrictedRequest {
    public ShopList(Application app) {
        super(app);

        // This class never puts any keys into the map, so the list request adds no parameters of
        // its own.
        mRequestData = new HashMap<String, String>();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "shop/list";
    }

    /**
     * A non-static inner class, so each Event is bound to the ShopList that created it, and it
     * carries that request's status.
     */
    public class Event extends ModelEvent {
        public Event(Model iSender, Status iStatus) {
            super(iSender, iStatus);
        }
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public RecordJson[] records;

    }

    public static class RecordJson {
        @SerializedName("Consumables")
        public ConsumableJson[] consumables;

        @SerializedName("Coins")
        public CoinJson[] coins;

        /**
         * A single object, unlike the array-valued fields around it.
         */
        @SerializedName("LevelUnlockable")
        public LevelUnlockableJson levelUnlockables;

        @SerializedName("FreeCoins")
        public FreeCoinJson[] freeCoins;

        @SerializedName("LifeProducts")
        public LifeProductList lifeProductList;
    }

    public static class ConsumableJson
    {
        @SerializedName("StopCoinId")
        public String stopCoinId;

        @SerializedName("StopProductId")
        public String stopProductId;

        /**
         * A missing "Prices" key leaves this null rather than an empty array.
         */
        @SerializedName("Prices")
        public int[] prices;
    }

    public static class CoinJson {
        @SerializedName("Name")
        public String name;

        @SerializedName("StopCoinId")
        public String stopCoinId;

        @SerializedName("PlayStoreId")
        public String playStoreId;

        @SerializedName("Description")
        public String description;

        /**
         * Filled from the JSON key "Ordem". As a primitive, it reads 0 when the key is missing.
         */
        @SerializedName("Ordem")
        public int order;
    }

    public static class FreeCoinJson {
        @SerializedName("StopCoinId")
        public String stopCoinId;

        @SerializedName("Type")
        public String type;

        @SerializedName("Name")
        public String name;

        /**
         * Reads 0 when the key is missing, the same as order.
         */
        @SerializedName("Amount")
        public int amount;

        @SerializedName("BlockedDescription")
        public String blockedDescription;

        @SerializedName("Description")
        public String description;

        @SerializedName("Ordem")
        public int order;
    }

    public static class LevelUnlockableJson {
        /**
         * Gson matches this dotted key literally as one property name, not as a nested path.
         */
        @SerializedName("stop.zen.mode")
        public int zenModeUnlockLevel;
    }

    public static class LifeProductList {
        @SerializedName("FeaturedProductId")
        public String featuredProductId;

        @SerializedName("FeaturedLifeProductId")
        public String featuredLifeProductId;

        @SerializedName("Products")
        public LifeProduct[] products;
    }

    public static class LifeProduct {
        @SerializedName("ProductId")
        public String id;

        @SerializedName("Name")
        public String name;

        @SerializedName("PlayStoreProductId")
        public String playStoreId;
    }

    public ResponseJson getResponse() {
        // Stays as the result, with records null, when there is no body or decoding throws. An
        // empty body makes Gson return null instead.
        ResponseJson result = new ResponseJson();

        // Parse the byte array received from the server
        try {
            Gson gson = new Gson();

            byte[] byteContent = getContent();
            if (byteContent != null) {
                // Decoded with the platform default charset, which is UTF-8 on Android.
                String jsonString = new String(byteContent);
                result = gson.fromJson(jsonString, ResponseJson.class);
            }

        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }

        return result;
    }
}
