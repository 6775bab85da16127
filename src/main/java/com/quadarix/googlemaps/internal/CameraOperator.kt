/*
 * Drives a GoogleMap's camera from the library's own camera calls. Each method converts the MP
 * coordinate, bounds or position type to its Google Maps counterpart, builds a CameraUpdate
 * through CameraUpdateFactory and applies it. The moveCamera variants jump at once, while the
 * animateCamera variants animate, some of them with an explicit duration. Overloads that take a
 * listener wrap it in a CancelableCallback that forwards both completion and cancellation as
 * onFinish. The two getters read the map's current state on each call rather than caching it.
 */
package com.quadarix.googlemaps.internal

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.quadarix.core.MPIProjection
import com.quadarix.core.models.MPCameraEventListener
import com.quadarix.core.models.MPCameraPosition
import com.quadarix.core.models.MPICameraOperator
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPLatLngBounds
import com.quadarix.googlemaps.MPProjection
import com.quadarix.googlemaps.converters.toCameraPosition
import com.quadarix.googlemaps.converters.toLatLng
import com.quadarix.googlemaps.converters.toLatLngBounds
import com.quadarix.googlemaps.converters.toMPCameraPosition

/**
 * Every call goes straight to this map, and GoogleMap camera calls must come from the main thread.
 */
internal class CameraOperator( mGoogleMap: GoogleMap) : MPICameraOperator {

    private val googleMap: GoogleMap = mGoogleMap

    override fun animateCamera(latLng: MPLatLng) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng.toLatLng()))
    }

    override fun moveCamera(latLng: MPLatLng) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng.toLatLng()))
    }

    /**
     * The callback object is created even when the listener is null, and the safe calls then make
     * both callbacks do nothing.
     */
    override fun animateCamera(latLng: MPLatLng, cameraEventListener: MPCameraEventListener?) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng.toLatLng()),
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        cameraEventListener?.onFinish()
                    }

                    override fun onCancel() {
                        // Cancellation, for example when another camera update interrupts this
                        // animation, is also reported as onFinish, so a listener cannot tell a
                        // completed animation from an interrupted one.
                        cameraEventListener?.onFinish()
                    }
                })
    }

    override fun moveCamera(latLng: MPLatLng, zoom: Float) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng.toLatLng(), zoom))
    }

    /**
     * The duration is in milliseconds and goes to animateCamera, not to the camera update itself.
     */
    override fun animateCamera(latLng: MPLatLng, duration: Int, cameraEventListener: MPCameraEventListener?) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng.toLatLng()), duration,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        cameraEventListener?.onFinish()
                    }

                    override fun onCancel() {
                        cameraEventListener?.onFinish()
                    }
                })
    }

    /**
     * Padding is in pixels and is kept clear between the bounds and each edge of the map; this
     * form fits the bounds into the map view's current size.
     */
    override fun moveCamera(mpLatLngBounds: MPLatLngBounds, padding: Int) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mpLatLngBounds.toLatLngBounds(), padding))
    }

    override fun animateCamera(latLng: MPLatLng, zoom: Float) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng.toLatLng(), zoom))
    }

    /**
     * The explicit width and height set the area the bounds are fitted into, so this overload does
     * not rely on the map view's own size.
     */
    override fun moveCamera(mpLatLngBounds: MPLatLngBounds, width: Int, height: Int, padding: Int) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mpLatLngBounds.toLatLngBounds(), width, height, padding))
    }

    override fun animateCamera(mpLatLngBounds: MPLatLngBounds, padding: Int) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mpLatLngBounds.toLatLngBounds(), padding))
    }

    override fun moveCamera(cameraPosition: MPCameraPosition) {
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.toCameraPosition()))
    }

    override fun animateCamera(mpLatLngBounds: MPLatLngBounds, padding: Int, cameraEventListener: MPCameraEventListener?) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mpLatLngBounds.toLatLngBounds(), padding),
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        cameraEventListener?.onFinish()
                    }

                    override fun onCancel() {
                        cameraEventListener?.onFinish()
                    }
                })
    }

    override fun animateCamera( mpLatLngBounds: MPLatLngBounds, duration: Int, padding: Int, cameraEventListener: MPCameraEventListener?) {
        // The parameter order differs from the call: padding goes to newLatLngBounds, and
        // duration, in milliseconds, goes to animateCamera.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds( mpLatLngBounds.toLatLngBounds(), padding), duration,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        cameraEventListener?.onFinish()
                    }

                    override fun onCancel() {
                        cameraEventListener?.onFinish()
                    }
                })
    }

    override fun animateCamera(cameraPosition: MPCameraPosition) {
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.toCameraPosition()))
    }

    override fun animateCamera( cameraPosition: MPCameraPosition, cameraEventListener: MPCameraEventListener?) {
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.toCameraPosition()),
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        cameraEventListener?.onFinish()
                    }

                    override fun onCancel() {
                        cameraEventListener?.onFinish()
                    }
                })
    }

    override fun animateCamera( cameraPosition: MPCameraPosition, duration: Int, cameraEventListener: MPCameraEventListener?) {
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.toCameraPosition()), duration,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        cameraEventListener?.onFinish()
                    }

                    override fun onCancel() {
                        cameraEventListener?.onFinish()
                    }
                })
    }

    /**
     * Reads the map's camera position at call time and converts it, so each call reflects the
     * latest camera.
     */
    override fun getCameraPosition(): MPCameraPosition? {
        return googleMap.cameraPosition.toMPCameraPosition()
    }

    override fun getProjection(): MPIProjection? {
        // The projection, zoom and max zoom level are all read at call time, so the returned
        // projection is a snapshot that does not follow later camera moves.
        return MPProjection(googleMap.projection, googleMap.cameraPosition.zoom, googleMap.maxZoomLevel)
    }
}
