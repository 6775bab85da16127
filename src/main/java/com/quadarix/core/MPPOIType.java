package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** A location type of the solution, such as "Toilet" or "Entrance". */
public class MPPOIType {
    @SerializedName("name")
    private String name;

    @Nullable
    public String getName() { return name; }
}
