/*
 * Posts a recovery token and the session culture ID to player/recover, the same endpoint
 * PlayerRecovery uses, and offers two ways to read the reply. getResponse() decodes it into this
 * class's own ResponseJson, while getRecoveredResponse() decodes the same body into
 * PlayerRecovery.ResponseJson. produceEvent() wraps the current status for Otto subscribers.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.HashMap;

public class PlayerPreRecovery extends BaseStopRequest {
    private ResponseJson response;

    public PlayerPreRecovery(Application context) {
        super(context);
    }

    public void load(String recoveredToken) {


        // Replaces the map each time, so only these two keys are sent; recoveredToken is put even
        // when it is null.
        mRequestData = new HashMap<String, String>();

        mRequestData.put("recoveredToken", recoveredToken);
        mRequestData.put("locale",Session.getInstance().getCultureId());

        super.load();
    }

    @Override
    public String getUrl() {
        return StopApplication.BASE_URL + "player/recover";
    }

    /**
     * Stores the result into the response field. When there is no body or decoding throws, it
     * returns the empty object made first, and failures are only logged.
     */
    public ResponseJson getResponse() {
        response = new ResponseJson();

        try {
            byte[] content = getContent();
            if (content != null) {
                Gson gson = new Gson();
                response = gson.fromJson(new String(content), ResponseJson.class);
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Unlike getResponse(), this starts from null, so callers must handle a null result when there
     * is no body or Gson throws. The response field is left untouched.
     */
    public PlayerRecovery.ResponseJson getRecoveredResponse() {
        PlayerRecovery.ResponseJson responseJson = null;

        try {
            byte[] content = getContent();
            if (content != null) {
                Gson gson = new Gson();
                responseJson = gson.fromJson(new String(content), PlayerRecovery.ResponseJson.class);
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }

        return responseJson;
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public RecordJson[] records;
    }

    /**
     * Uses the same keys as the login record except FacebookUserId, which this record does not
     * read.
     */
    public static class RecordJson {
        @SerializedName("AccessToken")
        public String accessToken;
        @SerializedName("ServiceChatAuthenticationToken")
        public String serviceChatAuthenticationToken;
        @SerializedName("StopUserId")
        public String userId;
        @SerializedName("CountryCode")
        public String countryCode;
        @SerializedName("Name")
        public String name;
        @SerializedName("ProfilePictureID")
        public String pictureId;
        @SerializedName("NewFacebookConnect")
        public boolean isNewFacebookConnect;
        @SerializedName("ProfileComplete")
        public boolean isProfileComplete;
        @SerializedName("Profile")
        public PlayerProfile.ProfileStatusJson profile;
    }

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(PlayerPreRecovery.this, this.getCurrentStatus());
    }

    /**
     * Inner class, so each Event keeps a reference to the PlayerPreRecovery that made it.
     */
    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }
}
