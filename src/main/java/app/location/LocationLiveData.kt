/*
 * Merges GPS fixes from the fused provider and Meridian beacon fixes into one published value, and
 * exposes the Meridian fix as a QuadaRix position. The fused callback and the Meridian listener
 * write gpsLocation or meridianLocation. Each setter runs updateValue, which picks a source by
 * timestamp and publishes it only if it is newer and at most 30 s old. onActive connects
 * GoogleApiClient, but updates start only once it is connected and fine-location permission is
 * granted, so onConnected tries again. Unless requestLocation(true) set repeating, updateValue
 * stops both sources after its first pass.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.map.poi.PoiRepository
import app.util.booleanOrFalse
import app.util.intOrZero
import app.data3.intOrZero
import app.util.stringOrEmpty
import app.data3.stringOrEmpty
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.location.MeridianLocation
import com.valrorio.meridian.location.MeridianLocationManager
import com.valrorio.meridian.maps.MapView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quadarix.core.MPPoint
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.MPPositionProvider
import com.quadarix.core.MPPositionResult
import com.quadarix.core.MPPositionResultInterface
import com.quadarix.core.OnPositionUpdateListener
import logging.Logger2
import javax.inject.Inject

/**
 * Merges fused GPS fixes and Meridian beacon fixes into one published value, and also serves as a
 * QuadaRix position provider built from the Meridian fix.
 */
