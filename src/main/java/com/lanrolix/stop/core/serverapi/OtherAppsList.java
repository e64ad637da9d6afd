/*
 * Loads a list of other apps from OtherApps/List and parses each entry's name, thumbnail URLs and
 * store fields. There are two readers. getRecords returns just the record array, or null.
 * getResponse returns the whole parsed reply. Both swallow parse errors without logging them.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class OtherAppsList extends BaseStopRequest {

    public OtherAppsList(Application mainObject) {
        super(mainObject);
        // The map stays empty; no method here adds to it.
        mRequestData = new HashMap<>();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "OtherApps/List";
    }

    /**
     * Returns null when there is no content, because the empty ResponseJson's records is null. It
     * also returns null when parsing throws. If Gson yields null, reading response.records throws,
     * and that exception is caught as well.
     */
    public RecordJson[] getRecords() {
        RecordJson[] result = null;
        try {
            ResponseJson response = new ResponseJson();
            byte[] resp = getContent();
            if (resp != null) {
                response = new Gson().fromJson(new String(resp), ResponseJson.class);
            }
            result = response.records;
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Unlike getRecords, a failure here gives back an empty ResponseJson rather than null, and
     * nothing is logged.
     */
    public ResponseJson getResponse() {
        ResponseJson result = new ResponseJson();
        try {
            byte[] response = getContent();
            if (response != null) {
                result = new Gson().fromJson(new String(response), ResponseJson.class);
            }
        } catch (Exception ex) {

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
     * One listed app. The JSON keys differ from the field names: AppStoreURL fills playStoreUrl
     * and PlayStorePackage fills playStore.
     */
    public static class RecordJson {

        @SerializedName("Name")
        public String name;
        @SerializedName("BaseThumbnailURL")
        public String thumbnailUrl;
        @SerializedName("BaseHomeThumbnailURL")
        public String thumbnailHomeUrl;
        @SerializedName("PlayStorePackage")
        public String playStore;
        @SerializedName("AppStoreURL")
        public String playStoreUrl;
    }
}
