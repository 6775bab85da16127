package com.quadarix.googlemaps.internal

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.quadarix.core.MPIRouteRenderer
import kotlinx.coroutines.CoroutineDispatcher

/** Draws routes on one GoogleMap; taps on its start and end markers go to the listener. */
internal class RouteRenderer(
    private val googleMap: GoogleMap,
    private val context: Context,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher) : MPIRouteRenderer {

    var onMarkerClickedListener: OnRouteMarkerClickedListener? = null

    fun interface OnRouteMarkerClickedListener {
        /** tag is START_MARKER or END_MARKER. */
        fun onRouteMarkerClicked(tag: String)
    }
}
