package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** One downloadable resource of a {@link ResourceGroup}: its kind and URL. */
class ResourceItem {
    @SerializedName("type")
    private MPUrlResourceGroupType type;
    @SerializedName("url")
    private String url;

    @Nullable
    MPUrlResourceGroupType getType() { return type; }

    @Nullable
    String getUrl() { return url; }
}
