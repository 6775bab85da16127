/*
 * Rebuilds the data set caches from private preferences, where each entry's key is a data set id
 * and its value a scope name, and keeps them in a map keyed by id. New caches are written back to
 * the same preferences. One process-wide instance is made by initialize or lazily by getInstance.
 * Caches call notifySyncStatus while syncing, and the manager passes each status on to its
 * listeners.
 */
package com.quadarix.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the data set caches the app has added, across runs, and tells listeners of their syncs. */
public final class MPDataSetCacheManager {
    private static final String PREFS = "com.quadarix.core.DataSetCaches";
    private static MPDataSetCacheManager instance;

    private final SharedPreferences prefs;
    private final Map<String, MPDataSetCache> caches = new HashMap<>();
    private final List<MPDataSetCacheSyncListener> syncListeners = new ArrayList<>(2);

    private MPDataSetCacheManager(@NonNull Context context) {
        // Keeps the application context, so the long-lived singleton holds on to no Activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, 0);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            MPDataSetCacheScope scope;
            try {
                // valueOf is case-sensitive: a stored "DETAILED" gives DETAILED, while "detailed"
                // or any unknown text throws and falls back to BASIC.
                scope = MPDataSetCacheScope.valueOf(String.valueOf(e.getValue()));
            } catch (IllegalArgumentException ex) {
                scope = MPDataSetCacheScope.BASIC;
            }
            // Restored caches are new objects, so each one starts unsynced and needsSync stays
            // true until it syncs again.
            caches.put(e.getKey(), new MPDataSetCache(e.getKey(), scope, this));
        }
    }

    static synchronized void initialize(@NonNull Context context) {
        // A later call is ignored, so the first context given wins.
        if (instance == null) instance = new MPDataSetCacheManager(context);
    }

    @NonNull
    public static synchronized MPDataSetCacheManager getInstance() {
        if (instance == null) {
            Context context = QuadaRix.getContextSafe();
            if (context == null) throw new IllegalStateException("MPDataSetCacheManager is not initialized");
            instance = new MPDataSetCacheManager(context);
        }
        return instance;
    }

    @Nullable
    public synchronized MPDataSetCache getDataSetByID(@Nullable String dataSetId) {
        return dataSetId == null ? null : caches.get(dataSetId);
    }

    @NonNull
    public synchronized MPDataSetCache addDataSetWithCachingScope(@NonNull String dataSetId, @NonNull MPDataSetCacheScope scope) {
        MPDataSetCache cache = new MPDataSetCache(dataSetId, scope, this);
        // An id that is already present gets a fresh, unsynced cache that replaces the old one;
        // apply writes the preference in the background.
        caches.put(dataSetId, cache);
        prefs.edit().putString(dataSetId, scope.name()).apply();
        return cache;
    }

    synchronized void addMPDataSetCacheSyncListener(@NonNull MPDataSetCacheSyncListener listener) {
        // Removing first keeps each listener in the list only once, moved to the end.
        syncListeners.remove(listener);
        syncListeners.add(listener);
    }

    void notifySyncStatus(@NonNull MPDataSetCache cache, int status) {
        List<MPDataSetCacheSyncListener> listeners;
        synchronized (this) {
            // Thanks to the copy, listeners run outside the lock, so one of them may add listeners
            // or call the manager while it is being told.
            listeners = new ArrayList<>(syncListeners);
        }
        for (MPDataSetCacheSyncListener l : listeners) l.onSyncStatusChanged(cache, status);
    }
}
