/*
 * Sends the active user's access token together with values from RemoteConfigUseCase to
 * player/params. load() sends nothing when there is no active user or access token; otherwise it
 * adds both keys to the inherited request map and runs the inherited load. The reply's records
 * carry no fields, so of getResponse()'s result only the record count and the fields
 * BaseResponseJson reads carry data.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.lanrolix.stop.domain.usecases.RemoteConfigUseCase;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

public class PlayerRemoteParams extends BaseStopRequest {

    /**
     * Supplied by the constructor and read on each load().
     */
    RemoteConfigUseCase remoteConfigUseCase;

    public PlayerRemoteParams(Application context, RemoteConfigUseCase remoteConfigUseCase) {
        super(context);
        this.remoteConfigUseCase = remoteConfigUseCase;
    }

    @Override
    public void load() {
        // Without a user or token, the method returns without starting a request.
        if (Session.getInstance().getActiveUser() != null
                && Session.getInstance().getActiveUser().getAccessToken() != null) {
            mRequestData.put("AccessToken", String.valueOf(Session.getInstance().getActiveUser().getAccessToken()));
            // getBackRemoteConfig() supplies the string sent under the key values.
            mRequestData.put("values", remoteConfigUseCase.getBackRemoteConfig());
            super.load();
        }
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/params";
    }

    /**
     * Returns the empty ResponseJson made first when there is no body or Gson throws; errors are
     * logged.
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
        public Record[] records;
    }

    public static class Record {}

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(PlayerRemoteParams.this, this.getCurrentStatus());
    }

    public class Event extends ModelEvent {
        public Event(Model model, Model.Status status) {
            super(model, status);
        }
    }
}
