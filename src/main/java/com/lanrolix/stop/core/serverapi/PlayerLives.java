/*
 * Fetches the player's lives from the player/lives endpoint and turns the reply into typed
 * records. load() only defers to the inherited request flow. getResponse() decodes whatever body
 * getContent() holds when it is called. produceEvent() packages this request with its current
 * status, so Otto can hand the latest Event to subscribers as they register.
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

public class PlayerLives extends BaseStopRestrictedRequest {
    public PlayerLives(Application context) {
        super(context);
    }

    @Override
    public void load() {
        super.load();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/lives";
    }

    /**
     * Starts from an empty ResponseJson, which is returned as is when there is no body or when
     * decoding throws. The exception is only logged, and the bytes are decoded with the platform
     * default charset.
     */
    public ResponseJson getResponse() {
        ResponseJson responseJson = new ResponseJson();

        try {
            byte[] content = getContent();
            if (content != null) {
                Gson gson = new Gson();
                responseJson = gson.fromJson(new String(content), ResponseJson.class);
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }

        return responseJson;
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public LifeRecord[] records;
    }

    public static class LifeRecord {
        @SerializedName("LifeId")
        public String lifeId;
        @SerializedName("LifeType")
        public String lifeType;
        @SerializedName("PlayerFacebookUserId")
        public String playerFacebookId;
        @SerializedName("PlayerStopUserId")
        public String playerId;
        @SerializedName("PlayerName")
        public String name;
        @SerializedName("FacebookRequestIds")
        public String[] facebookRequestIds;

        /**
         * Known lifeType values; LifeRecord itself does not check them.
         */
        public static final String LIFE_TYPE_AVAILABLE = "available";
        public static final String LIFE_TYPE_PENDING = "pending";
    }

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(PlayerLives.this, this.getCurrentStatus());
    }

    public class Event extends ModelEvent {
        public Event(Model model, Model.Status status) {
            super(model, status);
        }
    }
}
