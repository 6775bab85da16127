package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

/** The "properties" of a map feature: its name, type, location type and image. */
class FeatureProperties {
    @SerializedName("imageUrl")
    String imageUrl;
    @SerializedName("locationType")
    String locationType;
    @SerializedName("type")
    String type;
    @SerializedName("name")
    String name;
}
