/*
 * Logs the player in through player/login, sending the tokens and advertising details held by
 * Session and reading back the account records. load() assembles the request map and then runs the
 * inherited load. getLoginResponse() decodes the stored body into ResponseJson and keeps it in a
 * field. produceEvent() lets Otto give the current LoginEvent to subscribers as they register.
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

public class PlayerLogin extends BaseStopRequest {
    private ResponseJson response;

    public PlayerLogin(Application context) {
        super(context);
    }

    @Override
    public void load() {
        String fbAccessToken = Session.getInstance().getActiveUser().getFacebookAccessToken();
        String pushID = Session.getInstance().getActiveUser().getDeviceToken();
        String idfa = Session.getInstance().getAdvertisingID();
        String IDFALimitTracking = String.valueOf(Session.getInstance().getAdvertisingIDLimitTracking());

        // A new map is built on every call, so keys from an earlier login do not carry over. The
        // Facebook token and push ID are sent only when present, while Idfa is always sent, as an
        // empty string when Session has none.
        mRequestData = new HashMap<String, String>();
        if (fbAccessToken != null) {
            mRequestData.put("FacebookAccessToken", fbAccessToken);
        }
        if (pushID != null) {
            mRequestData.put("PushID", pushID);
        }

        if (idfa == null) {
            idfa = "";
        }

        mRequestData.put("Idfa", idfa);
        if (IDFALimitTracking != null) {
            mRequestData.put("IDFALimitTracking", IDFALimitTracking);
        }

        // Called last so the inherited load sees the fully built map.
        super.load();
    }

    @Override
    public String getUrl() {
        return StopApplication.BASE_URL + "player/login";
    }

    /**
     * Overwrites the response field on each call. With no body, or when Gson throws (which is only
     * logged), the empty ResponseJson created first is what comes back, with records null.
     */
    public ResponseJson getLoginResponse() {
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
     * One record of the login reply. Each annotation gives the JSON key its field is read from,
     * and profile reuses PlayerProfile's profile shape.
     */
    public static class RecordJson {
        @SerializedName("AccessToken")
        public String accessToken;
        @SerializedName("ServiceChatAuthenticationToken")
        public String serviceChatAuthenticationToken;
        @SerializedName("FacebookUserId")
        public String facebookId;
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
    public LoginEvent produceEvent() {
        return new LoginEvent(PlayerLogin.this, this.getCurrentStatus());
    }

    public class LoginEvent extends ModelEvent {
        public LoginEvent(Model model, Model.Status status) {
            super(model, status);
        }
    }
}
