/*
 * Parses a kit's JSON into two read-only lists: geofence regions from the "overlays" and KitBeacon
 * objects from the "beacons", both in array order. Overlays rejected with IllegalArgumentException
 * are logged and skipped. A non-object entry in either array throws JSONException, and then no kit
 * is built.
 */
package com.radiusnetworks.proximity.model;

import android.support.annotation.NonNull;
import android.util.Log;

import com.radiusnetworks.proximity.ProximityKitGeofenceRegion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A kit as the server sends it: its "beacons", and its "overlays" as the geofences to monitor. */
public class Kit {
    private static final String TAG = "Kit";
    private final List<KitBeacon> beacons;
    private final List<ProximityKitGeofenceRegion> geofences;

    private Kit(@NonNull List<KitBeacon> beacons, @NonNull List<ProximityKitGeofenceRegion> geofences) {
        // Both lists are built only inside fromJson and are wrapped unmodifiable, so callers
        // cannot change a kit's contents.
        this.beacons = Collections.unmodifiableList(beacons);
        this.geofences = Collections.unmodifiableList(geofences);
    }

    /** An overlay that gives no valid circle is left out, and the others are kept. */
    @NonNull
    public static Kit fromJson(@NonNull JSONObject json) throws JSONException {
        List<ProximityKitGeofenceRegion> geofences = new ArrayList<>();
        // optJSONArray gives null for a missing or non-array key, so that kit has no geofences
        // instead of failing.
        JSONArray overlays = json.optJSONArray("overlays");
        if (overlays != null) {
            for (int i = 0; i < overlays.length(); i++) {
                try {
                    geofences.add(new ProximityKitGeofenceRegion(new KitOverlay(overlays.getJSONObject(i))));
                } catch (IllegalArgumentException e) {
                    // The index places the rejected entry: "Skipping overlay 2" means the third
                    // overlay.
                    Log.w(TAG, "Skipping overlay " + i + ": " + e.getMessage());
                }
            }
        }
        List<KitBeacon> beacons = new ArrayList<>();
        JSONArray jsonBeacons = json.optJSONArray("beacons");
        if (jsonBeacons != null) {
            for (int i = 0; i < jsonBeacons.length(); i++) {
                // Beacons are not skipped: getJSONObject throws for a non-object entry, and the
                // exception leaves fromJson.
                beacons.add(new KitBeacon(jsonBeacons.getJSONObject(i)));
            }
        }
        return new Kit(beacons, geofences);
    }

    /** The kit's beacons, which ProximityKitBeaconRegion.bestMatch picks from. */
    @NonNull
    public List<KitBeacon> getBeacons() {
        return beacons;
    }

    @NonNull
    public List<ProximityKitGeofenceRegion> getGeofences() {
        return geofences;
    }
}
