package com.quadarix.googlemaps.services.distancematrix

import android.content.Context
import com.quadarix.core.MPDistanceMatrixServiceInterface

/** Google's travel-distance service for places outside the venue, with the app's key. */
class DistanceMatrixService(val apiKey: String?, val context: Context) : MPDistanceMatrixServiceInterface
