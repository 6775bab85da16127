package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A source of the device's position that the SDK shows on the map. */
public interface MPPositionProvider {
    void addOnPositionUpdateListener(@NonNull OnPositionUpdateListener listener);

    void removeOnPositionUpdateListener(@NonNull OnPositionUpdateListener listener);

    @Nullable
    MPPositionResultInterface getLatestPosition();
}
