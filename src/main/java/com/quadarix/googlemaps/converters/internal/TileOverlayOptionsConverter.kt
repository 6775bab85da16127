/*
 * Maps the library's own tile overlay settings onto a Google Maps TileOverlayOptions by copying
 * each setting through the builder's chained setters.
 */
package com.quadarix.googlemaps.converters.internal

import com.google.android.gms.maps.model.TileOverlayOptions
import com.quadarix.core.models.MPTileOverlayOptions
import com.quadarix.googlemaps.internal.TileProvider

object TileOverlayOptionsConverter {

    @JvmStatic
    fun toTileOverlayOptions(mpTileOverlayOptions : MPTileOverlayOptions) : TileOverlayOptions {
        return TileOverlayOptions()
                .fadeIn(mpTileOverlayOptions.getFadeIn())
                .visible(mpTileOverlayOptions.isVisible())
            .tileProvider(TileProvider(mpTileOverlayOptions.getTileProvider()))
                .transparency(mpTileOverlayOptions.getTransparency())
                .zIndex(mpTileOverlayOptions.getZIndex())
    }
}
