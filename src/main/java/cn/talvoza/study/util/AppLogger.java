/*
 * Both methods are static, so INSTANCE holds no state. log writes at info level and debug at debug
 * level, and String.valueOf logs a null message as the text "null".
 */
package cn.talvoza.study.util;

import android.util.Log;

/**
 * The app's log: messages go to logcat under one tag.
 */
public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();

    private static final String TAG = "TalvoZa";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
