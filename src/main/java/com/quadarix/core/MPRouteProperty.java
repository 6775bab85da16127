package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** A distance or duration of a route step: its value, and the text and unit it is shown with. */
public class MPRouteProperty {
    @SerializedName("value")
    private float value;
    @SerializedName("text")
    private String text;
    @SerializedName("units")
    private String units;

    public MPRouteProperty(float value) {
        this(value, null, null);
    }

    public MPRouteProperty(float value, @Nullable String text, @Nullable String units) {
        this.value = value;
        this.text = text;
        this.units = units;
    }

    public float getValue() {
        return value;
    }
}
