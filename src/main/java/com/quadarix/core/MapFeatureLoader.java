/*
 * Loads one kind of map feature for a solution. The constructor fixes a loader type code and a
 * geodata URL ending in the feature name. Both parse hooks hand the body to the JSON parser as a
 * DataBinder.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/** Loads one kind of map features of a solution: "floorplan", "wall" or "extrusion". */
class MapFeatureLoader extends AbstractLoader<DataBinder> {
    MapFeatureLoader(WeakReference ref, String feature, String apiKey) {
        super(ref, apiKey, feature);
        switch (feature) {
            case "floorplan": loaderType = 1044; break;
            case "wall": loaderType = 1046; break;
            case "extrusion": loaderType = 1047; break;
            // Any other feature name gets type 0 but still builds a URL with that name.
            default: loaderType = 0; break;
        }
        url = UrlBuilder.API_BASE + "/" + apiKey + "/api/geodata/" + feature;
    }

    /** The features don't depend on the language. */
    @Override
    void setLanguage(String language) {
    }

    @Override
    protected Object parseStream(@NonNull InputStream stream) {
        return MPJsonParser.parse(stream, DataBinder.class);
    }

    @Override
    protected Object parseString(@NonNull String data) {
        return MPJsonParser.parse(data, DataBinder.class);
    }
}
