/*
 * Fetches the invite share texts (default message, email subject and HTML body) for the session's
 * culture. load sends the culture id as deviceLocale and remembers it. postEvent compares that id
 * with the current culture, so a changed culture starts a fresh load before listeners are told
 * about stale data. getResponse parses the latest content on each call.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class FirebaseInviteData extends BaseStopRequest {
    private ResponseJson response;
    /**
     * Culture id used by the last load. It is null until the first load, and while null, postEvent
     * posts without comparing.
     */
    String locale = null;

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "share/firebaseinvite";
    }

    public static class RecordJson {
        @SerializedName("DefaultMessage")
        public String defaultMessage;
        @SerializedName("EmailHtmlContent")
        public String htmlContent;
        @SerializedName("EmailSubject")
        public String subject;
    }

    public class Event extends ModelEvent {
        public Event(Model model, Model.Status status) {
            super(model, status);
        }
    }

    public FirebaseInviteData(Application application) {
        super(application);
    }

    @Override
    public void load() {
        // The parameters are rebuilt on each load, so only the current deviceLocale is sent.
        this.mRequestData = new HashMap();
        String cultureId = Session.getInstance().getCultureId();
        this.locale = cultureId;
        this.mRequestData.put("deviceLocale", cultureId);
        super.load();
    }

    public ResponseJson getResponse() {
        // Replaced on every call. The result is an empty object when content is missing or parsing
        // fails.
        this.response = new ResponseJson();
        try {
            byte[] content = getContent();
            if (content != null) {
                this.response = new Gson().fromJson(new String(content), ResponseJson.class);
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }
        return this.response;
    }

    // Reloads instead of posting when the session culture changed since the last load.
    @Override
    public void postEvent() {
        String loadedLocale = this.locale;
        // Example: loaded with one culture and the session now on another, the event is not posted
        // and a new request starts instead.
        if (loadedLocale != null && !loadedLocale.equals(Session.getInstance().getCultureId())) {
            load();
        } else {
            super.postEvent();
        }
    }

    @Override
    @Produce
    public ModelEvent produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public RecordJson[] records;

        public ResponseJson() {
        }
    }
}
