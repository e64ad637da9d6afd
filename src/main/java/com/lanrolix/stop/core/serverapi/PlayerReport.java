/*
 * Reports an opponent to player/report, either from a running match or from chat, and then decodes
 * a shop product list from the reply. report() takes the opponent, match and round IDs from
 * GameState's current match record, while reportChat() takes only the opponent ID; both fill the
 * inherited request map before calling load(). getResponse() passes the first record to
 * StopBillingManager, and produceEvent() wraps the current status for Otto.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;
import android.content.Context;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

public class PlayerReport extends BaseStopRestrictedRequest {
    public PlayerReport(Application context) {
        super(context);
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/report";
    }

    /**
     * GameState.getMatchRecord() must hold a match with a round when this runs, since opponentId,
     * matchId and round.roundId are read from it directly. Block goes out as the text true or
     * false.
     */
    public void report(Reason reason, boolean block) {
        mRequestData.put("Reason", reason.getValue());
        mRequestData.put("StopUserId", GameState.getMatchRecord().opponentId);
        mRequestData.put("MatchId", GameState.getMatchRecord().matchId);
        mRequestData.put("RoundId", GameState.getMatchRecord().round.roundId);
        mRequestData.put("Block", String.valueOf(block));

        load();
    }

    /**
     * For chat there is no match context, only the given opponent ID. MatchId and RoundId from an
     * earlier report() on the same instance are removed before sending.
     */
    public void reportChat(Reason reason, boolean block, String opponentId) {
        mRequestData.remove("MatchId");
        mRequestData.remove("RoundId");
        mRequestData.put("Reason", reason.getValue());
        mRequestData.put("StopUserId", opponentId);
        mRequestData.put("Block", String.valueOf(block));

        load();
    }

    /**
     * When records is present, its first entry replaces the shop products in StopBillingManager on
     * every call. Any exception is logged, and the ResponseJson reached so far is returned.
     */
    public ResponseJson getResponse() {
        ResponseJson responseJson = new ResponseJson();

        try {
            byte[] content = getContent();
            if (content != null) {
                Gson gson = new Gson();
                responseJson = gson.fromJson(new String(content), ResponseJson.class);
            }

            if (responseJson.records != null) {
                StopBillingManager.getInstance().setShopProducts(responseJson.records[0]);
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
        }

        return responseJson;
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public ShopList.RecordJson[] records;

    }

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(PlayerReport.this, this.getCurrentStatus());
    }

    public class Event extends ModelEvent {
        public Event(Model model, Model.Status status) {
            super(model, status);
        }
    }

    /**
     * Pairs a string resource for the label shown to the user with the value sent under the Reason
     * key.
     */
    public enum Reason {
        LANGUAGE(R.string.report_reason_language, "language"),
        HARASSMENT(R.string.report_reason_harassment, "harassment"),
        SPAM(R.string.report_reason_spam, "spam"),
        OTHER(R.string.report_reason_other, "other");

        private final int mLabelId;
        private final String mValue;

        private Reason(int labelId, String value) {
            mLabelId = labelId;
            mValue = value;
        }

        /**
         * Resolves the label through the given Context's resources, so it follows the device
         * locale.
         */
        public String getLabel(Context c) {
            return c.getResources().getString(mLabelId);
        }

        public String getValue() {
            return mValue;
        }

        /**
         * Builds a new array on each call, with the four reasons in declaration order.
         */
        public static Reason[] getReasons() {
            return new Reason[] { LANGUAGE, HARASSMENT, SPAM, OTHER };
        }
    }
}
