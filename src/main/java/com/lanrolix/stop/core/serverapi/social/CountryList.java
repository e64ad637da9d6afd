/*
 * Fetches the country list from the server and turns the JSON reply into a map of countries keyed
 * by country code. load() sends no parameters, and getUrl() supplies the endpoint the inherited
 * request uses. getCountries() builds on getResponse(), which parses the raw content with Gson
 * again on every call. produceEvent() gives Otto subscribers the current status of this request.
 */
package com.lanrolix.stop.core.serverapi.social;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.lanrolix.stop.core.serverapi.BaseStopRequest;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CountryList extends BaseStopRequest {
    public CountryList(Application application) {
        super(application);
    }

    @Override
    public void load() {
        // A fresh empty map on each call means no parameters from an earlier load carry over into
        // this parameterless request.
        mRequestData = new HashMap<>();

        super.load();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "country/list";
    }

    /**
     * Returns an empty ResponseJson when there is no content yet, the parsed reply when there is,
     * and null when parsing throws. Callers must handle all three.
     */
    public ResponseJson getResponse() {
        ResponseJson results = new ResponseJson();
        try {
            byte[] content = this.getContent();
            if (content != null) {
                Gson gson = new Gson();
                results = gson.fromJson(new String(content), ResponseJson.class);
            }
        } catch (Exception ex) {
            CCLog.logError(ex.getMessage());
            ex.printStackTrace();
            results = null;
        }
        return results;
    }

    /**
     * Otto calls a producer method when a subscriber registers, so a late subscriber still gets an
     * Event with the current status at once.
     */
    @Produce
    @Override
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    /**
     * Returns null if parsing failed or Records is missing. Otherwise the LinkedHashMap keeps the
     * server's order. When a code repeats, the later entry replaces the earlier one but keeps the
     * first entry's position.
     */
    public HashMap<String, CountryJson> getCountries() {
        HashMap<String, CountryJson> results = null;
        ResponseJson response = getResponse();
        if (response != null)
            if (response.records != null) {
                results = new LinkedHashMap<>();
                for (CountryJson country : response.records) {
                    country.flagUrl += "@2x.png";
                    results.put(country.code, country);
                }
            }

        return results;
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public CountryJson[] records;
    }

    public static class CountryJson extends BaseResponseJson {
        @SerializedName("CountryCode")
        public String code;
        @SerializedName("Name")
        public String name;
        @SerializedName("FlagBaseURL")
        public String flagUrl;
    }

    /**
     * As a non-static inner class, each Event holds a reference to the request that made it.
     */
    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }
}
