/*
 * Use case that fetches a RestaurantDetailsObject through getRestaurantDetails on the injected
 * DaltaFenApi, keyed by business id and an optional seat section.
 */
package app.usecase2

import com.daltafen.domain.model.RestaurantDetailsObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetRestaurantDetails @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<RestaurantDetailsObject, GetRestaurantDetails.Params>(postExecutionThread) {


    override fun buildSingle(params: Params?): Single<RestaurantDetailsObject> {
        // Only Params itself is checked, since businessId is non-null by type, while a null
        // seatSection is passed on to getRestaurantDetails unchanged.
        if (params == null) throw IllegalArgumentException("Parameter businessId can't be null!")
        return userRepository.getRestaurantDetails(params.businessId, params.seatSection)
    }


    data class Params(val businessId: String, val seatSection:String?)

}
