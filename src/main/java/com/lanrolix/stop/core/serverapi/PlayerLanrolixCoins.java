/*
 * Requests a coin grant from player/LanrolixCoins and parses how many coins were granted. The
 * request map is never filled. Status changes reach subscribers as an Otto Event, and getResponse
 * reads the parsed reply afterwards.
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

public class PlayerLanrolixCoins extends BaseStopRestrictedRequest {

    public PlayerLanrolixCoins(Application mainObject) {
        super(mainObject);
        // The map is created empty, and claim() relies on it staying that way.
        mRequestData = new HashMap<>();
    }
    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/LanrolixCoins";
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    /**
     * On a parse error the exception is logged. The caller receives an empty ResponseJson whose
     * records is null.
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

    /**
     * Logs the CODY PROMO tag but posts to player/LanrolixCoins. No parameters are sent.
     */
    public void claim() {
        CCLog.logDebug("[CODY PROMO] Claiming Cody promo reward");
        load();
    }

    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public RecordJson[] records;
    }

    /**
     * Holds the number of coins granted, 0 if the key is missing from a record.
     */
    public static class RecordJson {
        @SerializedName("CoinsGranted")
        public int coinsGranted;

    }
}
