/*
 * Requests one player's profile by id and exposes the first returned record as ProfileJson. The
 * nested classes mirror the JSON: identity fields, then a Profile object that holds the level, a
 * head-to-head comparison, stats and per-category values. getProfile() parses the content again
 * through getResponse() on each call. Gson leaves int and boolean fields that are missing from the
 * JSON at 0 or false.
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

import java.util.HashMap;

public class PlayerProfile extends BaseStopRestrictedRequest {
    public PlayerProfile(Application application) {
        super(application);
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "player/profile";
    }

    public void load(String statId) {
        mRequestData = new HashMap<>();
        // A null or empty id still sends the request, without StopUserId.
        if (statId != null && !statId.isEmpty())
            mRequestData.put("StopUserId", statId);

        load();
    }

    /**
     * Three outcomes: an empty ResponseJson when there is no content, null when parsing throws,
     * and the parsed reply otherwise.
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

    /**
     * Returns records[0], or null when parsing failed or Records is missing or empty. Any further
     * records are ignored.
     */
    public ProfileJson getProfile() {
        ProfileJson results = null;
        ResponseJson response = getResponse();
        if (response != null) {
            if (response.records != null && response.records.length > 0) {
                results = response.records[0];
            }
        }
        return results;
    }

    @Produce
    @Override
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public ProfileJson[] records;
    }

    public static class ProfileJson {
        @SerializedName("StopUserId")
        public String id;
        @SerializedName("FacebookUserId")
        public String facebookId;
        @SerializedName("Name")
        public String name;
        @SerializedName("ProfilePictureID")
        public String pictureId;
        @SerializedName("CountryCode")
        public String countryCode;
        @SerializedName("Profile")
        public ProfileStatusJson profileStatus;
    }

    public static class ProfileStatusJson {
        @SerializedName("IsFacebookFriend")
        public boolean isFacebookFriend;
        /**
         * Gson builds one map per JSON object in the array, mapping each key to its numeric value.
         */
        @SerializedName("Categories")
        public HashMap<String, Double>[] categories;
        @SerializedName("FriendsNumber")
        public int friendsNumber;
        /**
         * A boxed Double, so a missing or null value stays null instead of becoming 0.
         */
        @SerializedName("LastPlayed")
        public Double lastPlayed;
        @SerializedName("Level")
        public ProfileLevelJson level;
        @SerializedName("Compare")
        public ProfileCompareJson compare;
        @SerializedName("Stats")
        public ProfileStatsJson stats;
        @SerializedName("CanAddOrRemove")
        public boolean canAddOrRemove;
        @SerializedName("IsFriend")
        public boolean isFriend;
        @SerializedName("IsBlocked")
        public boolean isBlocked;
    }

    /**
     * Level number plus the current XP and the XP mark for the next level, all read directly from
     * the reply.
     */
    public static class ProfileLevelJson {
        @SerializedName("Level")
        public int value;
        @SerializedName("CurrentXP")
        public int currentXp;
        @SerializedName("NextLevelXP")
        public int nextLevelXp;
    }

    /**
     * Win counts for each side, taken from the Compare object.
     */
    public static class ProfileCompareJson {
        @SerializedName("PlayerWon")
        public int playerWon;
        @SerializedName("OpponentWon")
        public int opponentWon;
    }

    /**
     * Gameplay statistics. avgTime is a double, so fractional averages are kept.
     */
    public static class ProfileStatsJson {
        @SerializedName("CorrectWords")
        public int correctWords;
        @SerializedName("GamesWon")
        public int gamesWon;
        @SerializedName("AverageTime")
        public double avgTime;
        @SerializedName("RareWords")
        public int rareWords;
    }

    public class Event extends ModelEvent {
        public Event(Model model, Status status) {
            super(model, status);
        }
    }
}
