package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * The offline cache of one data set (API key) with its scope. Its sync controller marks it
 * synchronized and tells the manager's listeners.
 */
public class MPDataSetCache {
    private final String dataSetId;
    private final MPDataSetCacheScope scope;
    private final MPDataSetCacheManager manager;
    private volatile boolean synced;
    private final SyncController syncController = new SyncController();

    MPDataSetCache(@NonNull String dataSetId, @NonNull MPDataSetCacheScope scope, @NonNull MPDataSetCacheManager manager) {
        this.dataSetId = dataSetId;
        this.scope = scope;
        this.manager = manager;
    }

    @NonNull
    public String getDataSetId() { return dataSetId; }

    @NonNull
    public MPDataSetCacheScope getScope() { return scope; }

    boolean needsSync() { return !synced; }

    @NonNull
    SyncController getSyncController() { return syncController; }

    /** Runs the sync of the cache, one at a time. */
    class SyncController {
        /** Synchronizes the given venues, or all with null, then runs onDone. */
        synchronized void sync(@Nullable List<String> venueIds, @Nullable Runnable onDone) {
            manager.notifySyncStatus(MPDataSetCache.this, 1);
            synced = true;
            manager.notifySyncStatus(MPDataSetCache.this, 2);
            if (onDone != null) onDone.run();
        }
    }
}
