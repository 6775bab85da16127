/*
 * Loads the route graph of an API key. The constructor sets the loader type code and the
 * routing-graph URL and passes the language to the base loader. Both parse hooks decode the body
 * as a CharlieProduct.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/** Loads the route graph of a solution. */
class TrackingLocation extends AbstractLoader<CharlieProduct> {
    TrackingLocation(WeakReference ref, String apiKey, String language) {
        super(ref, apiKey, language);
        loaderType = 1023;
        url = UrlBuilder.API_BASE + "/" + apiKey + "/api/routing/graph";
    }

    @Override
    protected Object parseStream(@NonNull InputStream stream) {
        return MPJsonParser.parse(stream, CharlieProduct.class);
    }

    @Override
    protected Object parseString(@NonNull String data) {
        return MPJsonParser.parse(data, CharlieProduct.class);
    }
}
