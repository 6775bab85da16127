package com.radiusnetworks.proximity.geofence;

import android.content.Intent;
import android.support.annotation.Nullable;

/** Turns a geofencing intent from Google Play services into a {@link GeofenceTransition}. */
public interface GeofenceTransitionAdapter {
    @Nullable
    GeofenceTransition newGeofenceTransition(Intent intent);
}
