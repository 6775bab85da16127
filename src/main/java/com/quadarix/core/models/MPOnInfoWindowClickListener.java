package com.quadarix.core.models;

import com.quadarix.googlemaps.MPMarker;

/** Told of a tap on a marker's info window. */
public interface MPOnInfoWindowClickListener {
    void onInfoWindowClick(MPMarker marker);
}
