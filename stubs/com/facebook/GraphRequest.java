// Stand-in for the Facebook SDK's GraphRequest: no Graph API; the local player's friends are the ones held here, and it has no cover.
package com.facebook;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    /**
     * The local player's friends who play, as me/friends gives them: id, name and a cover
     * ({"source": url}) where given. Empty; only tests add to it.
     */
    public static final List<JSONObject> friends = new ArrayList<>();

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, final GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, "me/friends", null, HttpMethod.GET, response ->
                callback.onCompleted(response.getError() == null ? response.getJSONObject().optJSONArray("data") : null, response));
    }

    /** The answer holds every field the stand-in has, whichever fields are asked. */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        new GraphRequestBatch(this).executeAsync();
    }

    void complete() {
        if (callback != null) {
            callback.onCompleted(respond());
        }
    }

    private GraphResponse respond() {
        if (accessToken == null) {
            return new GraphResponse(null, new FacebookRequestError(2500, "OAuthException", "An active access token must be used"));
        }
        if (graphPath.endsWith("/friends")) {
            return new GraphResponse(new JSONObject(Collections.singletonMap("data", new JSONArray(friends))), null);
        }
        String id = "me".equals(graphPath) ? accessToken.getUserId() : graphPath;
        return new GraphResponse(new JSONObject(Collections.singletonMap("id", id)), null);
    }
}
