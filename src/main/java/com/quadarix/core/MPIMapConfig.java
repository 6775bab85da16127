package com.quadarix.core;

import com.quadarix.core.models.MPIMapProvider;

/** What a map needs: the provider that draws it and whether the user's position is shown. */
public interface MPIMapConfig {
    MPIMapProvider getMapProvider();

    Boolean getShowUserPosition();
}
