/*
 * Fetches the theme list with a GET request and answers name and icon lookups by theme id. Nothing
 * is cached: each lookup parses the content again through getThemeListResponse, which never
 * returns null but may leave records null. A name lookup without a language uses the culture id
 * from GameState.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.http.IHttpWrapper;
import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class CategoryThemes extends BaseStopRequest {

    public CategoryThemes(Application app) {
        super(app);
    }

    @Override
    protected IHttpWrapper.Method getRequestMethod() {
        return IHttpWrapper.Method.GET;
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "category/themes";
    }

    @Override
    @Produce
    public Event produceEvent()
    {
        return new Event(this, getCurrentStatus() );
    }

    /**
     * Any parse failure, missing content or null parse result yields an empty ResponseJson whose
     * records are null, which both lookups check before scanning.
     */
    public ResponseJson getThemeListResponse() {
        ResponseJson json = new ResponseJson();

        try {
            byte [] contents = getContent();
            if (contents != null){
                Gson gson = new Gson();
                ResponseJson parsed = gson.fromJson(new String(contents), ResponseJson.class);
                if (parsed != null) {
                    json = parsed;
                }
            }
        }catch (Exception e){
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }

        return json;
    }


    public String getThemeName(String themeId) {
        // The language defaults to the current culture id held by GameState.
        return getThemeName(themeId, GameState.getCultureId());
    }

    public String getThemeName(String themeId, String languageId) {

        String themeName = null;

        ResponseJson json = getThemeListResponse();

        if (json.records != null){
            for (RecordJson record : json.records) {
                if (record.themeId.equalsIgnoreCase(themeId)) {
                    // The first theme whose id matches case-insensitively decides the result. A
                    // missing language key gives null without checking later records.
                    themeName = record.themeNames.get(languageId);
                    break;
                }
            }
        }

        return themeName;
    }

    public String getThemeBaseURL(String themeId) {

        String themeUrl = null;

        ResponseJson json = getThemeListResponse();

        if (json.records != null) {
            for (RecordJson record : json.records) {
                // The first case-insensitive id match wins, and null is returned when none
                // matches.
                if (record.themeId.equalsIgnoreCase(themeId)) {
                    themeUrl = record.themeIconUrl;
                    break;
                }
            }
        }

        return themeUrl;
    }


    @Override
    public void load() {

        // An empty request-data map is set before the base class performs the fetch.
        mRequestData = new HashMap<String, String>();
        super.load();
    }

    static public class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public RecordJson[] records;
    }

    /**
     * Names maps a language id to that theme's display name, which getThemeName looks up by exact
     * key.
     */
    static public class RecordJson {
        @SerializedName("Id")
        public String themeId;
        @SerializedName("Names")
        public HashMap<String, String> themeNames;
        @SerializedName("IconBaseUrl")
        public String themeIconUrl;
    }


    public class Event extends ModelEvent {

        public Event(Model model, Status status) {
            super(model, status);
        }

    }
}
