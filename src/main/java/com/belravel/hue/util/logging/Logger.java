package com.belravel.hue.util.logging;

import android.util.Log;

/** The smart-light screens' log: debug and error lines under the caller's tag. */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
