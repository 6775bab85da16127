/*
 * Each name is a prefix, a key and .json, put under an optional directory by join; a null key or
 * language is written as "null", as in appconfig_null.json.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/** The names of the SDK's cache files under its file store, per API key and language. */
final class CacheFiles {
    private CacheFiles() {
    }

    @NonNull
    static String getAppConfigPath(@Nullable String directory, @Nullable String key) {
        return join(directory, "appconfig_" + key + ".json");
    }

    @NonNull
    static String getBuildingsFileName(@Nullable String instanceId, @Nullable String externalId) {
        return join(instanceId, "buildings_" + externalId + ".json");
    }

    @NonNull
    static String getVenuesCachePath(@Nullable String entityKey, @Nullable String entityPath) {
        return join(entityKey, "venues_" + entityPath + ".json");
    }

    /**
     * Here the parent id comes first and the directory second, unlike the other builders.
     */
    @NonNull
    static String getLocationListPath(@Nullable String parentId, @Nullable String directory) {
        return join(directory, "locations_" + parentId + ".json");
    }

    @NonNull
    private static String join(@Nullable String directory, @NonNull String name) {
        // A null or empty directory gives the bare name; otherwise cache with venues_k.json gives
        // cache/venues_k.json on Android.
        return directory == null || directory.isEmpty() ? name : directory + File.separator + name;
    }
}
