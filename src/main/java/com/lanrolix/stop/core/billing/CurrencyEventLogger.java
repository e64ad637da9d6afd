/*
 * Increments Google Play Games events by a coin amount through one shared static GoogleApiClient.
 * triggerEvent stores the event id and amount in static fields, then createClient builds the
 * client once. If the client is already connected, the increment fires at once; otherwise it fires
 * from onConnected after connect(). Because the pending values are static, a second trigger made
 * before the connection completes replaces the first one's id and amount. With printOutput set,
 * all events are also loaded and logged.
 */
package com.lanrolix.stop.core.billing;

import android.os.Bundle;

import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.games.event.Events;

class CurrencyEventLogger {
    // TODO: make constants into a configuration file.
    static final String COINS_EARNED_EVENT = "CgkI08eitYQSEAIQEQ";
    static final String COINS_SPENT_EVENT = "CgkI08eitYQSEAIQEg";

    private static GoogleApiClient mClient;
    /**
     * Pending values read by triggerGoogleEvent when it fires; each trigger overwrites them.
     */
    private static int mCoinAmount;
    private static String mEventId;

    /**
     * The callbacks capture the printOutput of the call that built the client. Later calls only
     * use their own flag in the already-connected branch.
     */
    private static GoogleApiClient createClient(final boolean printOutput) {
        if (mClient == null) {
            CCLog.logDebug("[CURRENCY] Creating GoogleApiClient.");
            mClient = new GoogleApiClient.Builder(StopApplication.getInstance().getBaseContext())
                    .addApi(Games.API)
                    .addConnectionCallbacks(
                            new GoogleApiClient.ConnectionCallbacks() {
                                @Override
                                public void onConnected(Bundle connectionHint) {
                                    CCLog.logDebug("[CURRENCY] Connection successful!");

                                    triggerGoogleEvent();

                                    if (printOutput) {
                                        printEvents();
                                    }
                                }

                                @Override
                                public void onConnectionSuspended(int cause) {
                                }
                            }).build();
        } else {
            CCLog.logDebug("[CURRENCY] GoogleApiClient already found!");
        }

        if (!mClient.isConnected()) {
            mClient.connect();
        } else {
            triggerGoogleEvent();
            if (printOutput) {
                printEvents();
            }
        }

        return mClient;
    }

    static void triggerEvent(String eventId, int coinAmount) {
        triggerEvent(eventId, coinAmount, false);
    }

    static void triggerEvent(final String eventId, final int coinAmount, final boolean printOutput) {
        mEventId = eventId;
        mCoinAmount = coinAmount;

        // Returns the same static client, so this assignment never replaces an existing one.
        mClient = createClient(printOutput);
    }

    private static void triggerGoogleEvent() {
        CCLog.logDebug("[CURRENCY] Triggering event...");
        // Uses whatever event id and amount are stored at the moment it fires, not those of the
        // call that started the connection.
        Games.Events.increment(mClient, mEventId, mCoinAmount);
    }

    private static void printEvents() {
        // The true argument asks for a forced reload rather than cached values.
        PendingResult<Events.LoadEventsResult> pendingResult =
                Games.Events.load(mClient, true);

        CCLog.logDebug("[CURRENCY] Querying for events...");

        pendingResult.setResultCallback(new ResultCallback<Result>() {
            @Override
            public void onResult(Result result) {
                Events.LoadEventsResult loadResult = (Events.LoadEventsResult) result;
                EventBuffer buffer = loadResult.getEvents();

                CCLog.logDebug("[CURRENCY] Result received!");

                // Iterate over events and log out to console.
                for (Event event: buffer) {
                    CCLog.logDebug("[CURRENCY] Event " + event.getName()+ " (" +event.getEventId() + "): " + event.getValue());
                }

                // The buffer holds data that has to be released after iterating.
                buffer.release();
            }
        });
    }
}
