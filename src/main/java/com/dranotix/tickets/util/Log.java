/*
 * Mirrors the method shapes of android.util.Log with empty bodies. Every call made through it,
 * including those from GameDayHelper, LocaleHelper and ResaleUrlUtils, discards its tag, message
 * and throwable and produces no output.
 */
package com.dranotix.tickets.util;

import androidx.annotation.NonNull;

/**
 * No-op replacement for the Android logging API.
 */
public class Log {

    public static void d(@NonNull String tag, @NonNull String msg) {

    }

    public static void d(@NonNull String tag, @NonNull String msg, @NonNull Throwable tr) {

    }

    public static void e(@NonNull String tag, @NonNull String msg) {

    }

    public static void e(@NonNull String tag, @NonNull String msg, @NonNull Throwable tr) {

    }

    /**
     * Returns null rather than a trace string, so callers that concatenate or measure the result
     * must handle null.
     */
    public static String getStackTraceString(@NonNull Throwable tr) {
        return null;
    }

    public static void i(@NonNull String tag, @NonNull String msg) {

    }

    public static void i(@NonNull String tag, @NonNull String msg, @NonNull Throwable tr) {

    }

    public static void println(int priority, @NonNull String tag, @NonNull String msg) {

    }

    public static void v(@NonNull String tag, @NonNull String msg) {


    }

    public static void v(@NonNull String tag, @NonNull String msg, @NonNull Throwable tr) {

    }

    public static void w(@NonNull String tag, @NonNull String msg) {


    }

    public static void w(@NonNull String tag, @NonNull String msg, @NonNull Throwable tr) {

    }

    public static void w(@NonNull String tag, @NonNull Throwable tr) {

    }

    public static void wtf(@NonNull String tag, @NonNull String msg) {

    }

    public static void wtf(@NonNull String tag, @NonNull String msg, @NonNull Throwable tr) {

    }

    public static void wtf(@NonNull String tag, @NonNull Throwable tr) {

    }
}
