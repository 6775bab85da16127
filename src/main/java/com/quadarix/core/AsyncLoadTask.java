package com.quadarix.core;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * A loader that reads a file under a cache directory: {@code directory} and {@code key} (or
 * {@code entityKey} and {@code entityPath}) give its {@code path} (or {@code cachePath}); a
 * loader starts through {@link #deliver(LoadRequest)} or {@link #dispatchRequest(LoadRequest)}.
 * {@code isOptional} marks a load whose failure does not stop the data chain.
 */
abstract class AsyncLoadTask<T> extends AbstractLoader<T> {
    protected String directory;
    protected String path;
    protected String entityKey;
    protected String entityPath;
    protected String cachePath;
    protected int taskId;
    protected int requestCode;
    protected boolean isOptional;
    protected boolean saveToCache;

    AsyncLoadTask(WeakReference ref, String directory, String key) {
        super(ref, key, key);
        this.directory = directory;
        this.entityKey = directory;
        this.entityPath = key;
    }

    @Override
    protected void load(@NonNull LoadRequest request) {
        dispatchRequest(request);
    }

    protected void dispatchRequest(@NonNull LoadRequest request) {
        deliver(request);
    }

    protected void deliver(@NonNull LoadRequest request) {
        fetch(source(), request);
    }

    protected void resetPath(String subEntity) {
    }

    @Override
    protected void setExternalId(String externalId) {
        super.setExternalId(externalId);
        resetPath(externalId);
    }

    @Override
    protected int errorCode() {
        int id = taskId != 0 ? taskId : requestCode;
        return id != 0 ? id - 1 : super.errorCode();
    }

    @Override
    protected String source() {
        if (path != null) return path;
        if (cachePath != null) return cachePath;
        return super.source();
    }
}
