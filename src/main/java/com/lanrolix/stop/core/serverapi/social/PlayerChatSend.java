/*
 * Sends a chat call that names one player by id. The only parameter placed in the request data is
 * StopUserId, and produceEvent() reports the request's status to Otto subscribers.
 */
package com.lanrolix.stop.core.serverapi.social;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.serverapi.BaseStopRestrictedRequest;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class PlayerChatSend extends BaseStopRestrictedRequest {
    public PlayerChatSend(Application application) {
        super(application);
    }

    public void load(String stopId) {
        mRequestData = new HashMap<>();
        // A null or empty id still sends the request, with an empty parameter map.
        if(stopId != null && !stopId.isEmpty())
            mRequestData.put("StopUserId", stopId);

        load();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/chatsend";
    }

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }
}
