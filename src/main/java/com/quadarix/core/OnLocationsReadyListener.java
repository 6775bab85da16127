package com.quadarix.core;

import androidx.annotation.Nullable;

import com.quadarix.core.errors.MIError;

import java.util.List;

/**
 * Receives the loaded locations or an error, and either argument may be null.
 */
public interface OnLocationsReadyListener {
    /**
     * Callback called when locations are ready to be displayed.
     * @param list - A list of MPLocations
     * @param error - an error which can be shown to the user
     */
    void onLocationsReady(@Nullable List<MPLocation> list, @Nullable MIError error);
}
