package com.quadarix.core;

import androidx.annotation.NonNull;

import com.quadarix.core.models.MPLatLng;

/**
 * The spherical Mercator projection onto a square world of side 1 / scale: x grows eastward from
 * longitude -180, y grows southward from the top edge.
 */
class WorldProjection {
    final double scale;

    WorldProjection(double scale) {
        this.scale = scale;
    }

    @NonNull
    WorldPoint toPoint(@NonNull MPLatLng latLng) {
        final double x = latLng.getLng() / 360.0 + 0.5;
        final double sinY = Math.sin(Math.toRadians(latLng.getLat()));
        final double y = 0.5 - Math.log((1 + sinY) / (1 - sinY)) / (4 * Math.PI);
        return new WorldPoint(x / scale, y / scale);
    }
}
