package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Captures the generic type ArrayList&lt;MPVenue&gt; for the JSON parser. */
class VenueDataListType extends TypeToken<ArrayList<MPVenue>> {
    VenueDataListType(VenueCollectionTask task) {}
}
