package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** The data set behind an API key: its id and name. */
public class MPDataSet {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    @Nullable
    public String getId() { return id; }

    @Nullable
    public String getName() { return name; }
}
