// Stand-in for the legacy Fabric Answers CustomEvent: keeps nothing.
package com.crashlytics.android.answers;

public class CustomEvent {
    public CustomEvent(String eventName) {
    }

    public CustomEvent putCustomAttribute(String key, Number value) {
        return this;
    }
}
