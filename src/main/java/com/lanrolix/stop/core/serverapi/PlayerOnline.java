/*
 * Sends requests to the "player/online" endpoint under the app's base URL, filling the inherited
 * mRequestData map before calling the inherited load. Callers pass either a list of ids through
 * load(List) or one user id through unblock. The model's status reaches Otto subscribers as an
 * Event. Afterwards getResponse parses the returned bytes with Gson and passes the first record to
 * the billing manager.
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

import java.util.List;

public class PlayerOnline extends BaseStopRestrictedRequest {
    public PlayerOnline(Application app) {
        super(app);
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/online";
    }

    public class Event extends ModelEvent {
        public Event(Model model, Model.Status status) {
            super(model, status);
        }
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    public void load(List<String> facebookIds) {
        // Sent as indexed form fields: facebookIds[0], facebookIds[1], ...
        for (int i = 0; i < facebookIds.size(); i++) {
            mRequestData.put("facebookIds[" + i + "]", facebookIds.get(i));
        }
        // mRequestData keeps entries from earlier calls, so indexed keys beyond the new list are
        // removed. For example, after three ids and then one, [0] is overwritten and [1] and [2]
        // are removed. The loop stops at the first missing index.
        for (int i = facebookIds.size(); mRequestData.containsKey("facebookIds[" + i + "]"); i++) {
            mRequestData.remove("facebookIds[" + i + "]");
        }
        super.load();
    }


    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public ShopList.RecordJson[] records;
    }

    public PlayerReport.ResponseJson getResponse() {
        // If content is null or parsing throws, this empty instance is what gets returned.
        PlayerReport.ResponseJson responseJson = new PlayerReport.ResponseJson();
        try {
            byte[] content = getContent();

            if (content != null) {
                String outString = new String(content);
                responseJson = new Gson().fromJson(outString, PlayerReport.ResponseJson.class);
            }
            // Only the first record is sent to the billing singleton.
            if (responseJson.records != null) {
                StopBillingManager.getInstance().setShopProducts(responseJson.records[0]);
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }
        return responseJson;
    }

    public void unblock(String StopUserId) {
        mRequestData.put("StopUserId", StopUserId);
        load();
    }
}
