package com.quadarix.core;

import androidx.annotation.Nullable;

import com.quadarix.core.errors.MIError;

/**
 * Receives the ready MapControl or an error. Both parameters are nullable, so check each one
 * before use.
 */
public interface OnMapControlReadyListener {
    /**
     * Interface Definition of a callback to be invoked when the MapControl is ready for accepting commands.
     * @param mapControl - the MapControl that is ready
     * @param error - if this is not null it might not be possible to show the map
     */
    void onMapControlReady( @Nullable MapControl mapControl, @Nullable MIError error);
}
