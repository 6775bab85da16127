package com.quadarix.core;

import android.util.Log;

/**
 * The SDK's logging. In developer mode every message is written and a failed assertion throws;
 * otherwise only warnings and errors are written and assertions are logged.
 */
public final class MPDebugLog {
    public static final String sGeneralTag = "QuadaRix";

    private static volatile boolean developerMode;
    private static volatile boolean renderAll;

    private MPDebugLog() {
    }

    /** Turns developer mode on or off; the tag names who asked, in the log. */
    public static void enableDeveloperMode(boolean enable, String tag) {
        developerMode = enable;
        Log.i(sGeneralTag, tag + ": developer mode " + (enable ? "on" : "off"));
    }

    public static boolean isDeveloperMode() {
        return developerMode;
    }

    public static boolean isRenderAll() {
        return renderAll;
    }

    public static void LogD(String tag, String message) {
        if (developerMode) {
            Log.d(sGeneralTag, tag + ": " + message);
        }
    }

    public static void LogI(String tag, String message) {
        if (developerMode) {
            Log.i(sGeneralTag, tag + ": " + message);
        }
    }

    public static void LogW(String tag, String message) {
        Log.w(sGeneralTag, tag + ": " + message);
    }

    public static void LogE(String tag, String message) {
        Log.e(sGeneralTag, tag + ": " + message);
    }

    /** Fails when the condition does not hold: it throws in developer mode and logs otherwise. */
    public static void Assert(boolean condition, String message) {
        if (condition) {
            return;
        }
        if (developerMode) {
            throw new AssertionError(message);
        }
        Log.e(sGeneralTag, "Assertion failed: " + message);
    }
}
