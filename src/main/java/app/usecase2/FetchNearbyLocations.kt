/*
 * Completable use case that requires both a latitude and a longitude and forwards them, still as
 * strings, to the repository's setLocation.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class FetchNearbyLocations @Inject constructor(private val repository: DaltaFenApi,
                                               postExecutionThread: ValueSource) : CompletableUseCase<FetchNearbyLocations.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        // Both coordinates are read through the safe call, so a null params object fails the same
        // check as a missing coordinate.
        val latitude = params?.latitude
        val longitude = params?.longitude
        if (latitude == null || longitude == null) {
            throw IllegalArgumentException("Lat and Long cannot be null")
        }
        return repository.setLocation(latitude, longitude)
    }

    data class Params(val latitude: String?,
                      val longitude: String?)
}
