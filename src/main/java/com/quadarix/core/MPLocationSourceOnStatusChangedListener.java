package com.quadarix.core;

import androidx.annotation.NonNull;

/** Told when the status of a location source changes. */
public interface MPLocationSourceOnStatusChangedListener {
    void onStatusChanged(@NonNull MPLocationSourceStatus status, int sourceId);
}
