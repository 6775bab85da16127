package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

/** Captures the generic type RouteLayer[] for the JSON parser. */
class RouteLayerStringToken extends TypeToken<RouteLayer[]> {
    RouteLayerStringToken(RouteLayerLoadTask task) {}
}
