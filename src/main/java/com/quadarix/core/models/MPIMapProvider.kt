package com.quadarix.core.models

import android.view.View
import com.quadarix.core.MPDirectionsServiceExternalInterface
import com.quadarix.core.MPDistanceMatrixServiceInterface
import com.quadarix.core.MPIPositionPresenter
import com.quadarix.core.MPIRouteRenderer
import com.quadarix.core.MPLocationViewModel
import com.quadarix.core.MPMapRendererConfig
import com.quadarix.core.MPViewModel

/** A map library under the indoor map: its camera, what it draws, and its listeners. */
interface MPIMapProvider {
    val cameraOperator: MPICameraOperator
    val positionPresenter: MPIPositionPresenter
    val directionsService: MPDirectionsServiceExternalInterface
    val distanceMatrixService: MPDistanceMatrixServiceInterface

    fun destroyMap(mapView: View)

    fun addTileOverlay(mpTileOverlayOptions: MPTileOverlayOptions): MPITileOverlay?

    fun clear()

    fun deselectLocation()

    fun getRouteRenderer(): MPIRouteRenderer

    fun selectLocation(locationId: String?, showInfoWindow: Boolean, locationViewModel: MPLocationViewModel?)

    fun setMapStyle(mapStyleOptions: MPMapStyleOptions?): Boolean

    fun setInfoWindowAdapter(infoWindowAdapter: IInfoWindowAdapter?)

    fun setOnCameraEventListener(listener: MPCameraEventListener?)

    fun setOnGroundoverlayClickListener(onGroundoverlayClickListener: MPOnGroundoverlayClickListener?)

    fun setOnInfoWindowClickListener(listener: MPOnInfoWindowClickListener?)

    fun setOnInfoWindowCloseListener(listener: MPOnInfoWindowClickListener?)

    fun setOnMapClickListener(listener: IOnMapClickListener?)

    fun setOnMarkerClickListener(onMarkerClickListener: MPOnMarkerClickListener?)

    fun setPadding(start: Int, top: Int, end: Int, bottom: Int)

    fun setViewModels(locationViewModels: List<MPViewModel>, config: MPMapRendererConfig)
}
