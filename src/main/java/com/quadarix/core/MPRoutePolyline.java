package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * A route step's path in the encoded polyline format: each latitude and longitude as the
 * difference to the one before, in 1e-5 degrees, written as 5-bit chunks offset by 63.
 */
public class MPRoutePolyline {
    @SerializedName("points")
    private String points;

    /** The decoded positions, all on floor 0; none when there is no encoded path. */
    @NonNull
    public MPPoint[] getPoints() {
        if (points == null) {
            return new MPPoint[0];
        }
        java.util.List<MPPoint> result = new java.util.ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < points.length()) {
            int[] value = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int chunk;
                int delta = 0;
                do {
                    chunk = points.charAt(index++) - 63;
                    delta |= (chunk & 0x1f) << shift;
                    shift += 5;
                } while (chunk >= 0x20 && index < points.length());
                value[k] = (delta & 1) != 0 ? ~(delta >> 1) : (delta >> 1);
            }
            lat += value[0];
            lng += value[1];
            result.add(new MPPoint(lat / 1e5, lng / 1e5, 0));
        }
        return result.toArray(new MPPoint[0]);
    }
}
