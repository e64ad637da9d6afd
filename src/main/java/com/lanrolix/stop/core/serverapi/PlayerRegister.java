/*
 * Registers the player through player/register, optionally with a Facebook access token, and maps
 * the numeric result code in the reply to RegisterResult. getResponse() decodes the body, and
 * RecordJson.getResult() turns each record's code into an enum value. produceEvent() gives Otto
 * the current RegisterEvent.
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

public class PlayerRegister extends BaseStopRestrictedRequest {
    private ResponseJson response;

    public PlayerRegister(Application context) {
        super(context);
    }

    public void load(String fbAccessToken) {
        // A new map is built on each call; with a null token, this class adds no keys to the
        // request.
        mRequestData = new HashMap<String, String>();

        if (fbAccessToken != null) {
            mRequestData.put("FacebookAccessToken", fbAccessToken);
        }
        super.load();
    }

    @Override
    public String getUrl() {
        return StopApplication.BASE_URL + "player/register";
    }

    /**
     * Overwrites response and returns the empty object made first when there is no body or
     * decoding throws; errors are only logged.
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

    public enum RegisterResult {
        SUCCESS (1),
        CONFLICT (2),
        ERROR (3);

        /**
         * Server code for the value; getNumVal() returns it unchanged.
         */
        private int numVal;

        RegisterResult(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }

        /**
         * Only 1 and 2 have their own cases; every other code, 3 included, falls through to ERROR.
         * Example: a record whose Result key is missing keeps int 0 and maps to ERROR.
         */
        public static RegisterResult fromInteger(int x) {
            switch(x) {
                case 1:
                    return SUCCESS;
                case 2:
                    return CONFLICT;
            }
            return ERROR;
        }
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public RecordJson[] records;

    }

    public static class RecordJson {
        @SerializedName("Result")
        public int result;

        public RegisterResult getResult() {
            return RegisterResult.fromInteger(result);
        }
    }

    @Produce
    @Override
    public RegisterEvent produceEvent() {
        return new RegisterEvent(PlayerRegister.this, this.getCurrentStatus());
    }

    public class RegisterEvent extends ModelEvent {
        public RegisterEvent(Model model, Model.Status status) {
            super(model, status);
        }
    }
}
