package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Captures the generic type ArrayList&lt;MPBuilding&gt; for the JSON parser. */
class BuildingListStringToken extends TypeToken<ArrayList<MPBuilding>> {
    BuildingListStringToken(BuildingCollectionLoader loader) {}
}
