package com.quadarix.core;

import androidx.annotation.Nullable;

import com.quadarix.core.models.MPLatLngBounds;

/** Something placed on the indoor map, such as a floor or a building: where it is and what it covers. */
public interface MPEntity {
    @Nullable
    MPLatLngBounds getBounds();

    MPPoint getPosition();

    /** Whether the entity is a single point rather than an area. */
    boolean isPoint();
}
