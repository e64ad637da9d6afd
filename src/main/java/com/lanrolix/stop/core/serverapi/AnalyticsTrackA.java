/*
 * Sends one analytics event to the server's Analytics/TrackA endpoint by POST through BaseRequest,
 * which adds no device fields or access token. load writes the event name and flattens each
 * parameter into its own form key before starting the request, and produceEvent lets the event bus
 * hand new subscribers the request's current status.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.lanrolix.stop.StopApplication;
import com.squareup.otto.Produce;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTrackA extends BaseRequest {

    public AnalyticsTrackA(Application application) {
        super(application);
    }

    @Override
    protected String getUrl() {
        return String.format("%sAnalytics/TrackA", StopApplication.BASE_URL);
    }

    public void load(String eventName, HashMap<String, String> params) {

        mRequestData.put("eventName", eventName);

        addHashmapToRequestData(params);

        super.load();
    }

    private void addHashmapToRequestData(HashMap<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // Each parameter gets its own bracketed key, for example {"level":"3"} is sent as
            // eventParams[level]=3.
            mRequestData.put("eventParams["+key+"]", value);
        }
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
