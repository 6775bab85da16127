package com.radiusnetworks.proximity.geofence.v8;

import android.support.annotation.NonNull;

/**
 * Reads the geofencing events for this Play services generation, which arrive in the same form
 * as for 11.0+.
 */
public class EventAdapter extends com.radiusnetworks.proximity.geofence.v11.EventAdapter {
    private static final EventAdapter INSTANCE = new EventAdapter();

    @NonNull
    public static EventAdapter getInstance() {
        return INSTANCE;
    }
}
