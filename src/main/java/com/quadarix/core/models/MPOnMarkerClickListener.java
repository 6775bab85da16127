package com.quadarix.core.models;

import com.quadarix.googlemaps.MPMarker;

/** Told of a tap on a marker; true consumes it, so that the map does not centre on it. */
public interface MPOnMarkerClickListener {
    boolean onMarkerClick(MPMarker marker);
}
