/*
 * Wraps Android logging; String.valueOf turns a null message or exception into the text null.
 */
package com.syvemex.user.utils;

import android.util.Log;

/**
 * Log helpers for the whole app.
 */
public class AppLog {

    public static void Log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void handleException(String tag, Exception e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
