/*
 * Bundles the inputs of one render pass in an unchanging holder: the projection, how overlapping
 * markers are handled, and an optional rule for selected locations.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** How one render of the locations is done: the camera's projection, overlaps and selection. */
public class MPMapRendererConfig {
    @NonNull
    private final MPIProjection projection;
    @NonNull
    private final MPCollisionHandling collisionHandling;
    /**
     * Null when no separate display rule is given for selected locations.
     */
    @Nullable
    private final MPDisplayRule selectionDisplayRule;

    public MPMapRendererConfig(@NonNull MPIProjection projection, @NonNull MPCollisionHandling collisionHandling, @Nullable MPDisplayRule selectionDisplayRule) {
        this.projection = projection;
        this.collisionHandling = collisionHandling;
        this.selectionDisplayRule = selectionDisplayRule;
    }

    @NonNull
    public MPIProjection getProjection() { return projection; }

    @NonNull
    public MPCollisionHandling getCollisionHandling() { return collisionHandling; }

    @Nullable
    public MPDisplayRule getSelectionDisplayRule() { return selectionDisplayRule; }
}
