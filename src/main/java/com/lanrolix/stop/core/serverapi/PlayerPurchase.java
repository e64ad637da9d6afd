/*
 * Reports a Play Store purchase to player/purchase and remembers its details so the produced Event
 * can carry them. purchase() fills the request map and the instance fields, then starts load().
 * getResponse() decodes whether the server validated the purchase. produceEvent() copies the
 * stored fields into an Event, so a subscriber registering later with Otto receives the details of
 * the last purchase on this instance.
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

public class PlayerPurchase extends BaseStopRestrictedRequest {
    private String mPlayStoreId;
    private String mPlayStoreSignature;
    private String mPlayStorePurchaseInfo;
    /**
     * This class puts neither the token nor the three flags into the request map; they travel only
     * in the Event.
     */
    private String mPlayStoreToken;
    private Boolean isRestoring = false;
    private Boolean isPending = false;
    private Boolean isAcknowledge = false;

    public PlayerPurchase(Application context) {
        super(context);
        // Created once here and reused by every purchase() call on this instance.
        mRequestData = new HashMap<String, String>();
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/purchase";
    }

    /**
     * Keys and fields from an earlier call stay in place when a later call passes a null
     * signature, a null purchase info or isBemobi false, because those are only written and never
     * cleared. Example: a first call with isBemobi true and a second with false still sends
     * Bemobi=true.
     */
    public void purchase(String playStoreId, String playStoreSignature, String playStorePurchaseInfo, String playStoreToken, boolean isBemobi, boolean isRestoring, boolean isAcknowledge, boolean isPending) {
        mRequestData.put("PlayStoreId", playStoreId);
        this.mPlayStoreId = playStoreId;
        this.mPlayStoreToken = playStoreToken;
        this.isRestoring = isRestoring;
        this.isAcknowledge = isAcknowledge;
        this.isPending = isPending;

        if (playStoreSignature != null) {
            mRequestData.put("PlayStoreSignature", playStoreSignature);
            this.mPlayStoreSignature = playStoreSignature;
        }

        if (playStorePurchaseInfo != null) {
            mRequestData.put("PlayStorePurchaseInfo", playStorePurchaseInfo);
            this.mPlayStorePurchaseInfo = playStorePurchaseInfo;
        }

        if (isBemobi) {
            mRequestData.put("Bemobi", "true");
        }

        load();
    }

    /**
     * Returns the empty ResponseJson made first when there is no body or Gson throws; the error is
     * only logged.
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
        public RecordJson[] records;
    }

    /**
     * validated is false when the key is absent, since that is Java's default for boolean.
     */
    public static class RecordJson {
        @SerializedName("Validated")
        public boolean validated;
    }

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(PlayerPurchase.this, this.getCurrentStatus(), mPlayStoreId, mPlayStoreSignature, mPlayStorePurchaseInfo, mPlayStoreToken, isRestoring, isAcknowledge, isPending);
    }

    /**
     * Snapshot of the purchase at the time produceEvent() ran. The three flags are public final
     * fields, and the Play Store strings are read through getters.
     */
    public class Event extends ModelEvent {
        public final boolean isRestoring;
        public final boolean isPending;
        public final boolean isAcknowledge;
        private final String mPlayStoreId;
        private final String mPlayStoreSignature;
        private final String mPlayStorePurchaseInfo;
        private final String mPlayStoreToken;

        public Event(Model model, Model.Status status, String playStoreId, String playStoreSignature, String playStorePurchaseInfo, String playStoreToken, boolean isRestoring, boolean isAcknowledge, boolean isPending) {
            super(model, status);
            mPlayStoreId = playStoreId;
            mPlayStoreSignature = playStoreSignature;
            mPlayStorePurchaseInfo = playStorePurchaseInfo;
            mPlayStoreToken = playStoreToken;
            this.isRestoring = isRestoring;
            this.isAcknowledge = isAcknowledge;
            this.isPending = isPending;
        }

        public String getPlayStoreSignature() {
            return mPlayStoreSignature;
        }

        public String getPlayStoreId() {
            return mPlayStoreId;
        }

        public String getPlayStorePurchaseInfo() {
            return mPlayStorePurchaseInfo;
        }

        public String getPlayStoreToken() {
            return mPlayStoreToken;
        }
    }
}
