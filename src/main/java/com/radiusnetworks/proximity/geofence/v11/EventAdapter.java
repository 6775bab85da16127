/*
 * Converts a geofencing intent into a GeofenceTransition through one shared instance, which
 * version-specific subclasses extend through the protected constructor. A null or non-geofencing
 * intent gives null, an error event gives only its error code, and any other event gives its
 * transition type and the request ids of its triggering geofences.
 */
package com.radiusnetworks.proximity.geofence.v11;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.radiusnetworks.proximity.geofence.GeofenceTransition;
import com.radiusnetworks.proximity.geofence.GeofenceTransitionAdapter;

import java.util.ArrayList;
import java.util.List;

/** Reads the geofencing events of Google Play services 11.0+. */
public class EventAdapter implements GeofenceTransitionAdapter {
    private static final EventAdapter INSTANCE = new EventAdapter();

    protected EventAdapter() {
    }

    @NonNull
    public static EventAdapter getInstance() {
        return INSTANCE;
    }

    /** The transition the intent carries; null when it is no geofencing event. */
    @Nullable
    @Override
    public GeofenceTransition newGeofenceTransition(Intent intent) {
        GeofencingEvent event = intent != null ? GeofencingEvent.fromIntent(intent) : null;
        if (event == null) return null;
        // An error event carries no transition or geofences, so 0 and null ids go beside the error
        // code.
        if (event.hasError()) {
            return new GeofenceTransition(0, null, event.getErrorCode());
        }
        List<String> ids = new ArrayList<>();
        List<Geofence> triggering = event.getTriggeringGeofences();
        if (triggering != null) {
            for (Geofence geofence : triggering) ids.add(geofence.getRequestId());
        }
        // -1 marks an event without an error, and a null triggering list leaves ids empty rather
        // than null.
        return new GeofenceTransition(event.getGeofenceTransition(), ids, -1);
    }
}
