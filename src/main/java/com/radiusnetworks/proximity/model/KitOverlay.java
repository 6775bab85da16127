/*
 * Holds one overlay read from a kit's JSON object: its identifier, name, circle and string
 * attributes. Kit builds a geofence region from each one. The constructor reads every field once,
 * and the getters only return them, so an overlay does not change after parsing.
 */
package com.radiusnetworks.proximity.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A circular geofence of a kit, as the kit's JSON gives it:
 * {"identifier", "name", "latitude", "longitude", "radius", "attributes": {...}}.
 */
public class KitOverlay {
    private final String identifier;
    private final String name;
    private final double latitude;
    private final double longitude;
    private final double radius;
    private final Map<String, String> attributes;

    KitOverlay(@NonNull JSONObject json) {
        // isNull is true both for a missing key and for a JSON null, so either case leaves the
        // field null.
        identifier = json.isNull("identifier") ? null : json.optString("identifier");
        name = json.isNull("name") ? null : json.optString("name");
        // optDouble gives NaN when the key is missing or not numeric, so such an overlay holds NaN
        // here.
        latitude = json.optDouble("latitude");
        longitude = json.optDouble("longitude");
        radius = json.optDouble("radius");
        Map<String, String> values = new HashMap<>();
        JSONObject jsonAttributes = json.optJSONObject("attributes");
        if (jsonAttributes != null) {
            for (Iterator<String> keys = jsonAttributes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each value is stored as text, so a number such as 5 becomes "5".
                values.put(key, jsonAttributes.optString(key));
            }
        }
        attributes = Collections.unmodifiableMap(values);
    }

    @Nullable
    public String getIdentifier() {
        return identifier;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getRadius() {
        return radius;
    }

    @NonNull
    public Map<String, String> getAttributes() {
        return attributes;
    }
}
