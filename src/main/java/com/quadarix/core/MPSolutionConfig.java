/*
 * Reads the solution's clustering switch from JSON; it is false when the key is absent.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

/** The solution's general settings. */
public class MPSolutionConfig {
    @SerializedName("enableClustering")
    private boolean enableClustering;

    public boolean isEnableClustering() { return enableClustering; }
}
