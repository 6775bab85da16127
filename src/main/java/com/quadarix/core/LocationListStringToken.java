package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Captures the generic type List&lt;MPLocation&gt; for the JSON parser. */
class LocationListStringToken extends TypeToken<List<MPLocation>> {
    LocationListStringToken(LocationListResource resource) {}
}