class LocationLiveData @Inject constructor(
    private val hereSearch: PoiRepository,
    private val context: Context,
    private var remoteConfig: FirebaseRemoteConfig
) : LiveData<BaseBeaconLocation>(), MPPositionProvider {
    /**
     * When false, updateValue stops both sources after one pass; requestLocation sets it and
     * resetRepeating clears it.
     */
    private var repeating = false
    /**
     * Written only by updateFreshness; true exactly when updateValue would choose the Meridian
     * fix.
     */
    private var fresh = false
    private val listeners = ArrayList<OnPositionUpdateListener>()
    /**
     * A time of 0 marks "no fix": getLatestPosition drops it, and the timestamp checks in
     * updateValue treat it as the oldest possible value.
     */
    val emptyLocation = Location("").apply {
        time = 0
    }

    /**
     * Every assignment re-runs updateValue, so resetting to emptyLocation after a connection loss
     * lets the Meridian fix win.
     */
    var gpsLocation: GpsLocation? = GpsLocation(emptyLocation)
        set(value) {
            field = value
            updateValue()
        }


    var meridianLocation: BeaconLocation? = BeaconLocation(emptyLocation, null)
        set(value) {
            field = value
            updateValue()
            // Listeners are told only when a Meridian fix exists, since getLatestPosition returns
            // null for time 0; a listener added twice is called twice.
            getLatestPosition()?.let { position -> listeners.forEach { it.onPositionUpdate(position) } }
        }

    private val connectionCallbacks = GoogleConnectionCallbacks()
    private var fusedClient: FusedLocationProviderClient? = null
    private val locationCallback = object : LocationCallback() {
        override fun onLocationAvailability(availability: LocationAvailability) {
            // Marks GPS as absent so a stale fix cannot keep winning the timestamp comparison.
            if (!availability.isLocationAvailable) {
                gpsLocation = GpsLocation(emptyLocation)
            }
        }

        override fun onLocationResult(result: LocationResult) {
            gpsLocation = GpsLocation(result.lastLocation)
        }
    }
    private var googleApiClient: GoogleApiClient? = GoogleApiClient.Builder(context)
        .addConnectionCallbacks(connectionCallbacks)
        .addOnConnectionFailedListener(connectionCallbacks)
        .addApi(LocationServices.API)
        .build()
    private val meridianListener =
        object : MeridianLocationManager.LocationUpdateListener {
            override fun onLocationUpdate(location: MeridianLocation?) {
                // Updates without a map id are ignored, because that id is stored as the floor id.
                if (location?.mapKey?.id == null) return
                val floorId = location.mapKey?.id
                // The map key is set before reading mapInfo so that the point conversion below
                // uses this fix's map.
                mapView.mapKey = EditorKey.forMap(location.mapKey?.id ?: "", "YOUR_MERIDIAN_APP_ID")
                location.point?.let { point ->
                    mapView.mapInfo?.let {
                        // Converts map point coordinates to latitude and longitude (x becomes
                        // latitude, y longitude); nothing is published while mapInfo is null.
                        val latLong = it.mapPointLatLong(point.x.toInt(), point.y.toInt())
                        val newLocation = Location("MeridianProvider").apply {
                            latitude = latLong.x.toDouble()
                            longitude = latLong.y.toDouble()
                            // Stamped with the time of arrival, so the 10 s and 30 s staleness
                            // checks measure from receipt.
                            time = System.currentTimeMillis()
                        }
                        meridianLocation = BeaconLocation(newLocation, floorId)
                    }
                }
            }

            override fun onLocationError(ex: Throwable?) {
                Logger2.error(ex)
            }

            override fun onEnableGPSRequest() = Unit
            override fun onEnableWiFiRequest() = Unit
            override fun onEnableBluetoothRequest() = Unit
        }
    private val appKey = EditorKey.forApp("YOUR_MERIDIAN_APP_ID")
    private var meridianManager: MeridianLocationManager? =
        MeridianLocationManager(context, appKey, meridianListener)
    private val mapView = MapView(context).apply {
        appKey = this@LocationLiveData.appKey
    }

    /**
     * Returns the Meridian fix even when GPS is the published value.
     */
    fun getFallbackLocation(): BeaconLocation? = meridianLocation

    override fun getLatestPosition(): MPPositionResultInterface? {
        // An absent Meridian fix looks up the floor with an empty id.
        val floor = hereSearch.getFloor(getFallbackLocation()?.floorId.stringOrEmpty()).zIndex
        // Returns null while there is no Meridian fix or its time is still 0.
        return meridianLocation?.location?.takeIf { it.time != 0L }?.let {
            MPPositionResult(
                MPPoint(MPLatLng(it.latitude, it.longitude)),
                meridianLocation!!.location!!.accuracy,
                meridianLocation!!.location!!.bearing,
                floor
            )
        }
    }

    fun isFresh(): Boolean = fresh
    fun resetRepeating() {
        repeating = false
    }

    @Synchronized
    fun updateValue() {
        val gps = gpsLocation
        val meridian = meridianLocation
        // Both sources must be set before anything can be chosen.
        if (gps == null || meridian == null) return
        var desired: BaseBeaconLocation = gps
        //if meridian's location is older than 10 seconds, and gps is newer, use gps data.
        if (System.currentTimeMillis() - meridian.location!!.time > 10000) {
            if (meridian.location!!.time > gps.location!!.time) {
                desired = meridian
            }
        } else {
            desired = meridian
        }
        updateFreshness()
        //kinda confusing but basically it will not automatically fail unless both are
        //greater than 30 seconds stale.
        if (System.currentTimeMillis() - desired.location!!.time <= 30000 &&
            desired.location!!.time > (value?.location?.time ?: 0L)
        ) {
            value = desired
        }
        // In one-shot mode both sources are stopped as soon as a value has been evaluated.
        if (!repeating) {
            stopLocationUpdates()
        }
    }

    private fun updateFreshness() {
        val gps = gpsLocation
        val beacon = meridianLocation
        if (gps == null || beacon == null) return
        // Same rule as the source choice in updateValue: a Meridian fix older than 10 s counts as
        // fresh only if it is newer than the GPS fix.
        fresh = if (System.currentTimeMillis() - beacon.location!!.time > 10000) {
            beacon.location!!.time > gps.location!!.time
        } else {
            true
        }
    }

    override fun addOnPositionUpdateListener(updateListener: OnPositionUpdateListener) {
        listeners.add(updateListener)
    }

    override fun removeOnPositionUpdateListener(updateListener: OnPositionUpdateListener) {
        listeners.remove(updateListener)
    }

    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // High-accuracy fixes are requested about every 5 s, and are accepted as often as every 1
        // s.
        val locationRequest =
            LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(5000)
                .setFastestInterval(1000)

        fusedClient = LocationServices.getFusedLocationProviderClient(context).apply {
            requestLocationUpdates(locationRequest, locationCallback, null)
        }
        // Meridian starts only when the remote-config flag is true; otherwise meridianLocation
        // keeps its last value.
        if (remoteConfig.getBoolean("meridian_enabled")) meridianManager?.startListeningForLocation()
    }

    private fun publishIfRecent(lastLocation: BaseBeaconLocation?) {
        // The result is positive only for a fix newer than 10 minutes ago; a null location gives 0
        // and triggers a request. Example: now = 1000000, cutoff = 400000, and a fix at 500000 is
        // published.
        if (lastLocation?.location?.time?.compareTo(System.currentTimeMillis() - 1000 * 60 * 10).intOrZero() > 0) {
            value = lastLocation
        } else {
            // Requests a single fix, not continuous updates.
            requestLocation(false)
        }
    }

    fun requestLocation(repeating: Boolean) {
        this.repeating = repeating
        // connect() is asynchronous, so in the else branch maybeStartLocation usually does nothing
        // and onConnected starts the updates.
        if (googleApiClient?.isConnected.booleanOrFalse()) {
            maybeStartLocation()
        } else {
            googleApiClient?.connect()
            maybeStartLocation()
        }
    }

    override fun onActive() {
        // When observers return, the cached value is published again if it is recent; otherwise a
        // one-shot request is made.
        publishIfRecent(value)
        if (!googleApiClient?.isConnected.booleanOrFalse()) googleApiClient?.connect()
        maybeStartLocation()
    }

    private fun maybeStartLocation() {
        // Without fine-location permission this silently does nothing, and no updates arrive.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (googleApiClient?.isConnected.booleanOrFalse()) {
                startLocationUpdates()
            }
        }
    }

    private fun stopLocationUpdates() {
        fusedClient?.removeLocationUpdates(locationCallback)
        meridianManager?.stopListeningForLocation()
    }

    /**
     * Unlike stopLocationUpdates, this also disconnects the client, so onActive must connect it
     * again.
     */
    override fun onInactive() {
        super.onInactive()
        fusedClient?.removeLocationUpdates(locationCallback)
        googleApiClient?.disconnect()
        meridianManager?.stopListeningForLocation()
    }

    private inner class GoogleConnectionCallbacks : GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
        /**
         * Finishes the start that requestLocation or onActive could not do while the client was
         * still disconnected.
         */
        override fun onConnected(connectionHint: Bundle?) {
            Logger2.tag(TAG).debug("onConnected")
            maybeStartLocation()
        }

        override fun onConnectionSuspended(cause: Int) {
            Logger2.tag(TAG).debug("onConnectionSuspended")
            // Drops GPS so that updateValue falls back to the Meridian fix.
            gpsLocation = GpsLocation(emptyLocation)
        }

        override fun onConnectionFailed(result: ConnectionResult) {
            Logger2.tag(TAG).debug("onConnectionFailed")
            gpsLocation = GpsLocation(emptyLocation)
        }
    }

    companion object {
        private var INSTANCE: LocationLiveData? = null

        @JvmStatic
        fun getInstance(
            hereSearch: PoiRepository,
            context: Context,
            firebaseRemoteConfig: FirebaseRemoteConfig
        ): LocationLiveData =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: LocationLiveData(hereSearch, context, firebaseRemoteConfig)
                    .also { INSTANCE = it }
            }

        val TAG = LocationLiveData::class.java.name

    }
}
