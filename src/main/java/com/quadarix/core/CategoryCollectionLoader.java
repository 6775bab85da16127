/*
 * Builds a categories URL from the API key and language, so source() picks it and each load
 * downloads it; both parsers read a JSON list of MPCategory and wrap it in an
 * MPCategoryCollection.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

/** Loads the location categories of a solution, in the content language. */
class CategoryCollectionLoader extends AbstractLoader<MPCategoryCollection> {
    CategoryCollectionLoader(WeakReference ref, String apiKey, String language) {
        super(ref, apiKey, language);
        // Failures carry error code 1011, the id less one.
        loaderType = 1012;
        url = UrlBuilder.API_BASE + "/" + apiKey + "/api/categories?lr=" + language;
    }

    @Override
    protected void setExternalId(String language) {
        super.setExternalId(language);
        url = UrlBuilder.API_BASE + "/" + key + "/api/categories?lr=" + language;
    }

    @Override
    protected Object parseStream(@NonNull InputStream stream) {
        List<MPCategory> list = MPJsonParser.parse(stream, new TypeToken<List<MPCategory>>() {}.getType());
        // A null parse stays null, which the loader reports as an error instead of storing it.
        return list != null ? new MPCategoryCollection(list) : null;
    }

    @Override
    protected Object parseString(@NonNull String data) {
        List<MPCategory> list = MPJsonParser.parse(data, new TypeToken<List<MPCategory>>() {}.getType());
        return list != null ? new MPCategoryCollection(list) : null;
    }
}
