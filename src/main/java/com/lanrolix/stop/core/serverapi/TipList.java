/*
 * Fetches the tip list from tip/list and parses each record into a tip id and its text. The class
 * extends BaseStopRequest, gets an empty parameter map from its constructor, and relies on the
 * inherited load to run the request. getResponse then decodes the stored body with Gson.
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

public class TipList extends BaseStopRequest {
    public TipList(Application app) {
        super(app);

        // No keys are put into this map here, so the request sends no parameters of its own.
        mRequestData = new HashMap<String, String>();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "tip/list";
    }

    public class Event extends ModelEvent {
        public Event(Model iSender, Status iStatus) {
            super(iSender, iStatus);
        }
    }

    /**
     * Lets subscribers that register after the request started receive its current status straight
     * away through Otto.
     */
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
        @SerializedName("TipId")
        public String tipId;

        /**
         * The tip text is read from the JSON key "Text", even though the field is named tip.
         */
        @SerializedName("Text")
        public String tip;
    }

    public ResponseJson getResponse() {
        // Returned with null records when there is no body or parsing throws. An empty body makes
        // Gson return null instead.
        ResponseJson result = new ResponseJson();

        // Parse the byte array received from the server
        try {
            Gson gson = new Gson();

            byte[] byteContent = getContent();
            if (byteContent != null) {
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
