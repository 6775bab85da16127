package com.quadarix.googlemaps.services.directions

import android.content.Context
import com.quadarix.core.MPDirectionsServiceExternalInterface

/** Google's route service for the parts of a route outside the venue, with the app's key. */
class DirectionsService(val apiKey: String?, val context: Context) : MPDirectionsServiceExternalInterface
