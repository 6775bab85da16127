package com.quadarix.googlemaps.converters

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.quadarix.core.models.MPCameraPosition
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPLatLngBounds

fun MPLatLng.toLatLng(): LatLng = LatLng(lat, lng)

fun LatLng.toMPLatLng(): MPLatLng = MPLatLng(latitude, longitude)

fun List<MPLatLng>.toLatLngList(): List<LatLng> = map { it.toLatLng() }

fun MPLatLngBounds.toLatLngBounds(): LatLngBounds = LatLngBounds(southWest.toLatLng(), northEast.toLatLng())

fun LatLngBounds.toMPLatLngBounds(): MPLatLngBounds = MPLatLngBounds(southwest.toMPLatLng(), northeast.toMPLatLng())

fun MPCameraPosition.toCameraPosition(): CameraPosition = CameraPosition(target.toLatLng(), zoom, tilt, bearing)

fun CameraPosition.toMPCameraPosition(): MPCameraPosition = MPCameraPosition(target.toMPLatLng(), zoom, tilt, bearing)
