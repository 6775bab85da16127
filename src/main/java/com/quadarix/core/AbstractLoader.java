package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.quadarix.core.errors.MIError;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads one kind of SDK data (solution, venues, buildings, graph...) from its source, a URL or a
 * file under the SDK's file store, parses it and keeps it in memory.
 *
 * <p>The loaders name their settings differently: the source is {@code url}, {@code filePath},
 * {@code cacheFileName} or {@code path}; the id that failures are reported under is
 * {@code loaderType}, {@code loaderId}, {@code taskId} or {@code requestCode}; the in-memory
 * switch is {@code useCache}, {@code cacheEnabled}, {@code cacheable} or {@code saveToCache}.
 * Each loader starts a load through one of the hooks {@link #load(LoadRequest)},
 * {@link #deliver(LoadResult)} or {@link #deliver(LoadListener)}; by default each hook hands on
 * to the next, and the last one reads the first source that is set. A failure is reported as
 * an {@link MIError} whose code is the loader's id less one.
 */
abstract class AbstractLoader<T> {

    /** Receives the loaded data, or the error. */
    interface Callback<T> {
        void onLoaded(@Nullable T data, @Nullable MIError error);
    }

    protected final WeakReference<?> ref;
    protected String key;
    protected String baseUrl;
    protected String instanceId;
    protected String externalId;
    protected String language;
    protected String baseDir = "";

    protected String url;
    protected String filePath;
    protected String cacheFileName;

    protected int loaderType;
    protected int loaderId;

    protected boolean useCache;
    protected boolean cacheEnabled;
    protected boolean cacheable;

    protected final Map<String, T> loadedData = new HashMap<>(1);
    protected final Map<String, T> cache = loadedData;
    protected long lastLength;

    private volatile boolean terminated;
    private LoadRequest current;

    /**
     * @param ref   the context (or owner) the loader works for
     * @param key   the API key the data belongs to
     * @param extra the language, or another qualifier of the data
     */
    AbstractLoader(@Nullable WeakReference ref, @Nullable String key, @Nullable String extra) {
        this.ref = ref;
        this.key = key;
        this.baseUrl = key;
        this.instanceId = key;
        this.externalId = extra;
        this.language = extra;
    }

    /** Starts a load; the callback runs once, with the data or an error. */
    void load(@Nullable Callback<T> callback) {
        LoadRequest request = new LoadRequest(callback);
        if (terminated) {
            request.complete(null, new MIError(1040));
            return;
        }
        TaskExecutor.runAsync(() -> load(request));
    }

    // --- hooks, each handing on to the next unless a loader overrides it

    protected void load(@NonNull LoadRequest request) {
        deliver(new LoadResult(request));
    }

    protected void deliver(@NonNull LoadResult result) {
        deliver(new LoadListener(result));
    }

    protected void deliver(@NonNull LoadListener listener) {
        fetch(source(), listener);
    }

    // --- the helpers the hooks read their source with

    protected void loadFromFile(@Nullable String fileName, @NonNull LoadRequest request) {
        fetch(fileName, request);
    }

    protected void loadFromPath(@Nullable String path, @NonNull LoadRequest request) {
        fetch(path, request);
    }

    protected void load(@Nullable String path, @NonNull LoadRequest request) {
        fetch(path, request);
    }

    protected void deliver(@Nullable String url, @NonNull LoadResult result) {
        fetch(url, result);
    }

    protected void deliverFrom(@Nullable String path, @NonNull LoadListener listener) {
        fetch(path, listener);
    }

    // --- parsing and storing

    protected abstract Object parseStream(@NonNull InputStream stream) throws IOException, JsonIOException, JsonSyntaxException;

    protected abstract Object parseString(@NonNull String data) throws IOException, JsonIOException, JsonSyntaxException;

    @Nullable
    protected Object parseData(@NonNull InputStream stream) throws IOException, JsonIOException, JsonSyntaxException {
        return parseStream(stream);
    }

    /** Keeps parsed data; by default under the loader's key. */
    @SuppressWarnings("unchecked")
    protected void storeParsedData(@NonNull Object parsedData) {
        cacheResult(parsedData);
    }

    @SuppressWarnings("unchecked")
    protected void cacheResult(@NonNull Object result) {
        loadedData.put(getInstanceKey(), (T) result);
    }

    protected void clearData() {
        loadedData.clear();
    }

    protected void setKey(String key) {
        this.key = key;
    }

    protected void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    @NonNull
    protected String getInstanceKey() {
        return key + "_" + externalId;
    }

    @NonNull
    protected String getCacheKey() {
        return getInstanceKey();
    }

    // --- what the SDK asks of a loader

    @Nullable
    T getData() {
        if (terminated) return null;
        T data = loadedData.get(getInstanceKey());
        if (data == null && loadedData.size() == 1) data = loadedData.values().iterator().next();
        return data;
    }

    boolean hasCachedData() {
        String source = source();
        return getData() != null || (source != null && !isUrl(source) && GameDetails.exists2(source, null));
    }

    void setLanguage(@Nullable String language) {
        if (language == null ? this.language != null : !language.equals(this.language)) clearData();
        this.language = language;
        setExternalId(language);
    }

    void clearCache() {
        clearData();
    }

    void terminate() {
        terminated = true;
        clearData();
    }

    @Nullable
    protected Object getHelperRef() {
        return ref != null ? ref.get() : null;
    }

    /** The error code of this loader: its id less one. */
    protected int errorCode() {
        int id = loaderType != 0 ? loaderType : loaderId;
        return id != 0 ? id - 1 : 0;
    }

    @Nullable
    protected String source() {
        if (url != null) return url;
        if (filePath != null) return filePath;
        return cacheFileName;
    }

    private static boolean isUrl(@NonNull String source) {
        return source.startsWith("http://") || source.startsWith("https://");
    }

    /** Reads the source, a URL or a file of the SDK's store, and completes the request. */
    protected void fetch(@Nullable String source, @NonNull LoadRequest request) {
        if (terminated) {
            request.complete(null, new MIError(1040));
            return;
        }
        if (source == null || source.isEmpty()) {
            request.complete(null, new MIError(errorCode(), "No source to load from"));
            return;
        }
        synchronized (this) {
            current = request;
            if (isUrl(source)) {
                requestFromStream(source, true, false);
            } else {
                requestFromCache(source, NetworkState.isNetworkAvailable(null), false);
            }
        }
    }

    /** Downloads the URL and parses the answer into the current request. */
    protected void requestFromStream(String url, boolean isNetwork, boolean isProvider) {
        LoadRequest request = takeCurrent();
        if (request == null) return;
        HttpClient.fetch(new ApiRequest.Builder(url).build(),
                (ResponseCallback) (req, body, code, lastModified) -> onBody(body, code, request));
    }

    /** Reads the cached file at the given path into the current request. */
    protected void requestFromCache(String path, boolean isOnline, boolean isProvider) {
        LoadRequest request = takeCurrent();
        if (request == null) return;
        try {
            // The loader's own file goes through loadData, which a loader may read its own way.
            Object data = path.equals(getFileName()) ? loadData() : readData(path);
            if (data == null) {
                request.complete(null, new MIError(errorCode(), "No data at " + path));
            } else {
                finish(data, 200, request);
            }
        } catch (RuntimeException e) {
            request.complete(null, new MIError(errorCode(), e.getMessage()));
        }
    }

    /** The file the cached data is read from. */
    @Nullable
    protected String getFileName() {
        return source();
    }

    @Nullable
    protected InputStream openStream(@NonNull String fileName) {
        return GameDetails.openStream(fileName, null);
    }

    /** Reads and parses the cached file; null when there is none or it can't be read. */
    @Nullable
    protected Object loadData() {
        return readData(getFileName());
    }

    @Nullable
    private Object readData(@Nullable String name) {
        InputStream stream = name != null ? openStream(name) : null;
        if (stream == null) return null;
        try {
            return parseData(stream);
        } catch (IOException e) {
            return null;
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The data this loader already holds, which a parse may update in place. */
    @Nullable
    protected T getCachedResult() {
        return loadedData.get(getInstanceKey());
    }

    @Nullable
    private synchronized LoadRequest takeCurrent() {
        LoadRequest r = current;
        current = null;
        return r;
    }

    private void onBody(@Nullable String body, int code, @NonNull LoadRequest request) {
        if (body == null) {
            MIError error = new MIError(errorCode(), "Request failed");
            error.status = code;
            request.complete(null, error);
            return;
        }
        try {
            finish(parseString(body), code, request);
        } catch (IOException | RuntimeException e) {
            request.complete(null, new MIError(errorCode(), e.getMessage()));
        }
    }

    private void finish(@Nullable Object parsed, int code, @NonNull LoadRequest request) {
        if (parsed == null) {
            MIError error = new MIError(errorCode(), "Nothing could be read");
            error.status = code;
            request.complete(null, error);
            return;
        }
        storeParsedData(parsed);
        request.complete(getData(), null);
    }
}
