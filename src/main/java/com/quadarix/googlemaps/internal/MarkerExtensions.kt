package com.quadarix.googlemaps.internal

import com.google.android.gms.maps.model.Marker

/** The marker, or null once it has been removed from the map (its calls then throw). */
internal fun Marker.safeAccess(): Marker? = try {
    isVisible
    this
} catch (e: IllegalArgumentException) {
    null
}

/** A log tag: the class's simple name. */
internal val Any.TAG: String
    get() = javaClass.simpleName
