// Stand-in for the AppLovin SDK's AppLovinTargetingData: the keywords target no ad.
package com.applovin.sdk;

import java.util.List;

public class AppLovinTargetingData {
    public void clearAll() {
    }

    public void setKeywords(List<String> keywords) {
    }
}
