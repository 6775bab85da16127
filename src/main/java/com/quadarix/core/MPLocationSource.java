package com.quadarix.core;

import androidx.annotation.NonNull;

/** A source of locations that the location service merges into its index. */
public interface MPLocationSource {
    int getSourceId();

    @NonNull
    MPLocationSourceStatus getStatus();

    void addLocationsObserver(@NonNull MPLocationsObserver observer);

    void removeLocationsObserver(@NonNull MPLocationsObserver observer);
}
