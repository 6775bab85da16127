package places

/**
 * The app's source of Google Places data. AppModule provides it (as GooglePlacesRepository) and
 * hands it to LocationSource.
 */
interface PlacesRepository
