// Stand-in for the legacy Fabric Answers: logs nothing.
package com.crashlytics.android.answers;

public class Answers {
    public void logCustom(CustomEvent event) {
    }
}
