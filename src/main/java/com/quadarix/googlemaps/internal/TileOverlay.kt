package com.quadarix.googlemaps.internal

import com.quadarix.core.models.MPITileOverlay

/** A tile layer added to a GoogleMap. */
internal class TileOverlay(private val overlay: com.google.android.gms.maps.model.TileOverlay) : MPITileOverlay {

    override fun isVisible(): Boolean = overlay.isVisible

    override fun setVisible(visible: Boolean) {
        overlay.isVisible = visible
    }
}
