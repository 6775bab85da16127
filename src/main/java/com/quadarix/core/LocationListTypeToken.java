package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Captures the generic type List&lt;MPLocation&gt; for the JSON parser. */
class LocationListTypeToken extends TypeToken<List<MPLocation>> {
    LocationListTypeToken(LocationListResource resource) {}
}
