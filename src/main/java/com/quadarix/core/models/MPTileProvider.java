package com.quadarix.core.models;

import androidx.annotation.Nullable;

/** Gives the image of one map tile. */
public interface MPTileProvider {
    /** The tiles' side in pixels. */
    int getTileSize();

    /** The tile as PNG or JPEG bytes, or null where there is none. */
    @Nullable
    byte[] getTile(int x, int y, int zoom);
}
