// Stand-in for the legacy Fabric Crashlytics: reports nothing.
package com.crashlytics.android;

public class Crashlytics {

    public static void logException(Throwable throwable) {
    }
}
