package com.lanrolix.stop.domain.usecases;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * CPM floors per ad format from the "cpm_config" remote value, highest first, e.g.
 * {"rewarded":["20","10","5"],"interstitial":["15","8"],"banner":["1","0.5"]}.
 */
public class CpmRemoteConfig {
    private final RemoteConfigUseCase remoteConfigUseCase;

    @Inject
    public CpmRemoteConfig(RemoteConfigUseCase remoteConfigUseCase) {
        this.remoteConfigUseCase = remoteConfigUseCase;
    }

    /**
     * Empty when the config is blank, malformed or lacks the format.
     */
    public String[] getFloors(String format) {
        try {
            JsonObject config = new Gson().fromJson(remoteConfigUseCase.getCpmConfig(), JsonObject.class);
            JsonArray floors = config.getAsJsonArray(format);
            String[] result = new String[floors.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = floors.get(i).getAsString();
            }
            return result;
        } catch (Exception e) {
            return new String[0];
        }
    }
}
