package com.radiusnetworks.proximity.analytics;

import android.support.annotation.NonNull;

import com.radiusnetworks.proximity.ProximityKitGeofenceRegion;

/** Records geofence entries and exits for the kit's analytics. */
public interface AnalyticsGeofenceLogger {
    void didEnterGeofence(@NonNull ProximityKitGeofenceRegion geofence);

    void didExitGeofence(@NonNull ProximityKitGeofenceRegion geofence);
}
