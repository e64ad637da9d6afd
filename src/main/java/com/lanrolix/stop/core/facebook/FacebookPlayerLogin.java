/*
 * Sends a login to the game server's player/login address using the active user's Facebook token
 * and push id from Session, plus the advertising data. It parses the reply into PlayerLogin's
 * response shape. Its own LoginEvent type keeps it apart from PlayerLogin's event; ChatManager
 * also subscribes to it, to take the chat token.
 */
package com.lanrolix.stop.core.facebook;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.serverapi.BaseStopRequest;
import com.lanrolix.stop.core.serverapi.PlayerLogin;
import com.google.gson.Gson;
import com.squareup.otto.Produce;

import java.util.HashMap;

/**
 * The player login made right after a Facebook registration, with the Facebook token that
 * Session has just saved. It has its own event, so only FacebookManager hears it.
 */
public class FacebookPlayerLogin extends BaseStopRequest {

    public FacebookPlayerLogin(Application application) {
        super(application);
    }

    @Override
    public void load() {
        Session.UserData user = Session.getInstance().getActiveUser();
        String idfa = Session.getInstance().getAdvertisingID();

        // A new map on each load, so a value from an earlier call, such as a token that is now
        // null, is not sent again.
        mRequestData = new HashMap<String, String>();
        // A missing Facebook token or push id leaves its key out rather than sending an empty
        // value.
        if (user.getFacebookAccessToken() != null) {
            mRequestData.put("FacebookAccessToken", user.getFacebookAccessToken());
        }
        if (user.getDeviceToken() != null) {
            mRequestData.put("PushID", user.getDeviceToken());
        }
        // Idfa is always present, as an empty string when Session has none.
        mRequestData.put("Idfa", idfa == null ? "" : idfa);
        mRequestData.put("IDFALimitTracking", String.valueOf(Session.getInstance().getAdvertisingIDLimitTracking()));

        // Called last, so the base request sees the filled map.
        super.load();
    }

    @Override
    public String getUrl() {
        return StopApplication.BASE_URL + "player/login";
    }

    /**
     * An empty ResponseJson when there is no content or it does not parse.
     */
    public ResponseJson getLoginResponse() {
        ResponseJson response = new ResponseJson();
        try {
            byte[] content = getContent();
            if (content != null) {
                // Gson returns null for empty content, which the next check turns into the empty
                // response.
                ResponseJson parsed = new Gson().fromJson(new String(content), ResponseJson.class);
                if (parsed != null) {
                    response = parsed;
                }
            }
        } catch (Exception e) {
            // Any parse or read failure is logged and yields the empty response, whose records are
            // null, so callers skip the login.
            CCLog.logError(e.getMessage());
        }
        return response;
    }

    public static class ResponseJson extends PlayerLogin.ResponseJson {
    }

    @Produce
    @Override
    public LoginEvent produceEvent() {
        // As an Otto producer, this lets a new subscriber receive the current status as soon as it
        // registers.
        return new LoginEvent(this, getCurrentStatus());
    }

    public class LoginEvent extends ModelEvent {
        public LoginEvent(Model model, Model.Status status) {
            super(model, status);
        }
    }
}
