/*
 * Sends a purge request to player/gdprpurge with no parameters and publishes its status as an Otto
 * Event. The reply is parsed only into the fields inherited from BaseResponseJson.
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

public class PlayerGDPRPurge extends BaseStopRestrictedRequest {

    public PlayerGDPRPurge(Application mainObject) {
        super(mainObject);
        // The map is created empty and stays empty.
        mRequestData = new HashMap<>();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/gdprpurge";
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    /**
     * Logs and swallows parse errors. The empty ResponseJson is returned in that case.
     */
    public ResponseJson getResponse() {
        ResponseJson result = new ResponseJson();
        try {
            byte[] response = getContent();
            if (response != null) {
                result = new Gson().fromJson(new String(response), ResponseJson.class);
            }
        } catch (Exception ex) {
            CCLog.logError(ex.getMessage());
            ex.printStackTrace();
        }
        return result;
    }

    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }

    /**
     * Has no fields of its own, so only BaseResponseJson's fields are read from the reply.
     */
    @SuppressWarnings("EmptyClass")
    public static class ResponseJson extends BaseResponseJson {
    }
}
