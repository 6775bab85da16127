package com.quadarix.core;

import androidx.annotation.NonNull;

import com.quadarix.core.models.MPGeoCodeResult;

/** Receives the locations found at a point by {@link QuadaRix#reverseGeoCode}. */
public interface OnGeoCodeResultReadyListener {
    void onGeoCodeResultReady(@NonNull MPGeoCodeResult result);
}
