/*
 * Use case that returns a RestaurantMenu for one location id by calling getLocationDetails on the
 * injected DaltaFenApi.
 */
package app.usecase2

import app.model.RestaurantMenu
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetLocationById @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<RestaurantMenu, GetLocationById.Params>(postExecutionThread) {


    override fun buildSingle(params: Params?): Single<RestaurantMenu> {
        // locationID is a non-null String by type, so in practice this throws only for a null
        // Params, and any string, even an empty one, goes on unchanged.
        if (params?.locationID == null) throw IllegalArgumentException("Parameter locationID can't be null!")
        return userRepository.getLocationDetails(params.locationID)
    }

    data class Params
    (val locationID: String)

}
