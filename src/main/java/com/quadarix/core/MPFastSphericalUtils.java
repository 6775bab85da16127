package com.quadarix.core;

/** Fast planar approximations of distances between coordinates, for ranking close candidates. */
final class MPFastSphericalUtils {
    private MPFastSphericalUtils() {
    }

    /**
     * The squared distance, in square degrees, from point p to the segment a-b, with the
     * longitudes scaled by the cosine of p's latitude.
     */
    static double getSquaredDistanceToLine(double pLng, double pLat, double aLng, double aLat, double bLng, double bLat) {
        double k = Math.cos(Math.toRadians(pLat));
        double px = pLng * k, ax = aLng * k, bx = bLng * k;
        double dx = bx - ax, dy = bLat - aLat;
        double len2 = dx * dx + dy * dy;
        double t = len2 == 0 ? 0 : ((px - ax) * dx + (pLat - aLat) * dy) / len2;
        t = Math.max(0, Math.min(1, t));
        double cx = ax + t * dx - px, cy = aLat + t * dy - pLat;
        return cx * cx + cy * cy;
    }
}
