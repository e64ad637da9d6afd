/*
 * Requests one round of a match by match id and round number. load sets the two parameters and
 * starts the request. getResponse then decodes the reply into MatchList's response type using
 * MatchList's record deserializer.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class GetRound extends BaseStopRestrictedRequest {
    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "match/getround";
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    public void load(String matchId, int roundNumber) {
        // A fresh map per call, so parameters from an earlier round never carry over. The round
        // number is sent as decimal text, e.g. 3 as "3".
        this.mRequestData = new HashMap();
        this.mRequestData.put("MatchId", matchId);
        this.mRequestData.put("RoundNumber", String.valueOf(roundNumber));
        super.load();
    }

    public MatchList.ResponseJson getResponse() {
        MatchList.ResponseJson responseJson = new MatchList.ResponseJson();
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Records are built by MatchList.RecordDeserializer instead of Gson's default field
            // mapping.
            gsonBuilder.registerTypeAdapter(MatchList.RecordJson.class, new MatchList.RecordDeserializer());
            Gson gson = gsonBuilder.create();
            byte[] content = getContent();
            if (content != null) {
                responseJson = gson.fromJson(new String(content), MatchList.ResponseJson.class);
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }
        // An empty MatchList.ResponseJson is returned when content is missing or parsing fails.
        return responseJson;
    }

    public class Event extends ModelEvent {
        public Event(Model model, Model.Status status) {
            super(model, status);
        }
    }

    public GetRound(Application application) {
        super(application);
    }
}
