package com.quadarix.core;

import androidx.annotation.NonNull;

import java.util.List;

/** The SDK-internal listener on location changes, keyed by the number of the source. */
interface MediaMemberContentRepository {
    void onStatusChanged(@NonNull MPLocationSourceStatus status, int sourceId);

    void onLocationsUpdated(@NonNull List<MPLocation> locations, int sourceId);

    void onLocationsDeleted(@NonNull List<MPLocation> locations, int sourceId);
}
