package com.quadarix.core;

import androidx.annotation.NonNull;

import com.quadarix.core.models.MPLatLng;

class SegmentProjection {
    /**
     * Returns the point on the segment q1-q2 closest to p, computed in projected world coordinates.
     */
    @NonNull
    static MPLatLng closestPoint(@NonNull MPLatLng p, @NonNull MPLatLng q1, @NonNull MPLatLng q2) {
        WorldProjection wq = new WorldProjection(1.0);

        WorldPoint pp = wq.toPoint(p);
        WorldPoint qq1 = wq.toPoint(q1);
        WorldPoint qq2 = wq.toPoint(q2);

        double vx = qq2.x - qq1.x;
        double vy = qq2.y - qq1.y;

        // Handle the case where the segment is just a point (q1 == q2)
        if(0 == vx && 0 == vy) {
            return q1;
        }

        // Lambda is the position of p's projection along q1-q2. Clamping it to [0,1] keeps the
        // result on the segment, so a lambda of 1.4 gives q2.
        final double lambda = (vx * (pp.x - qq1.x) + vy * (pp.y - qq1.y)) / (vx * vx + vy * vy);
        final double t = lambda < 0.0 ? 0.0 : (lambda > 1.0 ? 1.0 : lambda);
        vx = vx * t + qq1.x;
        vy = t * vy + qq1.y;
        final double scale = wq.scale;
        // Converts the projected point back to latitude and longitude with the inverse Mercator
        // formula.
        return new MPLatLng(90.0d - Math.toDegrees(2.0 * Math.atan(Math.exp(-(0.5 - (vy * scale)) * (2.0 * Math.PI)))), 360.0d * (vx * scale - 0.5));
    }
}
