// Stand-in for the AppLovin SDK's AppLovinTargetingData: keeps the keywords.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public class AppLovinTargetingData {
    private final List<String> keywords = new ArrayList<>();

    public void clearAll() {
        keywords.clear();
    }

    public void setKeywords(List<String> keywords) {
        this.keywords.clear();
        this.keywords.addAll(keywords);
    }
}
