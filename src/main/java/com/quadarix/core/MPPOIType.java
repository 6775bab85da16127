package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** A location type of the solution, such as "Toilet" or "Entrance". */
public class MPPOIType {
    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    @Nullable
    public String getName() { return name; }

    @Nullable
    public String getIcon() { return icon; }
}
