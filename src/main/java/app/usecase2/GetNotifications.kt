/*
 * Emits the repository's promotions as a ShopDistrict; params is unused, so callers may pass null,
 * and buildSingle only forwards to fetchNotifications, which calls getPromotions.
 */
package app.usecase2

import app.model.ShopDistrict
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetNotifications @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<ShopDistrict, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<ShopDistrict> {
        return fetchNotifications(params)
    }

    fun fetchNotifications(params: Void?): Single<ShopDistrict> {
        return userRepository.getPromotions()
    }
}
