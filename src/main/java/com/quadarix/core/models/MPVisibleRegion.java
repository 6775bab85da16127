package com.quadarix.core.models;

import androidx.annotation.NonNull;

/** The part of the map the camera shows. */
public class MPVisibleRegion {
    @NonNull
    public final MPLatLngBounds latLngBounds;

    public MPVisibleRegion(@NonNull MPLatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
