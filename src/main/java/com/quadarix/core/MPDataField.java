package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** One custom field of a venue, building, category or location, as the data set gives it. */
public class MPDataField {
    @SerializedName("text")
    private String text;
    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private String value;

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getValue() {
        return value;
    }
}
