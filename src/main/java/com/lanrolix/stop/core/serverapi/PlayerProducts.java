/*
 * Fetches the player's shop products from player/products and, as a side effect of decoding, hands
 * the first record to StopBillingManager. produceEvent() lets Otto give the current status to
 * subscribers as they register.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

public class PlayerProducts extends BaseStopRestrictedRequest {

    public PlayerProducts(Application context) {
        super(context);
    }


    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/products";
    }

    /**
     * Each call pushes records[0] to StopBillingManager again, and only when at least one record
     * arrived, so an empty or missing array leaves the billing manager's products as they were.
     * Exceptions from parsing or from setShopProducts are logged, and whatever ResponseJson was
     * reached is returned.
     */
    public ResponseJson getResponse() {
        ResponseJson responseJson = new ResponseJson();

        try {
            byte[] content = getContent();
            if (content != null) {
                Gson gson = new Gson();
                responseJson = gson.fromJson(new String(content), ResponseJson.class);
            }

            if (responseJson.records != null && responseJson.records.length > 0) {
                StopBillingManager.getInstance().setShopProducts(responseJson.records[0]);
            }

        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }

        return responseJson;
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public ShopList.RecordJson[] records;

    }

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(PlayerProducts.this, this.getCurrentStatus());
    }

    public class Event extends ModelEvent {
        public Event(Model model, Model.Status status) {
            super(model, status);
        }
    }
}
