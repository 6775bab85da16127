package com.quadarix.core.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** A map style of a venue, such as its default or its dark look. */
public class MPMapStyle {
    @SerializedName("folder")
    private String folder;
    @SerializedName("displayName")
    private String displayName;

    @Nullable
    public String getFolder() { return folder; }

    @Nullable
    public String getDisplayName() { return displayName; }
}
