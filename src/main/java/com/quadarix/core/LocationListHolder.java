package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The locations loaded for one parent (a venue or building), with the parent's id. */
class LocationListHolder {
    private final List<MPLocation> locations;
    private final String parentId;

    LocationListHolder(@Nullable List<MPLocation> locations, @Nullable String parentId) {
        this.locations = locations != null ? locations : new ArrayList<>(0);
        this.parentId = parentId;
    }

    @NonNull
    List<MPLocation> getLocations() { return locations; }

    @Nullable
    String getParentId() { return parentId; }
}
