package com.quadarix.googlemaps

import android.graphics.Point
import com.google.android.gms.maps.Projection
import com.quadarix.core.MPIProjection
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPVisibleRegion
import com.quadarix.googlemaps.converters.toLatLng
import com.quadarix.googlemaps.converters.toMPLatLng
import com.quadarix.googlemaps.converters.toMPLatLngBounds

/** A Google Maps projection, with the zoom and max zoom it was taken at. */
class MPProjection(val projection: Projection, val zoom: Float, val maxZoom: Float) : MPIProjection {

    override fun toScreenLocation(latLng: MPLatLng): Point? = projection.toScreenLocation(latLng.toLatLng())

    override fun fromScreenLocation(point: Point): MPLatLng? = projection.fromScreenLocation(point)?.toMPLatLng()

    override fun getVisibleRegion(): MPVisibleRegion = MPVisibleRegion(projection.visibleRegion.latLngBounds.toMPLatLngBounds())
}
