package com.quadarix.core;

import androidx.annotation.NonNull;

/** A shape drawn for a location, derived from its geometry (its outline, a wall...). */
class MPDerivedGeometry {
    @NonNull
    final MPGeometry shape;

    MPDerivedGeometry(@NonNull MPGeometry shape) {
        this.shape = shape;
    }
}
