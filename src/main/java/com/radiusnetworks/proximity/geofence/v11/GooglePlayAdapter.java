/*
 * Registers and removes circular geofences through the Play services geofencing client. It blocks
 * the calling worker thread until each task finishes and turns the outcome into an AdapterStatus.
 * Transitions go to the pending intent given at construction, and a failure carries the Play
 * services status code, which getErrorType turns into text.
 */
package com.radiusnetworks.proximity.geofence.v11;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.radiusnetworks.proximity.ProximityKitGeofenceRegion;
import com.radiusnetworks.proximity.geofence.AdapterStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Registers the kit's geofences with Google Play services 11.0+ through its geofencing client;
 * transitions are delivered to the pending intent.
 */
public class GooglePlayAdapter implements com.radiusnetworks.proximity.geofence.GooglePlayAdapter {
    private final GeofencingClient client;
    private final PendingIntent pendingIntent;

    public GooglePlayAdapter(@NonNull Context context, @NonNull PendingIntent pendingIntent) {
        this.client = LocationServices.getGeofencingClient(context);
        this.pendingIntent = pendingIntent;
    }

    @SuppressLint("MissingPermission")
    @NonNull
    @WorkerThread
    @Override
    public AdapterStatus addGeofences(@NonNull Context context, @NonNull Collection<ProximityKitGeofenceRegion> geofences) {
        // An empty collection reaches no client call, so it cannot fail on permission or client
        // errors.
        if (geofences.isEmpty()) return AdapterStatus.SUCCESS_STATUS;
        List<Geofence> list = new ArrayList<>(geofences.size());
        for (ProximityKitGeofenceRegion region : geofences) {
            // Each geofence keeps the region's request id, which removeGeofences matches later. It
            // never expires and reports both entering and exiting.
            list.add(new Geofence.Builder()
                    .setRequestId(region.getRequestId())
                    .setCircularRegion(region.getLatitude(), region.getLongitude(), region.getRadius().floatValue())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
        // INITIAL_TRIGGER_ENTER makes Play services report an enter at once for a geofence the
        // device is already inside.
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(list)
                .build();
        // Without location permission the client throws SecurityException, which is returned as a
        // failure with the insufficient-permission code instead of escaping.
        try {
            return await(client.addGeofences(request, pendingIntent));
        } catch (SecurityException e) {
            return status(GeofenceStatusCodes.GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION);
        }
    }

    @NonNull
    @WorkerThread
    @Override
    public AdapterStatus removeGeofences(@NonNull Collection<ProximityKitGeofenceRegion> geofenceRegions) {
        if (geofenceRegions.isEmpty()) return AdapterStatus.SUCCESS_STATUS;
        List<String> ids = new ArrayList<>(geofenceRegions.size());
        for (ProximityKitGeofenceRegion region : geofenceRegions) ids.add(region.getRequestId());
        // Removal matches request ids only, so the regions' coordinates play no part here.
        return await(client.removeGeofences(ids));
    }

    @NonNull
    @Override
    public String getErrorType(int code) {
        return GeofenceStatusCodes.getStatusCodeString(code);
    }

    @NonNull
    private static AdapterStatus await(@NonNull Task<Void> task) {
        // Tasks.await blocks until the task ends and throws on the main thread, which is why both
        // callers are worker-thread only.
        try {
            Tasks.await(task);
            return AdapterStatus.SUCCESS_STATUS;
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // A Play services failure arrives as an ApiException wrapped in the
            // ExecutionException. Its status code is kept, and any other cause becomes the generic
            // error.
            return cause instanceof ApiException ? status(((ApiException) cause).getStatusCode()) : AdapterStatus.GENERIC_ERROR;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching cleared, so code further up the thread
            // still sees the interruption.
            Thread.currentThread().interrupt();
            return AdapterStatus.GENERIC_ERROR;
        }
    }

    @NonNull
    private static AdapterStatus status(final int code) {
        // A failure status that only carries the code, which getErrorType can describe.
        return new AdapterStatus() {
            @Override
            public boolean isSuccess() {
                return false;
            }

            @Override
            public int getStatusCode() {
                return code;
            }
        };
    }
}
