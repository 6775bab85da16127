/*
 * Adapts the generic loader to MPDataSet. The constructor and setKey derive the request URL from
 * the base URL and the key, the two parse methods turn JSON from a stream or a string into an
 * MPDataSet, and deliver reports each result under the current URL.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Loader for MPDataSet data
 */
class DataSetLoader extends AbstractLoader<MPDataSet> {

    /**
     * Turns caching on and sets loader type 11. The URL is built here from baseUrl and key, and
     * setKey builds it the same way, so the key and the URL always change together.
     */
    DataSetLoader(@NonNull WeakReference contextReference, String baseUrl, String key) {
        super(contextReference, baseUrl, key);
        useCache = true;
        loaderType = 11;
        this.key = key;
        url = UrlBuilder.buildDataSetUrl(this.baseUrl, key);
    }


    @Override
    protected Object parseStream(@NonNull InputStream stream) throws IOException, JsonIOException, JsonSyntaxException {
        return (MPDataSet) MPJsonParser.parse(stream, new TypeToken<MPDataSet>() {}.getType());
    }

    /**
     * The URL is rebuilt along with the key, so results delivered after this call are filed under
     * the new URL.
     */
    @Override
    protected void setKey(String key) {
        this.key = key;
        this.url = UrlBuilder.buildDataSetUrl(baseUrl, key);
    }

    @Override
    protected Object parseString(@NonNull String data) throws IOException, JsonIOException, JsonSyntaxException {
        return (MPDataSet) MPJsonParser.parse(data, new TypeToken<MPDataSet>() {}.getType());
    }

    /**
     * Results go out under whatever url holds at delivery time, so a setKey made before delivery
     * changes where they are filed.
     */
    @Override
    protected void deliver(@NonNull LoadResult result) {
        deliver(url, result);
    }
}
