package places

import com.google.android.libraries.places.api.net.PlacesClient

/**
 * PlacesRepository over a Google Places client, which AppModule creates with Places.createClient.
 */
class GooglePlacesRepository(private val placesClient: PlacesClient) : PlacesRepository
