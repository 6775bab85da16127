package com.radiusnetworks.proximity.geofence.v4;

import android.support.annotation.NonNull;

/**
 * Reads the geofencing events for this Play services generation, which arrive in the same form
 * as for 11.0+.
 */
public class LocationAdapter extends com.radiusnetworks.proximity.geofence.v11.EventAdapter {
    private static final LocationAdapter INSTANCE = new LocationAdapter();

    @NonNull
    public static LocationAdapter getInstance() {
        return INSTANCE;
    }
}
