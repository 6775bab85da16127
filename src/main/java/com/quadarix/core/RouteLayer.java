package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** A layer of the route network: its id and the floor it lies on. */
class RouteLayer {
    @SerializedName("id")
    String id;
    @SerializedName("floorIndex")
    int floorIndex;

    @Nullable
    String getId() { return id; }

    int getFloorIndex() { return floorIndex; }
}
