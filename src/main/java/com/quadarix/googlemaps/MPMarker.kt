package com.quadarix.googlemaps

import com.google.android.gms.maps.model.Marker

/** A Google Maps marker as the indoor map's listeners and info window adapters get it. */
class MPMarker(val marker: Marker)
