/*
 * Sends an unblock request for one user id to the player/Unblock endpoint and turns the server's
 * reply into a response object. unblock stores the id in the inherited request map and starts the
 * inherited load. getResponse later parses the stored body and, when it holds records, hands the
 * first one to the billing manager as the shop products.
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

public class PlayerUnblock extends BaseStopRestrictedRequest
{
    public PlayerUnblock(Application app)
    {
        super(app);
    }

    @Override
    protected String getUrl()
    {
        return StopApplication.BASE_URL + "player/Unblock";
    }

    /**
     * Otto calls this producer when a subscriber registers for Event, so a late subscriber at once
     * receives this request's current status.
     */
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

    public static class ResponseJson extends BaseResponseJson
    {
        @SerializedName("Records")
        public ShopList.RecordJson[] records;
    }

    public PlayerReport.ResponseJson getResponse()
    {
        // Starts as an empty object so that a missing body still yields a non-null result, with
        // records left null and the billing step skipped.
        PlayerReport.ResponseJson result = new PlayerReport.ResponseJson();

        // Parse the byte array received from the server
        try
        {
            Gson gson = new Gson();

            byte[] byteContent = getContent();
            if (byteContent != null)
            {
                String jsonString = new String(byteContent);
                result = gson.fromJson(jsonString, PlayerReport.ResponseJson.class);
            }

            if(result.records != null)
            {
                // Only the first record is passed on. An empty array makes this index throw, and
                // the catch below logs it and returns the parsed result unchanged.
                StopBillingManager.getInstance().setShopProducts(result.records[0]);
            }

        }
        catch (Exception e)
        {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }

        return result;
    }

    public void unblock(String StopUserId)
    {
        // Repeated calls overwrite this same key, so only the latest id is present when load()
        // runs.
        mRequestData.put("StopUserId", StopUserId);

        load();
    }


}
