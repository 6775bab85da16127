package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Holds the route graph and the route layers that directions are computed on. */
public final class MPDirectionsService {
    private static CharlieProduct graphData;
    private static RouteLayerResult routeData;

    private MPDirectionsService() {
    }

    static synchronized boolean hasGraphData() { return graphData != null; }

    static synchronized void setGraphData(@NonNull CharlieProduct graph) { graphData = graph; }

    @Nullable
    static synchronized CharlieProduct getGraphData() { return graphData; }

    static synchronized boolean hasRouteData() { return routeData != null; }

    static synchronized void setRouteData(@NonNull RouteLayerResult data) { routeData = data; }

    @Nullable
    static synchronized RouteLayerResult getRouteData() { return routeData; }
}
