package com.quadarix.core;

/** Draws a route on the map. */
public interface MPIRouteRenderer {
}
