/*
 * Loads the solution's locations over HTTP and pushes them to the registered observers, reporting
 * status as it goes. reload builds the request from the current API key and language, and the
 * response goes to onLoaded. onLoaded parses the list, initializes each location, hands the list
 * to the observers and then sets AVAILABLE; a missing or unreadable body gives UNAVAILABLE
 * instead. The observer list is guarded by the instance lock and copied before each round of
 * callbacks, so a callback can add or remove observers without disturbing the loop.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's own location source: the solution's locations, loaded from the API for the API key
 * and the content language.
 */
public class MPQuadaRixLocationSource implements MPLocationSource {
    static final int SOURCE_ID = 1;

    private final List<MPLocationsObserver> observers = new ArrayList<>(2);
    private volatile MPLocationSourceStatus status = MPLocationSourceStatus.NOT_INITIALIZED;
    private String apiKey;

    MPQuadaRixLocationSource(String apiKey) {
        this.apiKey = apiKey;
    }

    void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public int getSourceId() {
        return SOURCE_ID;
    }

    @NonNull
    @Override
    public MPLocationSourceStatus getStatus() {
        return status;
    }

    @Override
    public synchronized void addLocationsObserver(@NonNull MPLocationsObserver observer) {
        // Removing first keeps each observer in the list at most once; an observer that is added
        // again moves to the end and is told last.
        observers.remove(observer);
        observers.add(observer);
    }

    @Override
    public synchronized void removeLocationsObserver(@NonNull MPLocationsObserver observer) {
        observers.remove(observer);
    }

    /** Loads the locations again; false when there is no API key to load them for. */
    boolean reload() {
        // The key is read once into a local, so a concurrent setApiKey cannot change it between
        // the check and building the URL.
        String key = apiKey;
        if (key == null || key.isEmpty()) return false;
        setStatus(MPLocationSourceStatus.INITIALISING);
        String url = UrlBuilder.API_BASE + "/" + key + "/api/locations?lr=" + LocaleManager.getInstance().getLanguage();
        HttpClient.fetch(new ApiRequest.Builder(url).build(),
                (ResponseCallback) (request, body, code, lastModified) -> onLoaded(body));
        return true;
    }

    private void onLoaded(String body) {
        List<MPLocation> locations = null;
        if (body != null) {
            try {
                locations = MPJsonParser.parse(body, new TypeToken<List<MPLocation>>() {}.getType());
            } catch (RuntimeException e) {
                MPDebugLog.LogE("QuadaRixLocationSource", "Locations could not be read: " + e.getMessage());
            }
        }
        if (locations == null) {
            setStatus(MPLocationSourceStatus.UNAVAILABLE);
            return;
        }
        // Each location is initialized before any observer sees the list. The status turns
        // AVAILABLE only after every observer has been told.
        for (MPLocation location : locations) location.initialize();
        for (MPLocationsObserver o : snapshot()) o.onLocationsUpdated(locations, this);
        setStatus(MPLocationSourceStatus.AVAILABLE);
    }

    private void setStatus(MPLocationSourceStatus status) {
        this.status = status;
        for (MPLocationsObserver o : snapshot()) o.onStatusChanged(status, this);
    }

    private synchronized List<MPLocationsObserver> snapshot() {
        return new ArrayList<>(observers);
    }
}
