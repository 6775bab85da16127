package com.quadarix.core.models;

/** A tile layer that a map provider draws, such as a floor's overlay; it can be shown or hidden. */
public interface MPITileOverlay {
    boolean isVisible();

    void setVisible(boolean visible);
}
