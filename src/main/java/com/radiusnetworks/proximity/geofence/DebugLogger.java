package com.radiusnetworks.proximity.geofence;

/** Debug logging that can be switched on and off; logd() tells whether it is on. */
interface DebugLogger {
    void debugOn();

    void debugOff();

    boolean logd();

    void logd(String tag, String message);
}
