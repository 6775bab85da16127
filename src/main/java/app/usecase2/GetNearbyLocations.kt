/*
 * Use case that passes a latitude and longitude, both as strings, to getNearbyVenues on the
 * injected DaltaFenApi and returns UberProducts as a Single.
 */
package app.usecase2

import app.model.UberProducts
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetNearbyLocations @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<UberProducts, GetNearbyLocations.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<UberProducts> {
        // Throws if Params or either coordinate is null, and after the check both strings are
        // smart-cast to non-null for getNearbyVenues.
        if ((params?.latitude == null) || (params.longitude == null)) throw IllegalArgumentException("Lat and Long cannot be null")
        return userRepository.getNearbyVenues(params.latitude, params.longitude)
    }

    /**
     * Both coordinates default to null, so Params() compiles but is always rejected by
     * buildSingle.
     */
    data class Params(val latitude: String? = null, val longitude: String? = null)
}
