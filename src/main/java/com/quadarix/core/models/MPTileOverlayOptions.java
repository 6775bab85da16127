package com.quadarix.core.models;

import androidx.annotation.NonNull;

/** How a tile layer is added to the map. */
public class MPTileOverlayOptions {
    @NonNull
    private final MPTileProvider tileProvider;
    private final boolean fadeIn;
    private final boolean visible;
    private final float transparency;
    private final float zIndex;

    public MPTileOverlayOptions(@NonNull MPTileProvider tileProvider, boolean fadeIn, boolean visible, float transparency, float zIndex) {
        this.tileProvider = tileProvider;
        this.fadeIn = fadeIn;
        this.visible = visible;
        this.transparency = transparency;
        this.zIndex = zIndex;
    }

    @NonNull
    public MPTileProvider getTileProvider() { return tileProvider; }

    public boolean getFadeIn() { return fadeIn; }

    public boolean isVisible() { return visible; }

    public float getTransparency() { return transparency; }

    public float getZIndex() { return zIndex; }
}
