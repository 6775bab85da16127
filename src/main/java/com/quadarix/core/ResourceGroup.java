/*
 * Gson model of a named group of resources, holding its resource list and an estimated total size.
 * findResourceByType returns the first resource of a given type.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A named group of resources with an estimated total size
 */
class ResourceGroup {

    @SerializedName("Name")
    private String name;

    @SerializedName("resources")
    private List<ResourceItem> resources;

    @Expose
    @SerializedName("totalEstimatedSize")
    private long totalEstimatedSize;

    @NonNull
    List<ResourceItem> getResources() {
        return resources;
    }

    /**
     * Scans the list in order and returns the first item whose type is the same enum constant, or
     * null when none matches.
     */
    @Nullable
    ResourceItem findResourceByType(MPUrlResourceGroupType type) {
        for (ResourceItem item : resources) {
            if (item.getType() == type) {
                return item;
            }
        }

        return null;
    }

    long getTotalEstimatedSize() {
        return totalEstimatedSize;
    }
}
