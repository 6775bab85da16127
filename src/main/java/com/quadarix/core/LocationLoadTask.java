/*
 * Loads the location list from JSON, as text or as a stream, into a LocationCollection. If a
 * collection is already cached under filePath, new data updates it in place. Otherwise a fresh
 * collection is built. The request path is recorded in loadFromStream, and loadData later reads
 * that flag to pick its parser. skipNextCache makes one cache lookup return null, so the next
 * parse starts a new collection.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class LocationLoadTask extends AbstractLoader<LocationCollection> {
    /**
     * Set by requestFromStream and cleared by requestFromCache. loadData reads it to choose
     * between parseData and parseLocations.
     */
    boolean loadFromStream = false;
    /**
     * When true, the next getCachedResult returns null once instead of the cached collection.
     */
    boolean skipNextCache = false;
    List<MPUserRole> userRoles = null;

    LocationLoadTask(@NonNull WeakReference mapControlRef, String key, String url) {
        super(mapControlRef, key, url);
        this.cacheable = true;
        this.loaderType = 1015;
        // This path is built without user roles. setKey rebuilds it using userRoles, so roles must
        // be set before setKey is called for them to change the path.
        this.filePath = UrlBuilder.locationsPath(baseDir, this.key, null);
    }

    @Override
    protected void requestFromStream(String url, boolean isNetwork, boolean isProvider) {
        loadFromStream = true;
        super.requestFromStream(url, isNetwork, isProvider);
    }

    @Override
    protected void requestFromCache(String url, boolean isOnline, boolean isProvider) {
        loadFromStream = false;
        super.requestFromCache(url, isOnline, isProvider);
    }

    @Override
    protected Object parseString(@NonNull String dataAsString) throws IOException, JsonIOException, JsonSyntaxException {
        // Parses into a list and merges it into the cached collection if one exists. update keeps
        // the existing MPLocation for each known ID, adds new ones and lists missing IDs as
        // deleted. If the parse yields null, the cached collection is returned unchanged, or null
        // if there is none.
        final TypeToken<ArrayList<MPLocation>> type = new FeedRequest(this);
        final List<MPLocation> locationList = MPJsonParser.parse(dataAsString, type.getType());
        LocationCollection locationCollection = getCachedResult();
        if (locationList != null) {
            if (locationCollection != null) {
                locationCollection.update(locationList);
            } else {
                locationCollection = new LocationCollection(locationList);
            }
        }
        return locationCollection;
    }

    @Override
    protected Object parseStream(@NonNull InputStream inputStream) throws IOException, JsonIOException, JsonSyntaxException {
        // Same merge as parseString, but reading from the stream.
        final TypeToken<ArrayList<MPLocation>> type = new LocationArrayListTypeToken(this);
        final List<MPLocation> locationList = MPJsonParser.parse(inputStream, type.getType());

        LocationCollection locationCollection = getCachedResult();
        if (locationList != null) {
            if (locationCollection != null) {
                locationCollection.update(locationList);
            } else {
                locationCollection = new LocationCollection(locationList);
            }
        }
        return locationCollection;
    }

    @Override
    protected void deliver(@NonNull LoadListener listener) {
        deliverFrom(filePath, listener);
    }

    @Override
    protected void setKey(String key) {
        this.key = key;
        this.filePath = UrlBuilder.locationsPath(baseDir,key, userRoles);
    }

    @Nullable
    @Override
    protected LocationCollection getCachedResult() {
        // The flag is reset before returning, so only one lookup is skipped.
        if(skipNextCache) {
            skipNextCache = false;
            return null;
        }

        // Keyed by filePath, so after setKey a different cache entry is read.
        return cache.get(filePath);
    }

    @Nullable
    protected LocationCollection parseLocations(@NonNull InputStream inputStream) throws IOException, JsonIOException, JsonSyntaxException {
        // Unlike parseString and parseStream, this always builds a fresh collection and never
        // reads the cache. It returns null when the JSON parses to null.
        final TypeToken<ArrayList<MPLocation>> type = new TypeToken<ArrayList<MPLocation>>() {
        };
        final List<MPLocation> locationList = MPJsonParser.parse(inputStream, type.getType());

       return locationList == null ? null : new LocationCollection(locationList);
    }

    @Override
    protected void cacheResult(@NonNull Object result) {
        LocationCollection locationCollection = (LocationCollection)result;
        // Stored under the current filePath, the same key getCachedResult reads.
        cache.put(filePath, locationCollection);
    }

    @Nullable
    @Override
    protected LocationCollection loadData() {
        String filePathComplete = getFileName();
        InputStream inputStream = openStream(filePathComplete);
        if (inputStream == null) {
            return null;
        } else {
            try {
                // A stream request goes through the inherited parseData. Otherwise parseLocations
                // builds a new collection.
                final LocationCollection data =  loadFromStream ? (LocationCollection)parseData(inputStream) : parseLocations(inputStream);
                inputStream.close();
                if (data == null) {
                   //If json could be parsed correctly but no LocationCollection was delivered (null)
                   //it means the json was empty and we should delete the cache
                    GameDetails.deleteFile(filePathComplete, null);
                }
                return data;
            } catch (IOException | JsonIOException | JsonSyntaxException e) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }

                //Remember the file length, wait briefly and retry if the file is still being written
                lastLength = GameDetails.getFile(filePathComplete, null).length();
                try {
                    // Example: a file of 4,000 bytes at failure that is 6,000 bytes after the 10
                    // ms pause is still growing, so the load is retried. If it is still 4,000
                    // bytes, the file is deleted and null is returned.
                    Thread.sleep(10);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                    // An interrupted pause skips the length check and retries at once.
                    return loadData();
                }

                if (lastLength < GameDetails.getFile(filePathComplete, null).length()) {
                    //File length has changed recall _loadData
                    return loadData();
                } else {
                    // File wasn't changed -> Delete it
                    GameDetails.deleteFile(filePathComplete, null);
                }
                return null;
            }
        }
    }
}
