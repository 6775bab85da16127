/*
 * Computes great-circle distances with the haversine formula on a sphere whose radius is the
 * earth's mean radius in metres.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import com.quadarix.core.models.MPLatLng;

/** Distances on the earth's surface. */
final class GeoDistance {
    private static final double EARTH_RADIUS_M = 6_371_009.0;

    private GeoDistance() {
    }

    /** The great-circle distance between two points, in metres. */
    static double distanceBetween(@NonNull MPLatLng a, @NonNull MPLatLng b) {
        double lat1 = Math.toRadians(a.getLat()), lat2 = Math.toRadians(b.getLat());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLng() - a.getLng());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Capping sqrt(h) at 1 keeps asin defined when rounding pushes h just above 1 for nearly
        // opposite points; for example, points one degree of latitude apart give about 111,195 m.
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
