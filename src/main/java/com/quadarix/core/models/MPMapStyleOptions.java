package com.quadarix.core.models;

import androidx.annotation.NonNull;

/** A map style as JSON. */
public class MPMapStyleOptions {
    @NonNull
    private final String json;

    public MPMapStyleOptions(@NonNull String json) {
        this.json = json;
    }

    @NonNull
    public String getJson() { return json; }
}
