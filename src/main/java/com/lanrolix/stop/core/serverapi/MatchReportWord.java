/*
 * Sends a player's report about one answer word in a match round to the match/reportword endpoint.
 * It publishes the request's status on the Otto event bus as an Event.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.lanrolix.stop.StopApplication;
import com.squareup.otto.Produce;

import java.util.HashMap;

@SuppressWarnings("UnusedDeclaration")
public class MatchReportWord extends BaseStopRestrictedRequest {

    public MatchReportWord(Application mainObject) {
        super(mainObject);
    }

    /**
     * Each call builds a fresh map, so no value from an earlier report carries over. super.load()
     * runs only after all six keys are set.
     */
    public void load(String answer, String categoryId, String letter, String reason, String matchId, String roundId) {
        mRequestData = new HashMap<>();
        mRequestData.put("answer", answer);
        mRequestData.put("categoryId", categoryId);
        mRequestData.put("letter", letter);
        mRequestData.put("reason", reason);
        mRequestData.put("matchId", matchId);
        mRequestData.put("roundId", roundId);

        super.load();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "match/reportword";
    }

    /**
     * Otto calls this producer when a subscriber registers, so the subscriber gets an Event with
     * the current status at once.
     */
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
