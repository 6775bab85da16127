package app.usecase2

import app.model.Discount2
import app.venue.UserRepository
import datasource.ValueSource
import em.w
import javax.inject.Inject
import usecase.SingleUseCase

class GetItemsByType @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<List<Discount2>, GetItemsByType.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): w<List<Discount2>> {
        // type may be null and is forwarded as given. Only a null Params object is rejected.
        params?.let {
            return userRepository.getEventsByType(it.type)
        } ?: throw IllegalArgumentException("Parameter businessId can't be null!")
    }

    data class Params(val type: String?)
}
