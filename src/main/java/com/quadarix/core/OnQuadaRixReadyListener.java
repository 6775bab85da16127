package com.quadarix.core;

import androidx.annotation.Nullable;

import com.quadarix.core.errors.MIError;

/**
 * Called when the SDK is ready. A non-null error reports what went wrong.
 */
public interface OnQuadaRixReadyListener {
    /**
     * Interface definition of a callback to be called when the SDK is ready to work together with the MapControl
     */
    void onQuadaRixReady( @Nullable MIError error);
}
