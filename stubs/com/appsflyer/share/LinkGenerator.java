// Stand-in for the AppsFlyer SDK's LinkGenerator: builds the long OneLink invite URL locally (no shortening service).
package com.appsflyer.share;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class LinkGenerator {
    public interface ResponseListener {
        void onResponse(String link);

        void onResponseError(String error);
    }

    private final String oneLinkId;
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private String campaign;
    private String brandDomain = "app.onelink.me";

    public LinkGenerator(String oneLinkId) {
        this.oneLinkId = oneLinkId;
    }

    public LinkGenerator addParameter(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public LinkGenerator setCampaign(String campaign) {
        this.campaign = campaign;
        return this;
    }

    public LinkGenerator setBrandDomain(String brandDomain) {
        this.brandDomain = brandDomain;
        return this;
    }

    public String generateLink() {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(brandDomain).appendPath(oneLinkId)
                .appendQueryParameter("pid", "af_app_invites");
        if (campaign != null) {
            builder.appendQueryParameter("c", campaign);
        }
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return builder.build().toString();
    }

    /**
     * Never calls onResponseError; the long link goes to the listener later on the main looper.
     */
    public void generateLink(Context context, final ResponseListener listener) {
        final String link = generateLink();
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(link));
    }
}
