package com.belravel.common.android.util;

import android.util.Log;

/** Debug logging for the app layer. */
public final class DLog {
    private DLog() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
