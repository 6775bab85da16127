/*
 * Loads venue data for an entity through the asynchronous load task. It parses JSON from a stream
 * or a string into a venue collection and stores the result in the cache under the task's cache
 * key, merging into an entry that is already there. The cache path is derived from the entity key
 * and entity path, both at construction and when the path is reset.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

class VenueCollectionTask extends AsyncLoadTask<MPVenueCollection> {

    VenueCollectionTask(@NonNull WeakReference helperRef, String subEntity, String path) {
        super(helperRef, subEntity, path);
        saveToCache = true;
        requestCode = 1008;
        cachePath = CacheFiles.getVenuesCachePath(entityKey, entityPath);
    }

    @Override
    protected void cacheResult(@NonNull Object resultObject) {
        MPVenueCollection venues = (MPVenueCollection)resultObject;
        boolean handledRequests = false;
        String key = getCacheKey();

        // Merge into the already cached collection if there is one
        MPVenueCollection c = cache.get(key);
        // Merging keeps the cached collection object itself, so anyone already holding it sees the
        // new venues.
        if (c != null) {
            handledRequests = true;
            c.merge(venues);
        }

        // First cache...
        if (!handledRequests) {
            cache.put(key, venues);
        }
    }

    @Override
    protected Object parseStream(@NonNull InputStream inputStream) throws IOException, JsonIOException, JsonSyntaxException {
        ArrayList<MPVenue> venues = (ArrayList<MPVenue>) MPJsonParser.parse(inputStream, new VenueDataType(this).getType());
        // A null parse result gives null rather than an empty collection.
        if (venues == null)
            return null;
        return new MPVenueCollection(venues);
    }

    @Override
     protected Object parseString(@NonNull String inputString) throws IOException, JsonIOException, JsonSyntaxException {
        ArrayList<MPVenue> venues = (ArrayList<MPVenue>) MPJsonParser.parse(inputString, new VenueDataListType(this).getType());
        if (venues == null)
            return null;
        return new MPVenueCollection(venues);
    }

    @Override
    protected void dispatchRequest(@NonNull LoadRequest request) {
        // Every request is served from the venue cache path set in the constructor or in
        // resetPath.
        load(cachePath, request);
    }

    @Override
    protected void resetPath(String subEntity) {
        // Recomputes the cache path in the same way as the constructor does.
        cachePath = CacheFiles.getVenuesCachePath(entityKey, entityPath);
    }
}
