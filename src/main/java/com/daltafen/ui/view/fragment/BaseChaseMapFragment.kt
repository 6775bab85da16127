/*
 * Waits until the fragment is resumed and the Google map has reported ready, then synchronizes
 * QuadaRix content and builds a MapControl on top of that map. Two BehaviorProcessors carry the
 * resumed and map-ready flags into one combined stream set up in onCreate. onMapReady, onResume
 * and onPause feed that stream. loadMap, first called from onViewCreated, requests the map only
 * when the remote flag read in onCreate is on. createMap's callback either attaches the floor
 * selector, picks a floor and moves the camera, or raises loadErrorPending so that
 * notifyLoadFailure shows one blocking dialog; onDestroy clears the subscription and releases the
 * map and MapControl.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentContainerView
import com.daltafen.ui.view.custom.MapFloorSelector
import com.daltafen.ui.view.fragment.base.BaseLocationFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quadarix.core.MPDebugLog
import com.quadarix.core.MPLocation
import com.quadarix.core.MapControl
import com.quadarix.core.QuadaRix
import com.quadarix.core.errors.MIError
import com.quadarix.googlemaps.MPMapConfig
import com.belravel.nba.warriors.R
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger2
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Builds the QuadaRix layer on top of a Google map, only once the fragment is resumed and the
 * map is ready; nothing is requested when the remote flag is off.
 */
abstract class BaseChaseMapFragment : BaseLocationFragment(), OnMapReadyCallback {

    /**
     * Injected in onAttach before super.onAttach, so it is set before onCreate reads the flag from
     * it.
     */
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    protected var googleMap: GoogleMap? = null
        private set
    protected var marker: Marker? = null
        private set

    private var mapFragment: SupportMapFragment? = null
    private var floorSelector: MapFloorSelector? = null

    protected var mapControl: MapControl? = null
        private set
    /**
     * Read once in onCreate from the remote flag; when false, loadMap returns before requesting
     * the map, so no MapControl is ever built.
     */
    protected var mapsPeopleEnabled: Boolean = false
        private set

    protected val daltaFenLocation = LatLng(37.768031, -122.387597)
    private var dialogShown = false

    /**
     * Set true only on a MapControl load error; notifyLoadFailure consumes it with compareAndSet,
     * so each raised error leads to at most one dialog attempt.
     */
    protected var loadErrorPending = AtomicBoolean(false)
        private set
    /**
     * Taken from QuadaRix when the fragment object is constructed; nothing in this class reassigns
     * it.
     */
    protected var locations: List<MPLocation> = QuadaRix.getLocations()
        private set

    abstract fun onMapSetup()
    open fun onMapControlReady(mapControl: MapControl) {}
    
    private val disposables = CompositeDisposable()
    /**
     * Both start at false so combineLatest emits as soon as it is subscribed, giving false until
     * both flags are true.
     */
    private val resumedState = BehaviorProcessor.createDefault(false)
    private val mapReadyState = BehaviorProcessor.createDefault(false)

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(this::class.simpleName)
        super.onCreate(savedInstanceState)

        mapsPeopleEnabled = remoteConfig.getBoolean("maps_people_enabled")

        // Set up QuadaRix once the fragment is resumed and the Google map is ready
        val disposable = Flowable.combineLatest(
            resumedState, mapReadyState
        ) { isResumed: Boolean, isMapReady: Boolean ->
            isResumed && isMapReady
        }.distinctUntilChanged()
            .doOnError {}
            .subscribeBy { isMapReadyAndResumed ->
                if (isMapReadyAndResumed && mapControl == null) {
                    // Reached only on a change, because distinctUntilChanged drops repeats:
                    // resuming before the map is ready gives false, map ready then gives true and
                    // runs setup, and a pause and resume give false then true again, where the
                    // mapControl null check skips setup if a MapControl is already held.
                    syncContent {
                        // Sync finishes later, so the fragment may have been removed by then, and
                        // requireActivity or requireView would throw if it were not added.
                        if (isAdded) {
                            // Posting to the activity's main looper runs createMap and loadMap on
                            // the main thread, whatever thread delivered the sync callback.
                            Handler(requireActivity().mainLooper).post {
                                createMap()
                                // With no view this skips the floor selector lookup, selects a
                                // floor only if mapControl is already set, and with the flag on
                                // requests the map and calls onMapSetup again; the repeated
                                // onMapReady pushes true again, which distinctUntilChanged
                                // ignores.
                                loadMap()
                            }
                        }
                    }
                }
            }

