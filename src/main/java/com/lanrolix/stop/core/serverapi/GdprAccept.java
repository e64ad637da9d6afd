/*
 * Sends the GDPR accept request through the restricted request base. The reply is read with
 * GdprGet's response types, and the first record, with its nullable Show value, is returned.
 * produceEvent hands the current status to event-bus subscribers.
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

public class GdprAccept extends BaseStopRestrictedRequest {
    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "gdpr/accept";
    }

    @Override
    public void load() {
        // Delegates unchanged, so the request sends whatever parameters the base holds.
        super.load();
    }

    public GdprGet.RecordJson getResponse() {
        // Starts from an empty GdprGet.ResponseJson, whose records field is null, and replaces it
        // only when the content parses.
        GdprGet.ResponseJson responseJson = new GdprGet.ResponseJson();
        try {
            byte[] content = getContent();
            if (content != null) {
                responseJson = new Gson().fromJson(new String(content), GdprGet.ResponseJson.class);
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }
        // Only the first record is read, so the reply must contain at least one.
        return responseJson.records[0];
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    public class Event extends ModelEvent {
        public Event(Model model, Model.Status status) {
            super(model, status);
        }
    }

    public GdprAccept(Application application) {
        super(application);
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public GdprGet.RecordJson[] records;

        public ResponseJson() {
        }
    }

    public static class RecordJson {
        @SerializedName("Show")
        public Boolean show;
    }
}
