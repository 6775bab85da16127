package com.quadarix.core;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/** The route layers loaded for the directions service. */
class RouteLayerResult {
    private final List<RouteLayer> layers;

    RouteLayerResult(@NonNull RouteLayer[] layers) {
        this.layers = Arrays.asList(layers);
    }

    @NonNull
    List<RouteLayer> getLayers() { return layers; }
}
