/*
 * Sends an audit request to the facebook/audit endpoint and reports the outcome both as an Otto
 * event and as a parsed JSON response. sendAudit builds the form fields and then starts the load
 * inherited from BaseStopRestrictedRequest. produceEvent gives Otto subscribers the current status
 * as soon as they register, and getResponse parses whatever content the request has returned.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.gson.Gson;
import com.squareup.otto.Produce;

import java.util.HashMap;
import java.util.List;

public class FacebookAudit extends BaseStopRestrictedRequest {

    public class Event extends ModelEvent {

        public Event(Model model, Model.Status status) {
            super(model, status);
        }

    }

    public static class ResponseJson extends BaseResponseJson {

    }

    public FacebookAudit(Application app) {
        super(app);
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "facebook/audit";
    }

    public void sendAudit(String query, List<String> toCompare, String foundUrl) {
        // A new map replaces the old one, so fields from an earlier call are not sent again.
        mRequestData = new HashMap<>();
        mRequestData.put("Query", query);
        // Each list item gets its own indexed key, so two items give keys ending in [0] and [1].
        for(int i=0; i<toCompare.size(); i++) {
            mRequestData.put("OfuscarNaQuery[" + i + "]", toCompare.get(i));
        }
        mRequestData.put("Result", foundUrl);

        super.load();
    }

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    public ResponseJson getResponse() {
        // An empty ResponseJson is returned when no content has arrived or parsing throws.
        ResponseJson result = new ResponseJson();
        try {
            byte[] data = getContent();
            if(data != null) {
                Gson jsonParser = new Gson();
                result = jsonParser.fromJson(new String(data), ResponseJson.class);
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

}
