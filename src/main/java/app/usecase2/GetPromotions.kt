package app.usecase2

import app.model.TransportationList
import repository.UserRepository
import datasource.ValueSource
import rx.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * Emits the repository's payment methods as TransportationList; params is unused, so callers may
 * pass null.
 */
class GetPromotions @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<TransportationList, Void?>(postExecutionThread) {

    override fun execute(params: Void?): Observable2<TransportationList> {
        return fetchPromotions(params)
    }

    fun fetchPromotions(params: Void?): Observable2<TransportationList> {
        return userRepository.getPaymentMethods()
    }
}
