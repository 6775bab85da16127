/*
 * Loads the cached location list for one parent from a path built from the parent id and the JSON
 * directory. The stream and string parsers both turn JSON into a list of MPLocation and wrap it
 * with the parent id in a LocationListHolder. deliver reads from that path, and setKey only
 * rebuilds it.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Asynchronous fetch of MPLocations
 * The fetched locations are returned together with their parent id.
 */
class LocationListResource extends AsyncLoadTask<LocationListHolder> {

    /**
     * Attached to every parsed result, so the receiver knows which parent the list belongs to.
     */
    private final String parentId;

    LocationListResource(@NonNull WeakReference<MIAsyncTaskExecutor> taskExecutor, String parentId, String jsonDirectory) {
        // No key is passed, because the cache path comes from the parent id instead.
        super(taskExecutor, jsonDirectory, null);
        this.parentId = parentId;
        isOptional = true; // By default, a failure in this fetch will not cause the load chain to fail (since the cache fetch has been optional.

        taskId = 1044;
        path = CacheFiles.getLocationListPath(parentId, directory);
    }

    @Override
    protected LocationListHolder parseStream(@NonNull InputStream inputStream) throws IOException, JsonIOException, JsonSyntaxException{
        LocationListTypeToken locationListTypeToken = new LocationListTypeToken(this);
        List<MPLocation> locations = MPJsonParser.parse(inputStream, locationListTypeToken.getType());
        return new LocationListHolder(locations, this.parentId);
    }

    @Override
    protected LocationListHolder parseString(@NonNull String jsonString) throws IOException, JsonIOException, JsonSyntaxException {
        LocationListStringToken locationListStringToken = new LocationListStringToken( this );
        List<MPLocation> locations = MPJsonParser.parse(jsonString, locationListStringToken.getType());
        return new LocationListHolder(locations, this.parentId);
    }

    @Override
    protected void deliver(@NonNull LoadRequest request) {
        loadFromPath(path, request);
    }

    @Override
    protected void setKey(String key) {
        // The key argument is not used here; the path is rebuilt only from parentId and directory.
        path = CacheFiles.getLocationListPath(parentId, directory);
    }

}
