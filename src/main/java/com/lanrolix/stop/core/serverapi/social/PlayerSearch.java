/*
 * Searches players by text and returns the matches as PlayerSocial.SocialFriend objects marked as
 * search results. load(String) sends only when the text is non-empty. getSearchResult() sits on
 * top of getResponse(), which parses the content again on every call.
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

public class PlayerSearch extends BaseStopRestrictedRequest {
    public PlayerSearch(Application application) {
        super(application);
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/search";
    }

    public void load(String playerName) {
        mRequestData = new HashMap<>();
        // For null or empty text, mRequestData is reset but no request is started.
        if(playerName != null && !playerName.isEmpty()) {
            mRequestData.put("Text", playerName);
            load();
        }
    }

    /**
     * Gives an empty ResponseJson when there is no content, null on a parse error, and the parsed
     * reply otherwise.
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

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    /**
     * Sets isResultFromSearch on every parsed match, then returns that same array. Returns null if
     * parsing failed or Records is missing, and an empty array if the server sent an empty list.
     */
    public PlayerSocial.SocialFriend[] getSearchResult() {
        PlayerSocial.SocialFriend[] results = null;
        ResponseJson response = getResponse();
        if (response != null) {
            if (response.records != null) {
                for (PlayerSocial.SocialFriend friend : response.records)
                    friend.isResultFromSearch = true;
                results = response.records;
            }
        }
        return results;
    }

    /**
     * Uses PlayerSocial.SocialFriend so that search results carry the local-only flags that type
     * defines.
     */
    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public PlayerSocial.SocialFriend[] records;
    }

    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }
}
