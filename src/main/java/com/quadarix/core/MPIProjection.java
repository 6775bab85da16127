package com.quadarix.core;

import android.graphics.Point;

import androidx.annotation.Nullable;

import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPVisibleRegion;

/** Converts between map coordinates and screen pixels for the camera the map shows now. */
public interface MPIProjection {
    @Nullable
    Point toScreenLocation(MPLatLng latLng);

    @Nullable
    MPLatLng fromScreenLocation(Point point);

    MPVisibleRegion getVisibleRegion();
}
