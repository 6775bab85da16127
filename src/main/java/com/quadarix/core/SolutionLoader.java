/*
 * Loads an API key's solution details. The constructor sets the loader type code and the
 * solution-details URL, and both parse hooks hand the body to the JSON parser as an MPSolution.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/** Loads the solution of an API key from the API. */
class SolutionLoader extends AbstractLoader<MPSolution> {
    SolutionLoader(WeakReference ref, String apiKey) {
        super(ref, apiKey, null);
        loaderType = 1002;
        url = UrlBuilder.API_BASE + "/" + apiKey + "/api/solutions/details";
    }

    @Override
    protected Object parseStream(@NonNull InputStream stream) {
        return MPJsonParser.parse(stream, MPSolution.class);
    }

    @Override
    protected Object parseString(@NonNull String data) {
        return MPJsonParser.parse(data, MPSolution.class);
    }
}
