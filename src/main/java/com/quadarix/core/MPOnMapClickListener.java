package com.quadarix.core;

import androidx.annotation.NonNull;

import com.quadarix.core.models.MPLatLng;

import java.util.List;

/** Told of a tap on the map with the locations under it, smallest first. */
public interface MPOnMapClickListener {
    /** Returns true to consume the click, so that no location is selected. */
    boolean onMapClick(@NonNull MPLatLng latLng, @NonNull List<MPLocation> locations);
}
