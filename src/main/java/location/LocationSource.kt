package location

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import places.PlacesRepository

/**
 * The app's one location source, built from the places repository, the application context and
 * Remote Config. getInstance hands out the same instance on every call.
 */
class LocationSource private constructor(
    private val placesRepository: PlacesRepository,
    private val context: Context,
    private val remoteConfig: FirebaseRemoteConfig
) {
    companion object {
        @Volatile
        private var instance: LocationSource? = null

        fun getInstance(
            placesRepository: PlacesRepository,
            context: Context,
            remoteConfig: FirebaseRemoteConfig
        ): LocationSource = instance ?: synchronized(this) {
            instance ?: LocationSource(placesRepository, context, remoteConfig).also { instance = it }
        }
    }
}
