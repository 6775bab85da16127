/*
 * Adapts a GoogleMap to the core MPIMapProvider interface, turning core SDK calls into Google Maps
 * calls and wrapping Google callbacks and markers back into core types. Several helpers share the
 * one map: a camera operator, a position presenter, a map renderer and a lazily built route
 * renderer. Listener setup and selection run in coroutines launched on the main dispatcher, while
 * location rendering goes through a DispatchQueue on the default dispatcher. Selection state lives
 * in selectedMarker and selectedLocation, which deselectLocation clears. destroyMap clears the
 * map, destroys the MapView and stops the queue, so it is meant to be the last call.
 */
package com.quadarix.googlemaps.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.quadarix.core.MPDirectionsServiceExternalInterface
import com.quadarix.core.MPDistanceMatrixServiceInterface
import com.quadarix.core.MPIPositionPresenter
import com.quadarix.core.MPIRouteRenderer
import com.quadarix.core.MPLocationViewModel
import com.quadarix.core.MPMapRendererConfig
import com.quadarix.core.MPViewModel
import com.quadarix.core.models.IInfoWindowAdapter
import com.quadarix.core.models.IOnMapClickListener
import com.quadarix.core.models.MPCameraEvent
import com.quadarix.core.models.MPCameraEventListener
import com.quadarix.core.models.MPICameraOperator
import com.quadarix.core.models.MPIMapProvider
import com.quadarix.core.models.MPITileOverlay
import com.quadarix.core.models.MPMapStyleOptions
import com.quadarix.core.models.MPOnGroundoverlayClickListener
import com.quadarix.core.models.MPOnInfoWindowClickListener
import com.quadarix.core.models.MPOnMarkerClickListener
import com.quadarix.core.models.MPTileOverlayOptions
import com.quadarix.googlemaps.MPMarker
import com.quadarix.googlemaps.R
import com.quadarix.googlemaps.converters.internal.TileOverlayOptionsConverter
import com.quadarix.googlemaps.converters.toMPLatLng
import com.quadarix.googlemaps.services.directions.DirectionsService
import com.quadarix.googlemaps.services.distancematrix.DistanceMatrixService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mainDispatcher and ioDispatcher are passed to MapRenderer and RouteRenderer, and
 * defaultDispatcher is used only for the DispatchQueue; they default to Main, IO and Default.
 */
