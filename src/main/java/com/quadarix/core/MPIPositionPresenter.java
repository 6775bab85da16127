package com.quadarix.core;

import androidx.annotation.Nullable;

/** Draws the user's position on the map. */
public interface MPIPositionPresenter {
    /** A null position removes what is drawn. */
    void update(@Nullable MPPositionResultInterface position, float zoom, float opacity);

    void updateDisplayRule(@Nullable MPDisplayRule displayRule);
}
