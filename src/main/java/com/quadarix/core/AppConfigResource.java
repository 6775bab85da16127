package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Asynchronous fetch of cached application configuration
 * Loader task has cached data in place which will be used to create a {@link MPAppConfig} object.
 */
class AppConfigResource extends AsyncLoadTask<MPAppConfig> {
    AppConfigResource(@NonNull WeakReference taskExecutor, String cacheDirectory , String filename ) {
        super(taskExecutor, cacheDirectory , filename);
        isOptional = true; // By default, a failure in this fetch will not cause the load chain to fail (since the cache fetch has been optional.
        taskId = 1004;
        // The path is derived from the directory and the key, and setKey recomputes it so the two
        // stay consistent.
        path = CacheFiles.getAppConfigPath(directory, key);
    }

    @Override
    protected MPAppConfig parseStream(@NonNull InputStream inputStream) throws IOException, JsonIOException, JsonSyntaxException{
        // The token supplies the generic target type for the parser. Parse errors propagate as the
        // declared exceptions.
        AppConfigStreamToken appConfigStreamToken = new AppConfigStreamToken(this);
        return MPJsonParser.parse(inputStream, appConfigStreamToken.getType());
    }

    @Override
    protected void setKey(String key) {
        this.key = key;
        path = CacheFiles.getAppConfigPath(directory, this.key);
    }

    @Override
    protected MPAppConfig parseString(@NonNull String jsonString) throws IOException, JsonIOException, JsonSyntaxException {
        AppConfigStringToken appConfigStringToken = new AppConfigStringToken(this);
        return MPJsonParser.parse(jsonString, appConfigStringToken.getType());
    }

    @Override
    protected void deliver(@NonNull LoadRequest request) {
        // Loads from the cache path computed from the current key.
        loadFromPath(path, request);
    }
}
