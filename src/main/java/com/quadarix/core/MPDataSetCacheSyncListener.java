package com.quadarix.core;

import androidx.annotation.NonNull;

/** Told when a data set cache's sync status changes: 1 syncing, 2 synced, 3 failed. */
interface MPDataSetCacheSyncListener {
    void onSyncStatusChanged(@NonNull MPDataSetCache dataSetCache, int syncStatus);
}
