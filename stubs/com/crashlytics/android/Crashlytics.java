// Stand-in for the legacy Fabric Crashlytics: reports nothing.
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;

public class Crashlytics {
    private static final Crashlytics instance = new Crashlytics();

    public final Answers answers = new Answers();

    public static Crashlytics getInstance() {
        return instance;
    }

    public static void logException(Throwable throwable) {
    }
}