internal class MapProvider(private val mGoogleMap: GoogleMap,
                           private val mGoogleAPIKey: String?,
                           private val context: Context,
                           useQuadaRixStyle: Boolean = true,
                           private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
                           private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
                           defaultDispatcher: CoroutineDispatcher = Dispatchers.Default) : MPIMapProvider {

    /**
     * Holds the 1x1 anchor marker that selectLocation adds when the location has no rendered
     * marker; it is owned here and removed on the next such selection or on deselect.
     */
    private var selectedMarker: Marker? = null
    /**
     * Pairs the selected id with the marker whose info window is shown, which is either the anchor
     * marker or a marker owned by mapRenderer.
     */
    private var selectedLocation: Pair<String, Marker>? = null
    /**
     * Null until getRouteRenderer is first called, so before then the marker click listener
     * forwards no route marker clicks.
     */
    private var renderer: RouteRenderer? = null

    override val cameraOperator: MPICameraOperator = CameraOperator(mGoogleMap)
    override val positionPresenter: MPIPositionPresenter = PositionPresenter(mGoogleMap)

    override val directionsService: MPDirectionsServiceExternalInterface = DirectionsService(mGoogleAPIKey, context)
    override val distanceMatrixService: MPDistanceMatrixServiceInterface = DistanceMatrixService(mGoogleAPIKey, context)

    /**
     * clear runs first, while the map is still alive. Only a MapView is destroyed and emptied; any
     * other view is left as it is. The queue is stopped last.
     */
    override fun destroyMap(mapView: View) {
        clear()
        if (mapView is MapView) {
            with(mapView) {
                onDestroy()
                removeAllViews()
            }
        }
        dispatchQueue.stop()
    }

    /**
     * Any reason code that is not one of the three known codes falls back to
     * MOVE_STARTED_API_ANIMATION.
     */
    private fun convertCameraEvent(event: Int): MPCameraEvent = when(event) {
        GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> MPCameraEvent.MOVE_STARTED_GESTURE
        GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> MPCameraEvent.MOVE_STARTED_API_ANIMATION
        GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> MPCameraEvent.MOVE_STARTED_DEVELOPER_ANIMATION
        else -> MPCameraEvent.MOVE_STARTED_API_ANIMATION
    }

    /**
     * Returns null when Google returns no overlay; otherwise the overlay is wrapped in
     * TileOverlay.
     */
    override fun addTileOverlay(mpTileOverlayOptions: MPTileOverlayOptions): MPITileOverlay? {
        return mGoogleMap.addTileOverlay(TileOverlayOptionsConverter.toTileOverlayOptions(mpTileOverlayOptions))?.let { TileOverlay(it) }
    }

    /**
     * Clears the renderer's own state and then every object on the Google map; selectedMarker and
     * selectedLocation keep their references.
     */
    override fun clear() {
        mapRenderer.clear()
        mGoogleMap.clear()
    }

    /**
     * The anchor marker is removed outright, while a renderer-owned marker only has its info
     * window hidden, through safeAccess, so that marker stays on the map.
     */
    override fun deselectLocation() {
        selectedMarker?.remove()
        selectedMarker = null
        selectedLocation?.second?.safeAccess()?.hideInfoWindow()
        selectedLocation = null
    }

    /**
     * Builds the renderer once and caches it, so every caller and the marker click listener share
     * the same instance.
     */
    override fun getRouteRenderer(): MPIRouteRenderer {
        return renderer ?: RouteRenderer(mGoogleMap,context,mainDispatcher,ioDispatcher).also {
            renderer = it
        }
    }

    /**
     * A null id does nothing. If the renderer has no marker for the id and locationViewModel is
     * null, nothing is selected either. The work is launched on mainDispatcher, so it finishes
     * after this method returns.
     */
    override fun selectLocation(locationId: String?, showInfoWindow: Boolean, locationViewModel: MPLocationViewModel?) {
        if (locationId != null) {
            //If marker is not shown, we need to show a visually hidden marker to anchor the info window.
            if (mapRenderer.getMarker(locationId) == null && locationViewModel != null){
                CoroutineScope(mainDispatcher).run {
                    launch {
                        selectedMarker?.remove()
                        // The previous anchor is removed first, so at most one exists. Its icon is
                        // a single alpha-only pixel, so it is effectively invisible, while
                        // visible(true) keeps it able to show an info window at the view model's
                        // anchor.
                        selectedMarker = mGoogleMap.addMarker(
                            MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromBitmap(
                                    Bitmap.createBitmap(1,1,Bitmap.Config.ALPHA_8)))
                                .visible(true)
                                .position(LatLng(locationViewModel.anchor.lat, locationViewModel.anchor.lng)))

                        // If addMarker returned null, the coroutine stops and no selection is
                        // recorded.
                        val marker = selectedMarker ?: return@launch
                        // Tagging the anchor with the id lets callbacks that receive this marker,
                        // such as the info window adapter through MPMarker, identify the location.
                        marker.tag = locationId
                        mapRenderer.selectLocation(locationId, locationViewModel)
                        selectedLocation = locationId to marker
                        if (showInfoWindow) {
                            selectedMarker?.showInfoWindow()
                        }
                    }
                }
            } else {
                // The renderer's marker is reused as the info window anchor, so no extra marker is
                // added on this path.
                val marker = mapRenderer.getMarker(locationId)
                if (marker != null) {
                    CoroutineScope(mainDispatcher).run {
                        launch {
                            mapRenderer.selectLocation(locationId, locationViewModel)
                            selectedLocation = locationId to marker
                            if (showInfoWindow) {
                                marker.safeAccess()?.showInfoWindow()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null argument clears any custom style; the result is Google's report of whether the style
     * was applied.
     */
    override fun setMapStyle(mapStyleOptions: MPMapStyleOptions?): Boolean {
        return mGoogleMap.setMapStyle(mapStyleOptions?.let { MapStyleOptions(it.json) })
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun setInfoWindowAdapter(infoWindowAdapter: IInfoWindowAdapter?) {
        // Passing null restores Google's default info windows.
        if (infoWindowAdapter == null) {
            mGoogleMap.setInfoWindowAdapter(null)
        } else {
            // Each callback wraps the Google marker in a new MPMarker before handing it to the
            // core adapter.
            mGoogleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                override fun getInfoWindow(marker: Marker): View? {
                    return infoWindowAdapter.infoWindowView(MPMarker(marker))
                }

                override fun getInfoContents(marker: Marker): View? {
                    return infoWindowAdapter.infoContentsView(MPMarker(marker))
                }
            })
        }
    }

    /**
     * A null listener still installs the four Google listeners; they then do nothing.
     */
    override fun setOnCameraEventListener(listener: MPCameraEventListener?) {
        CoroutineScope(mainDispatcher).run {
            launch {
                mGoogleMap.setOnCameraMoveStartedListener { event ->
                    listener?.onCameraEvent(convertCameraEvent(event))
                }

                mGoogleMap.setOnCameraMoveListener {
                    listener?.onCameraEvent(MPCameraEvent.ON_MOVE)
                }

                mGoogleMap.setOnCameraMoveCanceledListener {
                    listener?.onCameraEvent(MPCameraEvent.MOVE_CANCELLED)
                }

                mGoogleMap.setOnCameraIdleListener {
                    listener?.onCameraEvent(MPCameraEvent.IDLE)
                }
            }
        }
    }

    override fun setOnGroundoverlayClickListener(onGroundoverlayClickListener: MPOnGroundoverlayClickListener?) {
        CoroutineScope(mainDispatcher).run {
            launch {
                if (onGroundoverlayClickListener == null) {
                    mGoogleMap.setOnGroundOverlayClickListener(null)
                } else {
                    mGoogleMap.setOnGroundOverlayClickListener {
                        // The overlay tag must be a String or null, or this cast throws.
                        onGroundoverlayClickListener.onOverlayClicked(it.tag as String?)
                    }
                }
            }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun setOnInfoWindowClickListener(listener: MPOnInfoWindowClickListener?) {
        CoroutineScope(mainDispatcher).run {
            launch {
                mGoogleMap.setOnInfoWindowClickListener { marker ->
                    listener?.onInfoWindowClick(MPMarker(marker))
                }
            }
        }
    }

    override fun setOnInfoWindowCloseListener(listener: MPOnInfoWindowClickListener?) {
        CoroutineScope(mainDispatcher).run {
            launch {
                // Close events are delivered through onInfoWindowClick of the same listener type.
                mGoogleMap.setOnInfoWindowCloseListener { marker ->
                    listener?.onInfoWindowClick(MPMarker(marker))
                }
            }
        }
    }

    override fun setOnMapClickListener(listener: IOnMapClickListener?) {
        CoroutineScope(mainDispatcher).run {
            launch {
                mGoogleMap.setOnMapClickListener { latLng ->
                    listener?.onMapClick(latLng.toMPLatLng())
                }
            }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun setOnMarkerClickListener(onMarkerClickListener: MPOnMarkerClickListener?) {
        CoroutineScope(mainDispatcher).run {
            launch {
                if (onMarkerClickListener == null) {
                    mGoogleMap.setOnMarkerClickListener(null)
                } else {
                    // Start and end route markers are reported to the route renderer's listener
                    // first, and then to the general listener as well. The lambda returns
                    // onMarkerClick's result, which Google uses to decide whether its default
                    // marker behaviour also runs.
                    mGoogleMap.setOnMarkerClickListener { marker ->
                        if (marker.tag == "START_MARKER" || marker.tag == "END_MARKER"){
                            renderer?.onMarkerClickedListener?.onRouteMarkerClicked(marker.tag as String)
                        }
                        onMarkerClickListener.onMarkerClick(MPMarker(marker))
                    }
                }
            }
        }
    }

    override fun setPadding(start: Int, top: Int, end: Int, bottom: Int) {
        mGoogleMap.setPadding(start, top, end, bottom)
    }

    /**
     * Rendering is handed to dispatchQueue rather than run on the caller's thread.
     */
    override fun setViewModels(locationViewModels: List<MPViewModel>, config: MPMapRendererConfig) {
        dispatchQueue.add {
            mapRenderer.renderLocations(locationViewModels, config)
        }
    }

    /**
     * Display density in pixels per dp, read once at construction.
     */
    internal val screenDensity: Float = context.resources.displayMetrics.density

    /**
     * Property initializers run in declaration order, so MapRenderer receives this before
     * dispatchQueue exists; its constructor must not reach dispatchQueue through this provider.
     */
    private val mapRenderer = MapRenderer(mGoogleMap, this, mainDispatcher, ioDispatcher)
    private val dispatchQueue = DispatchQueue(defaultDispatcher)

    /**
     * Runs after all property initializers, but the styling is launched on mainDispatcher, so it
     * may be applied after the constructor returns.
     */
    init {
        CoroutineScope(mainDispatcher).run {
            launch {
                if (useQuadaRixStyle) {
                    mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.misdk_map_style))
                }

                // Google's own indoor maps, level picker, map toolbar and 3D buildings are turned
                // off.
                mGoogleMap.isIndoorEnabled = false
                mGoogleMap.uiSettings.isIndoorLevelPickerEnabled = false
                mGoogleMap.uiSettings.isMapToolbarEnabled = false
                mGoogleMap.isBuildingsEnabled = false
                // Created only for the side effects of its constructor.
                ModuleCacheMapper(context)
            }
        }
    }
}
