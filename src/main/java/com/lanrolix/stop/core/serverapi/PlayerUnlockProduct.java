/*
 * Asks the server, through player/unlockproduct, to unlock one product at a given price and parses
 * the reply into shop-style records. The constructor gives each instance a fresh parameter map.
 * unlock fills that map with the product id and price and then starts the inherited load.
 * getResponse decodes the body that the load stored.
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

public class PlayerUnlockProduct extends BaseStopRestrictedRequest
{
    public PlayerUnlockProduct(Application app)
    {
        super(app);

        // Each instance gets its own map. Later unlock calls on the same instance overwrite the
        // two keys rather than adding new ones.
        mRequestData = new HashMap<String, String>();
    }

    @Override
    protected String getUrl()
    {
        return StopApplication.BASE_URL + "player/unlockproduct";
    }

    public void unlock(String productId, int price)
    {
        mRequestData.put("StopProductId", productId);
        // The price is sent as decimal text: 150 becomes "150", and a negative value keeps its
        // leading minus.
        mRequestData.put("Price", String.valueOf(price));

        load();
    }

    @Override
    @Produce
    public Event produceEvent()
    {
        return new Event(this, getCurrentStatus());
    }

    public class Event extends ModelEvent
    {
        public Event(Model iSender, Status iStatus)
        {
            super(iSender, iStatus);
        }
    }

    public ResponseJson getResponse()
    {
        // Returned unchanged when there is no body or decoding throws. Gson gives null for an
        // empty body, and that null is returned as is.
        ResponseJson result = new ResponseJson();

        // Parse the byte array received from the server
        try
        {
            Gson gson = new Gson();

            byte[] byteContent = getContent();
            if (byteContent != null)
            {
                String jsonString = new String(byteContent);
                result = gson.fromJson(jsonString, ResponseJson.class);
            }

        }
        catch (Exception e)
        {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }

        return result;
    }

    public static class ResponseJson extends BaseResponseJson
    {
        @SerializedName("Records")
        public RecordJson[] records;

    }

    public static class RecordJson
    {
        @SerializedName("Consumables")
        public ShopList.ConsumableJson[] consumables;

        @SerializedName("Coins")
        public ShopList.CoinJson[] coins;

        /**
         * This reads the JSON key "FreeCoinJson", whereas ShopList reads "FreeCoins", so the field
         * fills only when the server uses this exact name.
         */
        @SerializedName("FreeCoinJson")
        public ShopList.FreeCoinJson[] freeCoins;
    }

}
