/*
 * Sends one of four life actions, accept, ask, delete or send, to player/life. Each public method
 * records its action in mCurrentAction, packs its arguments into a RequestData and passes it to
 * the private load. That method flattens only the non-null fields into a fresh map before the
 * inherited load runs. produceEvent attaches the last recorded action to the Event, so subscribers
 * can tell which request a status belongs to.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class PlayerLife extends BaseStopRestrictedRequest {

    /**
     * Holds the last action started, read by produceEvent. It is null until the first action
     * method is called.
     */
    private String mCurrentAction;

    public PlayerLife(Application mainObject) {
        super(mainObject);
    }

    /**
     * Sets the action before loading, so any Event produced during or after the request carries
     * accept.
     */
    public void accept(String lifeId) {
        mCurrentAction = ACTION_ACCEPT;
        RequestData rd = new RequestData();
        rd.action = ACTION_ACCEPT;
        rd.lifeId = lifeId;
        load(rd);
    }

    /**
     * Asking sends no life id. Each user id becomes its own indexed parameter.
     */
    public void ask(String facebookRequestId, List<String> facebookUserIds) {
        mCurrentAction = ACTION_ASK;
        RequestData rd = new RequestData();
        rd.action = ACTION_ASK;
        rd.facebookRequestId = facebookRequestId;
        rd.facebookUserIds = facebookUserIds;
        load(rd);
    }

    /**
     * Only Action and LifeId are put in the map for a delete.
     */
    public void delete(String lifeId) {
        mCurrentAction = ACTION_DELETE;
        RequestData rd = new RequestData();
        rd.action = ACTION_DELETE;
        rd.lifeId = lifeId;
        load(rd);
    }

    /**
     * This is the only action that fills all three optional fields.
     */
    public void send(String facebookRequestId, List<String> facebookUserIds, String lifeId) {
        mCurrentAction = ACTION_SEND;
        RequestData rd = new RequestData();
        rd.action = ACTION_SEND;
        rd.facebookRequestId = facebookRequestId;
        rd.facebookUserIds = facebookUserIds;
        rd.lifeId = lifeId;
        load(rd);
    }

    /**
     * Replaces the map on every call, so a value from an earlier action, such as a LifeId, never
     * leaks into the next one.
     */
    private void load(RequestData rd) {
        mRequestData = new HashMap<>();
        mRequestData.put("Action", rd.action);
        // Null optional fields are skipped rather than put in the map.
        if (rd.lifeId != null) {
            mRequestData.put("LifeId", rd.lifeId);
        }
        if (rd.facebookRequestId != null) {
            mRequestData.put("FacebookRequestId", rd.facebookRequestId);
        }
        // Ids are numbered from zero. For example, ids a and b give FacebookUserIds[0]=a and
        // FacebookUserIds[1]=b. A null or empty list adds no entries.
        if ((rd.facebookUserIds != null) && (rd.facebookUserIds.size() > 0)) {
            for (int i = 0; i < rd.facebookUserIds.size(); i++) {
                mRequestData.put("FacebookUserIds[" + i + "]", rd.facebookUserIds.get(i));
            }
        }

        // Uses the inherited no-argument load, since this class's own load takes a RequestData.
        super.load();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/life";
    }

    /**
     * Parse errors are logged. The caller then gets an empty ResponseJson whose records is null.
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

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus(), mCurrentAction);
    }

    /**
     * Adds the action string to the base event. It is one of the ACTION_ constants, or null if no
     * action has run yet.
     */
    public class Event extends ModelEvent {
        public String action;

        public Event(Model model, Status status, String action) {
            super(model, status);

            this.action = action;
        }
    }

    /**
     * The records reuse PlayerLives.LifeRecord, so that class defines the reply's shape.
     */
    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public PlayerLives.LifeRecord[] records;
    }

    /**
     * These values are both sent as the Action parameter and copied into Event.action.
     */
    public static final String ACTION_ACCEPT = "accept";
    public static final String ACTION_ASK = "ask";
    public static final String ACTION_DELETE = "delete";
    public static final String ACTION_SEND = "send";

    /**
     * Carries one action's arguments to the private load. Fields left null are not sent.
     */
    public static class RequestData {
        public String action;
        public String lifeId;
        public String facebookRequestId;
        public List<String> facebookUserIds;
    }
}
