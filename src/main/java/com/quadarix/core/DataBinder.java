package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A GeoJSON feature collection of map features: floor plans, walls or extrusions. */
class DataBinder {
    @SerializedName("features")
    private List<JsonObject> features;

    @NonNull
    List<JsonObject> getFeatures() {
        return features != null ? features : new ArrayList<>(0);
    }
}
