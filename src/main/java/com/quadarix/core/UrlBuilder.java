package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;

/** The URLs and file paths of the SDK's data. */
final class UrlBuilder {
    static final String API_BASE = "https://api.venue-platform.example";

    private UrlBuilder() {
    }

    /** The data set of an API key. */
    @NonNull
    static String buildDataSetUrl(@Nullable String apiKey, @Nullable String key) {
        return API_BASE + "/" + apiKey + "/api/dataset" + (key != null ? "?lr=" + key : "");
    }

    @NonNull
    static String routeLayersPath(@Nullable String baseDir, @Nullable String key) {
        return join(baseDir, "routelayers_" + key + ".json");
    }

    /** The locations file; one per set of user roles. */
    @NonNull
    static String locationsPath(@Nullable String baseDir, @Nullable String key, @Nullable List<MPUserRole> userRoles) {
        StringBuilder name = new StringBuilder("locations_").append(key);
        if (userRoles != null) {
            for (MPUserRole role : userRoles) name.append('_').append(role.getId());
        }
        return join(baseDir, name.append(".json").toString());
    }

    @NonNull
    private static String join(@Nullable String dir, @NonNull String name) {
        return dir == null || dir.isEmpty() ? name : dir + File.separator + name;
    }
}
