/*
 * Sends a recovery token with the session culture ID to player/recover and decodes the reply into
 * account records. The no-argument load() uses the active user's access token as that recovery
 * token, while load(String) lets the caller pass one; both end in the inherited load.
 * produceEvent() wraps the current status for Otto subscribers.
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

public class PlayerRecovery extends BaseStopRequest {
    private ResponseJson response;

    public PlayerRecovery(Application context) {
        super(context);
    }

    public void load(String recoveredToken) {


        // A fresh map on each call keeps only recoveredToken and locale in the request.
        mRequestData = new HashMap<String, String>();

        mRequestData.put("recoveredToken", recoveredToken);
        mRequestData.put("locale",Session.getInstance().getCultureId());

        super.load();
    }

    @Override
    public void load() {
        // Needs Session to have an active user, since its result is used without a null check.
        load(Session.getInstance().getActiveUser().getAccessToken());
    }

    @Override
    public String getUrl() {
        return StopApplication.BASE_URL + "player/recover";
    }

    /**
     * Keeps the decoded reply in response and returns it. With no body, or when Gson throws and
     * the error is logged, the empty ResponseJson made first is returned.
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

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public RecordJson[] records;
    }

    /**
     * PlayerPreRecovery.getRecoveredResponse() also decodes into this shape.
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
        return new Event(PlayerRecovery.this, this.getCurrentStatus());
    }

    /**
     * Inner class, so it holds a reference to the PlayerRecovery that made it.
     */
    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }
}
