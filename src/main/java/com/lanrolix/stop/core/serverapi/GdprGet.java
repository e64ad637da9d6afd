/*
 * Fetches the GDPR state through the restricted request base and returns the first record of the
 * reply, whose Show value is a nullable Boolean. produceEvent hands the current status to
 * event-bus subscribers.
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

public class GdprGet extends BaseStopRestrictedRequest {
    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "gdpr/get";
    }

    @Override
    public void load() {
        super.load();
    }

    public RecordJson getResponse() {
        // The empty default has a null records array and is replaced only when the content parses.
        ResponseJson responseJson = new ResponseJson();
        try {
            byte[] content = getContent();
            if (content != null) {
                responseJson = new Gson().fromJson(new String(content), ResponseJson.class);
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

    public GdprGet(Application application) {
        super(application);
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public RecordJson[] records;

        public ResponseJson() {
        }
    }

    public static class RecordJson {
        /**
         * A boxed Boolean, so a missing key leaves null rather than false.
         */
        @SerializedName("Show")
        public Boolean show;
    }
}
