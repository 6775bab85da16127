package com.radiusnetworks.proximity.geofence;

/** A debug logger that stays off and drops every message. */
class NullDebugLogger implements DebugLogger {
    @Override
    public void debugOn() {
    }

    @Override
    public void debugOff() {
    }

    @Override
    public boolean logd() {
        return false;
    }

    @Override
    public void logd(String tag, String message) {
    }
}
