/*
 * Loads route layers from JSON, as text or as a stream, into a RouteLayerResult that wraps a
 * RouteLayer array. A null parse gives a null result. Results are marked not cacheable. The file
 * path is derived from the key with UrlBuilder.routeLayersPath and rebuilt whenever setKey changes
 * the key.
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
 * Loads Route Layers
 */
class RouteLayerLoadTask extends AbstractLoader<RouteLayerResult> {

    /**
     * Instantiates a new route layer load task.
     */
    RouteLayerLoadTask(@NonNull WeakReference mapControlRef, String baseUrl, String key) {
        super(mapControlRef, baseUrl, key);
        this.cacheable = false;
        this.loaderType = 1042;
        this.filePath = UrlBuilder.routeLayersPath(baseDir, this.key);
    }

    @Override
    protected Object parseString(@NonNull String dataAsString) throws IOException, JsonIOException, JsonSyntaxException {
        // Both parsers use the same token class, typed as RouteLayer[].
        final TypeToken<RouteLayer[]> type = new RouteLayerStringToken(this);
        final RouteLayer[] baseLayers = MPJsonParser.parse(dataAsString, type.getType());
        return baseLayers != null ? new RouteLayerResult(baseLayers) : null;
    }

    @Override
    protected Object parseStream(@NonNull InputStream inputStream) throws IOException, JsonIOException, JsonSyntaxException {
        final TypeToken<RouteLayer[]> type = new RouteLayerStringToken(this);
        final RouteLayer[] baseLayers = MPJsonParser.parse(inputStream, type.getType());
        return baseLayers != null ? new RouteLayerResult(baseLayers) : null;
    }

    @Override
    protected void deliver(@NonNull LoadListener listener) {
        deliverFrom(filePath, listener);
    }

    @Override
    protected void setKey(String key) {
        this.key = key;
        // The key and path change together, so deliver reads from the new key's file.
        this.filePath = UrlBuilder.routeLayersPath(baseDir, key);
    }
}
