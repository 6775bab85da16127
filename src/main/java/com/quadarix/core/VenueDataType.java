package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Captures the generic type ArrayList&lt;MPVenue&gt; for the JSON parser. */
class VenueDataType extends TypeToken<ArrayList<MPVenue>> {
    VenueDataType(VenueCollectionTask task) {}
}