        disposables.add(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMap(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing first stops the combined stream, so no later state change can start setup on a
        // destroyed fragment.
        disposables.clear()
        googleMap?.clear()
        googleMap = null
        mapFragment = null
        mapControl?.onDestroy()
        mapControl = null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Stores the map before signalling, because createMap reads googleMap with !! once the
        // combined stream turns true.
        mapReadyState.onNext(true)
    }

    override fun onStart() {
        super.onStart()
        mapControl?.onStart()
    }

    override fun onResume() {
        super.onResume()
        // With onPause this drives the resumed half of the combined stream: each pause makes it
        // false and the next resume re-evaluates setup.
        resumedState.onNext(true)
    }

    override fun onPause() {
        super.onPause()
        resumedState.onNext(false)
    }

    fun loadMap(view: View? = null) {
        // Throws if R.id.daltaFenMap is missing or isn't a SupportMapFragment.
        mapFragment = childFragmentManager.findFragmentById(R.id.daltaFenMap) as SupportMapFragment

        view?.let {
            // hide the floor selector's top icon
            floorSelector = view.findViewById(com.quadarix.core.R.id.mp_floor_selector)
            floorSelector?.findViewById<View>(com.quadarix.core.R.id.misdk_fs_top_ico)?.visibility = View.GONE
            floorSelector?.let { selector ->
                mapControl?.setFloorSelector(selector)
            }
        }

        mapControl?.let { control ->
            val selectedFloorOrdinal =
                control.currentBuilding?.floors?.last()?.zIndex ?: 0 // starts on the building's last floor
            control.selectFloor(selectedFloorOrdinal)
        }

        // With the flag off the map is never requested, so onMapReady and QuadaRix setup never
        // happen.
        if (!mapsPeopleEnabled) {
            return
        }

        // This fragment is the callback, so the ready map arrives in onMapReady.
        mapFragment?.getMapAsync(this)
        onMapSetup()
    }

    private fun createMap() {
        MapControl.create(
            MPMapConfig.Builder(
                requireActivity(),
                googleMap!!,
                getString(R.string.google_maps_key),
                requireView().findViewById<FragmentContainerView>(R.id.daltaFenMap).rootView,
                true
            )
                .setShowFloorSelector(true)
                .build()
        ) { mapControl: MapControl?, miError: MIError? ->
            this.mapControl = mapControl
            // Attaches the selector found by loadMap(view); if that lookup found none, nothing is
            // attached.
            floorSelector?.let { floorSelector ->
                mapControl.let { control ->
                    control?.setFloorSelector(floorSelector)
                }
            }

            miError?.let {
                // Builds "Error <code>: <message> <status>" for the log, while the Crashlytics
                // entry carries only a fixed text.
                val error =
                    ("Error " + miError.code + ": " + miError.message
                        + " " + miError.status)
                Logger2.error(error)
                FirebaseCrashlytics.getInstance().log("MapsPeople failed to load")
                // Raised before the call so that notifyLoadFailure's compareAndSet finds it true.
                loadErrorPending.set(true)
                notifyLoadFailure()
            } ?: run {
                mapControl?.let {
                    val selectedFloorOrdinal =
                        it.currentBuilding?.floors?.last()?.zIndex ?: 0 // starts on the building's last floor
                    it.selectFloor(selectedFloorOrdinal)
                }

                mapControl?.let {
                    // Subclass hook, reached only after a load with no error and after the floor
                    // has been selected.
                    onMapControlReady(it)
                }

                // Zoom 18, centered on daltaFenLocation, only after a load without error.
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        daltaFenLocation,
                        18F
                    )
                )
            }
        }
    }

    private fun showRoutingErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.get_here_routing_error_title)
            .setMessage(R.string.get_here_routing_error_description)
            .setCancelable(false)
            .setPositiveButton(R.string.button_ok) { _, _ -> dialogShown = false }
            .show()
        // Set after show(); only the OK button resets it, and the dialog cannot be cancelled, so
        // it stays true while the dialog is on screen.
        dialogShown = true
    }

    protected fun notifyLoadFailure() {
        // Only the caller that flips the flag from true to false goes on; if a dialog is already
        // showing, the error is consumed without a second dialog.
        if (loadErrorPending.compareAndSet(true, false)) {
            if (dialogShown) return
            // If gswActivity is null, no dialog appears even though the flag is already cleared.
            gswActivity?.runOnUiThread { showRoutingErrorDialog() }
        }
    }

    // Runs onSync once QuadaRix content has been synchronized
    private fun syncContent(onSync: () -> Unit) {
        // Developer mode is switched off each time a sync starts.
        MPDebugLog.enableDeveloperMode(false, "GSWMapsPeople")
        if (QuadaRix.isReady()) {
            // onSync runs whatever miError holds, and the error is only logged, so a failed sync
            // still leads to createMap.
            QuadaRix.synchronizeContent { miError ->
                val status = "maps status $miError"
                Logger2.tag("Maps").log(status)
                onSync()
            }
        } else {
            // If QuadaRix isn't ready yet, sync waits for its ready callback.
            QuadaRix.addOnQuadaRixReadyListener {
                QuadaRix.synchronizeContent { miError ->
                    val status = "maps status $miError"
                    Logger2.tag("Maps").log(status)
                    onSync()
                }
            }
        }
    }

    override fun onUserLoggedIn() {
        // ignore
    }

    override fun onUserLoggedOut() {
        // ignore
    }

    override fun onTicketProviderEventSelected(ticketProviderId: String) {
        // ignore
    }
}
