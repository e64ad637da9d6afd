/*
 * Updates the player's name, country code or profile picture id on the server. The one-argument
 * load sends only when a country code is given. The three-argument load adds each non-empty field
 * and always sends. The reply's records carry a message and a suggestion, and
 * getSuggestedUsername() reads the suggestion from the first record.
 */
package com.lanrolix.stop.core.serverapi.social;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.lanrolix.stop.core.serverapi.BaseStopRestrictedRequest;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class PlayerUpdate extends BaseStopRestrictedRequest {

    public PlayerUpdate(Application application) {
        super(application);
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/update";
    }

    public void load(String countryCode) {
        mRequestData = new HashMap<>();

        // An empty or null code starts no request, although mRequestData has already been reset.
        if(countryCode != null && !countryCode.isEmpty()) {
            mRequestData.put("CountryCode", countryCode);
            load();
        }
    }

    /**
     * Example: load("Ann", null, "") sends only Name=Ann. With all three arguments empty, the
     * request still goes out with no parameters.
     */
    public void load(String name, String countryCode, String profilePictureId) {
        mRequestData = new HashMap<>();

        if(name != null && !name.isEmpty())
            mRequestData.put("Name", name);

        if(countryCode != null && !countryCode.isEmpty())
            mRequestData.put("CountryCode", countryCode);

        if(profilePictureId != null && !profilePictureId.isEmpty())
            mRequestData.put("ProfilePictureID", profilePictureId);

        load();
    }

    /**
     * Gives an empty ResponseJson when there is no content, null when parsing throws, and the
     * parsed reply otherwise.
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
     * Returns null when parsing failed, when there are no records, or when the first record has no
     * Suggestion.
     */
    public String getSuggestedUsername() {
        String result = null;
        ResponseJson response = getResponse();
        if (response != null) {
            if (response.records != null && response.records.length > 0) {
                result = response.records[0].suggestion;
            }
        }
        return result;
    }

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public UpdateErrorJson[] records;
    }

    /**
     * Each record pairs a message with an optional suggested value. Only suggestion is read in
     * this class.
     */
    public static class UpdateErrorJson {
        @SerializedName("Message")
        public String message;
        @SerializedName("Suggestion")
        public String suggestion;
    }

    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }
}
