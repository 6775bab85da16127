package com.quadarix.googlemaps.internal

import android.content.Context
import com.google.android.gms.maps.MapsInitializer

/** Initializes Google Maps, so that its bitmap descriptors can be made before a map is shown. */
internal class ModuleCacheMapper(context: Context) {
    init {
        MapsInitializer.initialize(context)
    }
}
