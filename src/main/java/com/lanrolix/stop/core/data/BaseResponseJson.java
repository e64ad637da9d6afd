/*
 * Gson-mapped envelope of a server reply: record count, message, status and response date, plus
 * optional lives and store-product sections. Each annotated field is read from the JSON key named
 * in its annotation.
 */
package com.lanrolix.stop.core.data;

import com.google.gson.annotations.SerializedName;

public class BaseResponseJson {

    @SerializedName("TotalRecords")
    public int totalRecords;

    @SerializedName("Message")
    public String message;

    @SerializedName("Status")
    public String status;

    @SerializedName("ResponseDate")
    public String responseDate;

    /**
     * Lives state for the player: how many are available, the maximum, when and how often the next
     * one arrives, and the purchasable life products.
     */
    @SerializedName("Lives")
    public Lives lives;

    public class Lives {

        @SerializedName("Products")
        public ProductLives [] products;

        @SerializedName("Available")
        public int available;

        @SerializedName("NextLifeDate")
        public String nextLifeDate;

        @SerializedName("NextLifeInterval")
        public int nextLifeInterval;

        @SerializedName("Max")
        public int max;

        /**
         * Has no annotation, so Gson fills it only from a JSON key literally named offset;
         * otherwise it keeps 0.
         */
        public long offset = 0;
    }

    public class ProductLives {

        @SerializedName("Name")
        public String name;

        @SerializedName("Type")
        public String type;

        @SerializedName("PlayStoreProductId")
        public String playStoreProductId;
    }

    @SerializedName("StopProducts")
    public StopProducts stopProducts;

    /**
     * Coin packs and other store products arrive as two separate arrays.
     */
    public class StopProducts {

        @SerializedName("Coins")
        public CoinJson [] coins;

        @SerializedName("Products")
        public ProductJson [] products;
    }

    public class ProductJson {
        @SerializedName("StopProductId")
        public String stopProductId;

        @SerializedName("Type")
        public String type;
    }

    public class CoinJson {
        @SerializedName("StopCoinId")
        public String stopCoinId;

        /**
         * Amount of coins the pack with this stopCoinId is worth.
         */
        @SerializedName("Value")
        public int value;
    }
}
