package app.usecase2

import app.model.ShopDistrict
import repository.UserRepository
import datasource.ValueSource
import rx.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * Emits the repository's promotions as ShopDistrict; params is unused, so callers may pass null.
 */
class GetNotifications @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<ShopDistrict, Void?>(postExecutionThread) {

    override fun execute(params: Void?): Observable2<ShopDistrict> {
        return fetchNotifications(params)
    }

    fun fetchNotifications(params: Void?): Observable2<ShopDistrict> {
        return userRepository.getPromotions()
    }
}
