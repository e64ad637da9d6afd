/*
 * Sends an add-friend request for one player id and keeps the id last sent, so code that handles
 * the resulting Event can ask which player the result belongs to.
 */
package com.lanrolix.stop.core.serverapi.social;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.serverapi.BaseStopRestrictedRequest;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class PlayerAdd extends BaseStopRestrictedRequest {
    /**
     * Changes only when load(String) gets a non-empty id. A null or empty id leaves the previous
     * value in place.
     */
    String lastPlayerAdded = null;

    public PlayerAdd(Application application) {
        super(application);
    }

    public String getLastPlayerAdded() {
        return lastPlayerAdded;
    }

    public void load(String stopId) {
        mRequestData = new HashMap<>();

        // With a null or empty id the request still goes out, but without StopUserId.
        if (stopId != null && !stopId.isEmpty()) {
            this.lastPlayerAdded = stopId;
            mRequestData.put("StopUserId", stopId);
        }

        load();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/addfriend";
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
