/*
 * Shows parking garages as labelled markers on a Google map and lets the user pick one before
 * opening its details. The map arrives asynchronously, and only then does the fragment set its
 * style, route marker clicks to the view model by marker tag and start observing. Time parameters
 * from the shared tray view model trigger a garage load, and each loaded list redraws every
 * marker. When the view model sets shouldResetCamera, the camera is fitted once the map has
 * loaded. Both view models are scoped to the parking navigation graph, so every screen in that
 * graph shares the same instances.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.navGraphViewModels
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.dateFormat
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.belravel.nba.warriors.R
import app.databinding.ActionFooterBinding
import app.data2.Resource
import app.di5.ViewModelFactory
import app.ui.inject.CtaViewModel
import app.viewmodel.DurationParams
import app.viewmodel.GarageMarker
import app.viewmodel.HomeTrayViewModel
import app.viewmodel.ParkingMapViewModel
import app.viewmodel.ParkingMapParams
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ParkingMapFragment : BaseTopBarFragment(), CtaViewModel {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private val parkingMapViewModel by navGraphViewModels<ParkingMapViewModel>(
        R.id.parking_navigation
    ) { viewModelFactory }

    private val bookParkingViewModel by navGraphViewModels<HomeTrayViewModel>(
        R.id.parking_navigation
    ) { viewModelFactory }

    private lateinit var map: GoogleMap

    // Fallback camera target used when no garages are returned
    private val daltaFenLocation = LatLng(37.768031, -122.387597)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before the view model
        // delegates first read it in onCreateView.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: ActionFooterBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_parking_map, container, false
        )
        binding.lifecycleOwner = this
        binding.footerViewModel = parkingMapViewModel
        binding.footerItem = this

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        // The map field is lateinit and is assigned only inside this callback, so observers are
        // registered here to keep onSpotsLoaded from touching an unset map.
        mapFragment.getMapAsync { googleMap ->
            map = googleMap

            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style)
            )

            map.setOnMarkerClickListener { marker ->
                parkingMapViewModel.selectGarage(marker.tag as String)
                // Returning false keeps the map's default click behaviour of centring on the
                // marker and showing its info window.
                false
            }

            observeViewModels(parkingMapViewModel)
        }

        setupTopBarWithTitleOnly(getString(R.string.chase_book_parking), binding.root)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Parking Garage Options")
        analytics.trackPageView("book-parking-spot")
    }

    override fun onBookParkingClick() {
        analytics.trackButtonClick("view spot")
        val value = parkingMapViewModel.selectedGarage.value
        // With no garage selected, the click is still tracked but nothing is opened.
        value?.run {
            gswActivity?.gswNavigator?.openParkingGarageDetails()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModels(viewModel: ParkingMapViewModel) {
        // LiveData delivers its current value on subscribe, so a garage load starts as soon as
        // time parameters already exist.
        bookParkingViewModel.timeParams.observe(viewLifecycleOwner) { params ->
            onTimeParamsChanged(params)
        }

        viewModel.garageListState.observe(viewLifecycleOwner) { state ->
            onSpotsLoaded(state)
        }
    }

    private fun onTimeParamsChanged(params: DurationParams) {
        parkingMapViewModel.loadGarages(params.startTime.formatDate(dateFormat), params.endTime.formatDate(dateFormat))
    }

    private fun onSpotsLoaded(state: Resource<ParkingMapParams>) {
        // States without data, such as loading or error, leave the markers already on the map
        // untouched.
        state.data?.apply {
            // Every emission redraws all markers, so icons that depend on selection or
            // availability never go stale.
            map.clear()
            val cameraBoundsBuilder = LatLngBounds.Builder()
            if (garages.isNotEmpty()) {
                garages.forEach { parkingGarage ->
                    val position = LatLng(parkingGarage.latitude, parkingGarage.longitude)
                    val markerOptions = MarkerOptions()
                        .position(position)
                        .icon(createMarkerIcon(parkingGarage))
                        .anchor(0.5f, 1.0f)
                    map.addMarker(markerOptions)?.apply { tag = parkingGarage.id }
                    cameraBoundsBuilder.include(position)
                }
                if (shouldResetCamera) {
                    fitCameraOnLoad(setZoom = false, cameraBoundsBuilder)
                }
            } else {
                // The bounds always hold at least one point here, so build() in moveCameraToBounds
                // never sees an empty builder.
                cameraBoundsBuilder.include(daltaFenLocation)
                if (shouldResetCamera) {
                    // With only one point, fitting the bounds would zoom to the map's maximum, so
                    // the zoom cap of 14 is applied in this branch.
                    fitCameraOnLoad(setZoom = true, cameraBoundsBuilder)
                }
            }
        }
    }

    private fun fitCameraOnLoad(setZoom: Boolean, cameraBoundsBuilder: LatLngBounds.Builder) {
        // newLatLngBounds with padding needs the map to have been laid out, so the move waits for
        // the loaded callback. Each call replaces any earlier callback, so only the latest bounds
        // are used.
        map.setOnMapLoadedCallback { moveCameraToBounds(cameraBoundsBuilder) }
        if (setZoom) {
            map.setMaxZoomPreference(14f)
            map.setMaxZoomPreference(14f)
        }
    }

    private fun moveCameraToBounds(cameraBoundsBuilder: LatLngBounds.Builder) {
        // The 50 is padding in pixels around the bounds.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(cameraBoundsBuilder.build(), 50))
    }

    private fun createMarkerIcon(params: GarageMarker): BitmapDescriptor {
        val iconGenerator = IconGenerator(requireContext())

        // Unavailability is checked first, so a garage that is selected but unavailable still gets
        // the unavailable background.
        val backgroundRes = when {
            !params.isAvailable -> R.drawable.ic_parking_garage_marker_unavailable
            params.isSelected -> R.drawable.ic_parking_garage_marker_active
            else -> R.drawable.ic_parking_garage_marker_inactive
        }
        iconGenerator.setBackground(requireContext().getDrawable(backgroundRes))
        iconGenerator.setTextAppearance(R.style.WhiteSmallText)
        iconGenerator.setContentPadding(20, 20, 20, 80)
        return BitmapDescriptorFactory.fromBitmap(
            iconGenerator.makeIcon(
                if (params.isAvailable) {
                    getString(R.string.usd_int_format, params.price)
                } else {
                    getString(R.string.sold_out_twoline)
                }
            )
        )
    }

    companion object
}
