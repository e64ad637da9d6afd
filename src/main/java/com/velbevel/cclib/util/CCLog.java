package com.velbevel.cclib.util;

import android.app.Activity;
import android.util.Log;

import com.lanrolix.stop.BuildConfig;

import java.io.File;

/**
 * Logging over android.util.Log. The parts of one call are joined with spaces; debug lines are
 * written only while debugging is set.
 */
public final class CCLog {

    private static final String TAG = "CCLog";

    public static boolean debugging = BuildConfig.DEBUG;

    private CCLog() {
    }

    public static void logDebug(String... msg) {
        if (debugging) {
            Log.d(TAG, join(msg));
        }
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logWarn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logError(String... msg) {
        Log.e(TAG, join(msg));
    }

    /**
     * Writes the logcat buffer to a file on a background thread, then answers through the handler:
     * the file, or the error.
     */
    public static void dumpLogcat(final Activity activity, final CCSimpleHandler<File> handler) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        final File file = new File(dir, "logcat.txt");
        new Thread(() -> {
            try {
                Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-f", file.getAbsolutePath()});
                if (process.waitFor() == 0) {
                    handler.setSuccess(file);
                } else {
                    handler.setError("logcat exit " + process.exitValue());
                }
            } catch (Exception e) {
                handler.setError(e.toString());
            }
        }).start();
    }

    private static String join(String[] msg) {
        return msg == null ? "null" : String.join(" ", msg);
    }
}
