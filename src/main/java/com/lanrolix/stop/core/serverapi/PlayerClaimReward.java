/*
 * Claims a reward from player/claimreward, either a generic claim by secret and type or a
 * per-round coin reward. Both paths fill the shared request map before calling load(). The reply's
 * records carry a ClaimStatus string, and status changes reach subscribers as an Otto Event.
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
public class PlayerClaimReward extends BaseStopRestrictedRequest {

    public PlayerClaimReward(Application mainObject) {
        super(mainObject);
        // The map is created once and reused by both claim methods, so entries persist between
        // calls unless cleared.
        mRequestData = new HashMap<>();
    }
    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/claimreward";
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    /**
     * Logs and swallows parse errors. In that case it returns an empty ResponseJson whose records
     * is null.
     */
    public ResponseJson getResponse()
    {
        ResponseJson result = new ResponseJson();
        try
        {
            byte[] response = getContent();
            if (response != null)
            {
                result = new Gson().fromJson(new String(response), ResponseJson.class);
            }
        }
        catch (Exception ex)
        {
            CCLog.logError(ex.getMessage());
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Clearing first removes roundId and reward left by an earlier claimRewardedCoins call, so a
     * plain claim carries only these two keys.
     */
    public void claim(String rewardSecret, String type) {
        mRequestData.clear();
        mRequestData.put("RewardSecret", rewardSecret);
        mRequestData.put("type", type);
        load();
    }

    /**
     * There is no clear here. RewardSecret and type overwrite whatever claim set, and roundId and
     * reward are then added on top. The type is always the fixed value round.
     */
    public void claimRewardedCoins(String rewardSecret, String roundId, String reward) {
        mRequestData.put("RewardSecret", rewardSecret);
        mRequestData.put("type", "round");
        mRequestData.put("roundId", roundId);
        mRequestData.put("reward", reward);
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
     * Holds the server's claim result as a raw string.
     */
    public static class RecordJson {
        @SerializedName("ClaimStatus")
        public String claimStatus;
    }
}
