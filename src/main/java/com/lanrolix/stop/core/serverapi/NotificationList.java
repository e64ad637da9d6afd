/*
 * Fetches the notification list from notification/list, which is called with no request
 * parameters, and parses the reply into notification records. Before parsing, getResponse rewrites
 * JSON nulls in six numeric targeting fields to -1, so each int field gets a concrete value.
 * Request status reaches subscribers as an Otto Event.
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

public class NotificationList extends BaseStopRequest {

    public NotificationList(Application mainObject) {
        super(mainObject);
        // The map is created once and this class never adds an entry to it.
        mRequestData = new HashMap<>();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "notification/list";
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    /**
     * If there is no content or parsing throws, the error is logged rather than thrown. The caller
     * then gets the empty ResponseJson made above, whose records is null.
     */
    public ResponseJson getResponse() {
        ResponseJson result = new ResponseJson();
        try {
            byte[] response = getContent();
            if (response != null) {

                // The pattern matches one of the six quoted keys, a colon, optional whitespace and
                // a literal null. For example, "MinLevel": null becomes "MinLevel": -1, while
                // "MinLevel": 3 is left unchanged.
                String regex = "\"(MinDiaInstall|MaxDiaInstall|MinLevel|MaxLevel|MaxRoundsPlayed|RandomGroup)\":\\s*null";
                String newString = "\"$1\": -1";
                String newResponse = new String(response).replaceAll(regex, newString);

                // Parsing runs on the rewritten text, so the six int fields below never see a JSON
                // null.
                result = new Gson().fromJson(newResponse, ResponseJson.class);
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
    }

    /**
     * One notification record, mapped from server keys that do not match the Java field names.
     */
    public static class RecordJson {
        @SerializedName("Id")
        public String serverId;
        @SerializedName("Delay")
        public int lastOpenDelayInHours;
        @SerializedName("Desagendavel")
        public boolean timeSensitive;
        @SerializedName("Textos")
        public String text;
        /**
         * This and the next five limits hold -1 wherever the server sent null, because of the
         * rewrite in getResponse.
         */
        @SerializedName("MinDiaInstall")
        public int minInstallDays;
        @SerializedName("MaxDiaInstall")
        public int maxInstallDays;
        @SerializedName("MinLevel")
        public int minLevel;
        @SerializedName("MaxLevel")
        public int maxLevel;
        @SerializedName("MaxRoundsPlayed")
        public int maxRoundsPlayed;
        @SerializedName("RandomGroup")
        public int randomGroup;
    }
}
