/*
 * Single use case that fetches a list of DiscountHistoryObject from the repository's
 * getEventsByType for the type carried in its Params.
 */
package app.usecase2

import app.model.DiscountHistoryObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetItemsByType @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<List<DiscountHistoryObject>, GetItemsByType.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<List<DiscountHistoryObject>> {
        // Only a null Params object throws; a Params whose type is null is still forwarded, so the
        // repository then receives null.
        params?.let {
            return userRepository.getEventsByType(it.type)
        } ?: throw IllegalArgumentException("Parameter businessId can't be null!")
    }

    data class Params(val type: String?)
}
