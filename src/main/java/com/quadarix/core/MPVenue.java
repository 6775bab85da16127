/*
 * A venue read from JSON: its id, name and default floor, with its map styles taken from the
 * styles key.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.quadarix.core.models.MPMapStyle;

import java.util.ArrayList;
import java.util.List;

/** A venue: a site with buildings, and the map styles it can be shown in. */
public class MPVenue {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("defaultFloor")
    private int defaultFloor;
    @SerializedName("styles")
    private List<MPMapStyle> mapStyles;

    @Nullable
    public String getId() { return id; }

    @Nullable
    public String getName() { return name; }

    public int getDefaultFloor() { return defaultFloor; }

    @NonNull
    public List<MPMapStyle> getMapStyles() {
        // Always returns a new list, which is empty when the JSON had no styles, so callers can
        // change it without touching the venue.
        return mapStyles != null ? new ArrayList<>(mapStyles) : new ArrayList<>(1);
    }
}
