/*
 * Declares what every versioned Google Play services backend provides: adding and removing
 * geofence regions on a worker thread, each returning an AdapterStatus, and turning numeric status
 * codes into error-type names.
 */
package com.radiusnetworks.proximity.geofence;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.radiusnetworks.proximity.ProximityKitGeofenceRegion;

import java.util.Collection;

public interface GooglePlayAdapter {

    @NonNull
    @WorkerThread
    AdapterStatus addGeofences(@NonNull Context context, @NonNull Collection<ProximityKitGeofenceRegion> geofences);

    @NonNull
    @WorkerThread
    AdapterStatus removeGeofences(@NonNull Collection<ProximityKitGeofenceRegion> geofenceRegions);

    @NonNull
    String getErrorType(int code);

}
