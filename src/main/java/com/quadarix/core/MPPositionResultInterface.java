package com.quadarix.core;

import androidx.annotation.Nullable;

/** A position given by a {@link MPPositionProvider}. */
public interface MPPositionResultInterface {
    @Nullable
    MPPoint getPoint();

    boolean hasFloor();

    int getFloorIndex();
}
