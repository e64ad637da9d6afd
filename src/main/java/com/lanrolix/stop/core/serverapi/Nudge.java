/*
 * Posts a nudge for one match to match/nudge and publishes the request status as an Otto Event.
 * The call sends a single parameter and no reply body is parsed.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.lanrolix.stop.StopApplication;
import com.squareup.otto.Produce;

import java.util.HashMap;

@SuppressWarnings("UnusedDeclaration")
public class Nudge extends BaseStopRestrictedRequest {

    public Nudge(Application mainObject) {
        super(mainObject);
    }

    /**
     * The key is spelled MatchId with a capital M. A new map per call leaves this single entry as
     * the only one in it.
     */
    public void load(String matchId) {
        mRequestData = new HashMap<>();
        mRequestData.put("MatchId", matchId);
        super.load();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "match/nudge";
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }
}
