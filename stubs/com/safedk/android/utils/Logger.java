// Stand-in for SafeDK's Logger: logs nothing.
package com.safedk.android.utils;

public class Logger {
    public static void d(String message) {
    }
}
