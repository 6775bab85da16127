package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

/** The kinds of downloadable resources of a solution. */
enum MPUrlResourceGroupType {
    @SerializedName("data") DATA,
    @SerializedName("tiles") TILES,
    @SerializedName("images") IMAGES
}
