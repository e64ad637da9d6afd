/*
 * Posts a list of Facebook ids to the friends endpoint and reads back two lists, recent friends
 * and other friends. load(List) encodes the ids as indexed form keys and then starts the inherited
 * request. After it completes, getAllFriends, getRecentFriends and getMoreFriends each parse the
 * content again through getResponse(). All three read only the first record, so each call returns
 * new objects.
 */
package com.lanrolix.stop.core.serverapi.social;

import android.app.Application;

import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.lanrolix.stop.core.serverapi.BaseStopRestrictedRequest;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PlayerFriends extends BaseStopRestrictedRequest {

    public PlayerFriends(Application application) {
        super(application);
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/friends";
    }

    public void load(List<String> fbids) {
        mRequestData = new HashMap<>();
        // Example: ["a","b"] gives FriendFacebookIds[0]=a and FriendFacebookIds[1]=b. A null or
        // empty list sends no ids but still calls load().
        if(fbids != null && fbids.size() > 0) {
            for (int i = 0; i < fbids.size(); i++)
                mRequestData.put("FriendFacebookIds[" + i + "]", fbids.get(i));
        }

        load();
    }

    /**
     * Gives an empty ResponseJson when there is no content, null when parsing throws, and the
     * parsed reply otherwise.
     */
    public ResponseJson getResponse() {
        ResponseJson results = new ResponseJson();
        try {
            byte[] content = this.getContent();
            if (content != null) {
                Gson gson = new Gson();
                results = gson.fromJson(new String(content), ResponseJson.class);
            }
        } catch (Exception ex) {
            CCLog.logError(ex.getMessage());
            ex.printStackTrace();
            results = null;
        }
        return results;
    }

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    /**
     * Returns recent friends first, then other friends, from records[0]. Example: 2 recent and 3
     * other give an array of 5 with the recent ones at indices 0 and 1. Returns null, not an empty
     * array, when both lists are missing or empty.
     */
    public SocialFriend[] getAllFriends() {
        SocialFriend[] results = null;
        List<SocialFriend> returnArray = new ArrayList<>();
        ResponseJson response = getResponse();
        if (response != null) {
            if (response.records != null && response.records.length > 0 && response.records[0] != null && response.records[0].recent != null && response.records[0].recent.length > 0)
                returnArray.addAll(Arrays.asList(response.records[0].recent));
            if (response.records != null && response.records.length > 0 && response.records[0] != null && response.records[0].other != null && response.records[0].other.length > 0)
                returnArray.addAll(Arrays.asList(response.records[0].other));
            if (returnArray.size() > 0)
                results = returnArray.toArray(new SocialFriend[returnArray.size()]);
        }
        return results;
    }

    /**
     * Copies the Other list into a new array; the friend objects themselves are shared with the
     * parsed record. Returns null when the list is missing or empty.
     */
    public SocialFriend[] getMoreFriends() {
        SocialFriend[] results = null;
        ResponseJson response = getResponse();
        if (response != null) {
            if (response.records != null && response.records.length > 0 && response.records[0] != null && response.records[0].other != null && response.records[0].other.length > 0) {
                results = new SocialFriend[response.records[0].other.length];
                for (int i = 0; i < response.records[0].other.length; i++)
                    results[i] = response.records[0].other[i];
            }
        }
        return results;
    }

    /**
     * Same as getMoreFriends but for the Recent list.
     */
    public SocialFriend[] getRecentFriends() {
        SocialFriend[] results = null;
        ResponseJson response = getResponse();
        if (response != null) {
            if (response.records != null && response.records.length > 0 && response.records[0] != null && response.records[0].recent != null && response.records[0].recent.length > 0) {
                results = new SocialFriend[response.records[0].recent.length];
                for (int i = 0; i < response.records[0].recent.length; i++)
                    results[i] = response.records[0].recent[i];
            }
        }
        return results;
    }

    /**
     * Only records[0] is read by the getters above.
     */
    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public RecordJson[] records;
    }

    public static class RecordJson {
        /**
         * Not read by any method in this class.
         */
        @SerializedName("TotalRecords")
        public int total;
        @SerializedName("Recent")
        public SocialFriend[] recent;
        @SerializedName("Other")
        public SocialFriend[] other;
    }

    /**
     * Maps the same JSON fields as PlayerSocial.SocialFriend but without its local-only flags, so
     * the two types cannot be used in each other's place.
     */
    public static class SocialFriend {
        @SerializedName("IsFriend")
        public boolean isFriend;
        @SerializedName("ProfilePictureID")
        public String profilePictureId;
        @SerializedName("Name")
        public String name;
        @SerializedName("CountryCode")
        public String countryCode;
        @SerializedName("FacebookUserId")
        public String facebookId;
        @SerializedName("StopUserId")
        public String stopId;
    }

    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }
}
