package com.quadarix.core;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadarix.core.models.MPLatLng;

import java.util.List;

/**
 * Interface definition for a callback to be invoked when a cluster centroid on the map has been clicked.
 */
public interface OnLocationClusterClickListener {

    /**
     * Called when a location cluster centroid has been clicked.
     *
     * @param centroid The central {@link MPLatLng} point of the location cluster.
     * @param locations A list of {@link MPLocation} objects that together make up the location cluster.
     *
     * @return Return {@code true} if the click event has been consumed and should
     * not propagate any further handlers. Return {@code false} if the click event
     * should propagate to any further handlers.
     */
    @MainThread
    boolean onLocationClusterClick(@NonNull MPLatLng centroid, @Nullable List<MPLocation> locations);
}
