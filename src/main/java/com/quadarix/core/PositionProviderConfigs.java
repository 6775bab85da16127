/*
 * Holds the solution's settings for each position provider, read by Gson under the keys shown; a
 * getter returns null when its key was absent.
 */
package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** The solution's settings per position provider. */
class PositionProviderConfigs {
    @SerializedName("ciscodna")
    private MPCiscoDNAConfig ciscoDNAConfig;
    @SerializedName("indooratlas3")
    private MPIndoorAtlasConfig indoorAtlasConfig;

    @Nullable
    MPCiscoDNAConfig getCiscoDNAConfig() { return ciscoDNAConfig; }

    @Nullable
    MPIndoorAtlasConfig getIndoorAtlasConfig() { return indoorAtlasConfig; }
}
