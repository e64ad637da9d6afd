/*
 * Looks up which of the given Facebook user ids belong to players, via player/listfacebookfriends.
 * Each record returned pairs a Facebook id with a player id and name. load() must be given the id
 * list, and getResponse is read afterwards. Status reaches subscribers as an Otto Event.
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
import java.util.List;

public class PlayerListFriends extends BaseStopRestrictedRequest {

    public PlayerListFriends(Application mainObject) {
        super(mainObject);
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/listfacebookfriends";
    }

    /**
     * Builds a fresh map indexed from zero. For example, ids x and y give FacebookUserId[0]=x and
     * FacebookUserId[1]=y. The key is singular, unlike the one in PlayerLife. A null list throws
     * here, and an empty list leaves the map empty.
     */
    public void load(List<String> facebookUserIds) {
        mRequestData = new HashMap<>();
        for (int i = 0; i < facebookUserIds.size(); i++) {
            mRequestData.put("FacebookUserId[" + i + "]", facebookUserIds.get(i));
        }
        load();
    }

    /**
     * Unlike the sibling requests, a parse failure here returns null rather than an empty
     * ResponseJson, so callers must check for null.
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
            result = null;
        }
        return result;
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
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
     * One matched friend. StopUserId fills userId and FacebookUserId fills facebookId.
     */
    public static class RecordJson {
        @SerializedName("FacebookUserId")
        public String facebookId;
        @SerializedName("StopUserId")
        public String userId;
        @SerializedName("Name")
        public String name;
    }
}
