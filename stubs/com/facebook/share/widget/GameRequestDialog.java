// Stand-in for the Facebook SDK's GameRequestDialog: a request to a given friend is sent; with no recipient the player picks every friend
// the Graph stand-in holds (GraphRequest.friends), and with none to pick it is cancelled.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.share.model.GameRequestContent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameRequestDialog {
    private FacebookCallback<Result> callback;

    public GameRequestDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    /**
     * Shows no dialog; the result is decided without the player, unlike the real one.
     */
    public void show(final GameRequestContent content) {
        final FacebookCallback<Result> cb = callback;
        if (cb == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            List<String> to = new ArrayList<>();
            if (content.getTo() != null) {
                to.addAll(Arrays.asList(content.getTo().split(",")));
            } else {
                for (JSONObject friend : GraphRequest.friends) {
                    to.add(friend.optString("id"));
                }
            }
            if (to.isEmpty()) {
                cb.onCancel();
            } else {
                // The id is the current time in milliseconds, not one Facebook issues.
                cb.onSuccess(new Result(String.valueOf(System.currentTimeMillis()), to));
            }
        });
    }

    public static final class Result {
        private final String requestId;
        private final List<String> recipients;

        Result(String requestId, List<String> recipients) {
            this.requestId = requestId;
            this.recipients = recipients;
        }

        public String getRequestId() {
            return requestId;
        }

        public List<String> getRequestRecipients() {
            return recipients;
        }
    }
}
