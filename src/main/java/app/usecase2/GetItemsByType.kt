package app.usecase2

import app.model.Discount2
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetItemsByType @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<List<Discount2>, GetItemsByType.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<List<Discount2>> {
        // type may be null and is forwarded as given. Only a null Params object is rejected.
        params?.let {
            return userRepository.getEventsByType(it.type)
        } ?: throw IllegalArgumentException("Parameter businessId can't be null!")
    }

    data class Params(val type: String?)
}
