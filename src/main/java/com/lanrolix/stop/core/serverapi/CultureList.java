/*
 * Requests the culture list from the server and parses it into a cached ResponseJson of culture
 * records. Each record holds a name, an id, ISO codes and a letter list. produceEvent hands the
 * current status to event-bus subscribers.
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

public class CultureList extends BaseStopRequest {
    /**
     * Filled lazily by getResponse. Once it is set, later calls return it without reading the
     * content again.
     */
    ResponseJson response;

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "culture/list";
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    public static class RecordJson {
        @SerializedName("Name")
        public String culture;
        @SerializedName("CultureId")
        public String cultureId;
        @SerializedName("ISO")
        public String[] iso;
        @SerializedName("LetrasNaRoleta")
        public String[] letters;
    }

    public class Event extends ModelEvent {
        public Event(Model model, Model.Status status) {
            super(model, status);
        }
    }

    public CultureList(Application application) {
        super(application);
        // No parameters are sent; the map is created once, here.
        this.mRequestData = new HashMap();
    }

    public ResponseJson getResponse() {
        if (this.response == null) {
            try {
                byte[] content = getContent();
                if (content != null) {
                    this.response = new Gson().fromJson(new String(content), ResponseJson.class);
                }
            } catch (Exception e) {
                CCLog.logError(e.getMessage());
                e.printStackTrace();
            }
            // Falls back to an empty object when content is missing, Gson returns null or parsing
            // throws. Callers therefore always get a non-null result, though its records may be
            // null.
            if (this.response == null) {
                this.response = new ResponseJson();
            }
        }
        return this.response;
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public RecordJson[] records;

        public ResponseJson() {
        }
    }
}
