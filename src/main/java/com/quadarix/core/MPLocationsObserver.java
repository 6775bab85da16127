package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/** Observes the locations and the status of a {@link MPLocationSource}. */
public interface MPLocationsObserver {
    void onLocationsUpdated(@Nullable List<MPLocation> locations, @NonNull MPLocationSource source);

    void onLocationsDeleted(@Nullable List<MPLocation> locations, @NonNull MPLocationSource source);

    void onStatusChanged(@NonNull MPLocationSourceStatus status, @NonNull MPLocationSource source);
}
