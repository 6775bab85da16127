package com.quadarix.core;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Called before locations are placed on the map. The list is declared non-null.
 */
public interface OnWillUpdateLocationsOnMap {
    /**
     * Interface definition for a callback to be invoked when new locations are about to be created
     * and displayed on the map.
     */
    void willUpdateLocationsOnMap(@NonNull List<MPLocation> locations);
}
