package com.radiusnetworks.campaignkit;

import android.support.annotation.NonNull;

import com.radiusnetworks.proximity.ProximityKitGeofenceRegion;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keyed by requestId, so a later geofence with the same id replaces the earlier one. Iterating
 * while others change the map does not throw.
 */
class GeofenceMonitor implements Iterable<ProximityKitGeofenceRegion> {

    @NonNull
    private final ConcurrentHashMap<String, ProximityKitGeofenceRegion> geofences;

    /** Create a monitor for an empty list of geofences */
    GeofenceMonitor() {
        this.geofences = new ConcurrentHashMap<>();
    }

    /** Add/replace geofence by the requestId of the geofence */
    public void add(@NonNull final ProximityKitGeofenceRegion geofence) {
        this.geofences.put(geofence.getRequestId(), geofence);
    }

    /** Remove/clear all geofences being monitored */
    public void clear() {
        this.geofences.clear();
    }

    /** @return <code>true</code> if the list of geofences is empty */
    public boolean isEmpty() {
        return this.geofences.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<ProximityKitGeofenceRegion> iterator() {
        return this.geofences.values().iterator();
    }

    /** Removes a geofence being monitored */
    public void remove(@NonNull final ProximityKitGeofenceRegion geofence) {
        this.geofences.remove(geofence.getRequestId());
    }

    /**
     * Replaces the monitored geofences with those specified that share their requestId.
     * Monitored geofences not among those specified are removed.
     */
    public void replaceAll(@NonNull final Collection<ProximityKitGeofenceRegion> geofences) {
        // Only updates geofences already monitored and never adds new ones. An empty monitor stays
        // empty.
        if (this.geofences.isEmpty()) return;
        final Set<String> ids = new HashSet<>(this.geofences.keySet());
        for (ProximityKitGeofenceRegion geofence : geofences) {
            // replace returns null for ids not already present, so new geofences are ignored and
            // their ids stay unmatched.
            if (null != this.geofences.replace(geofence.getRequestId(), geofence)) {
                ids.remove(geofence.getRequestId());
            }
        }
        // Ids left here had no matching geofence in the given collection.
        for (String id : ids) {
            this.geofences.remove(id);
        }
    }

    /** @return the number of geofences being monitored */
    public int size() {
        return this.geofences.size();
    }
}
