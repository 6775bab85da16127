package com.quadarix.core;

import java.util.Locale;

/** Process-wide setup of the SDK, run once when {@link QuadaRix} is first used. */
final class SdkEnvironment {
    private static boolean initialized;
    private static Locale deviceLocale;

    private SdkEnvironment() {
    }

    /** Records the device locale that the content language falls back to. */
    static synchronized void initialize() {
        if (initialized) return;
        deviceLocale = Locale.getDefault();
        initialized = true;
    }

    static synchronized Locale getDeviceLocale() {
        return deviceLocale != null ? deviceLocale : Locale.getDefault();
    }
}
