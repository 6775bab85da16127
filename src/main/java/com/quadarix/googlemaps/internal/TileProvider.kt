package com.quadarix.googlemaps.internal

import com.google.android.gms.maps.model.Tile
import com.quadarix.core.models.MPTileProvider

/** Gives Google Maps the tiles of an indoor map tile provider. */
internal class TileProvider(private val provider: MPTileProvider) : com.google.android.gms.maps.model.TileProvider {

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        val bytes = provider.getTile(x, y, zoom) ?: return com.google.android.gms.maps.model.TileProvider.NO_TILE
        return Tile(provider.tileSize, provider.tileSize, bytes)
    }
}
