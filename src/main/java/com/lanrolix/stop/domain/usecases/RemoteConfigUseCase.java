package com.lanrolix.stop.domain.usecases;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the remote config values the app and the server use. "ab_test" holds the running
 * experiments as a JSON object of experiment name to variant, e.g. {"shop_layout":"b"}.
 */
public class RemoteConfigUseCase {
    private final FirebaseRemoteConfig firebaseRemoteConfig;

    public RemoteConfigUseCase(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    /**
     * The value meant for the server, sent as is by PlayerRemoteParams.
     */
    public String getBackRemoteConfig() {
        return firebaseRemoteConfig.getString("back_remote_config");
    }

    public String getCpmConfig() {
        return firebaseRemoteConfig.getString("cpm_config");
    }

    public boolean hasExperiment() {
        return !getABTestEntries().isEmpty();
    }

    /**
     * E.g. "shop_layout:b,tutorial:a".
     */
    public String getABTestEntriesToUserProperty() {
        return TextUtils.join(",", getABTestEntries());
    }

    /**
     * E.g. "shop_layout:b; tutorial:a", or "" with no experiment.
     */
    public String getABTestEntriesToEmail() {
        return TextUtils.join("; ", getABTestEntries());
    }

    /**
     * A blank or malformed value gives no entries.
     */
    private List<String> getABTestEntries() {
        List<String> entries = new ArrayList<>();
        try {
            JsonObject experiments = new Gson().fromJson(firebaseRemoteConfig.getString("ab_test"), JsonObject.class);
            if (experiments != null) {
                for (Map.Entry<String, JsonElement> experiment : experiments.entrySet()) {
                    entries.add(experiment.getKey() + ":" + experiment.getValue().getAsString());
                }
            }
        } catch (Exception e) {
            entries.clear();
        }
        return entries;
    }
}
