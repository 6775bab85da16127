package app.usecase2

import app.venue.UserRepository
import datasource.ValueSource
import em.a_2
import javax.inject.Inject
import usecase.CompletableUseCase

class DeleteEvent @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : CompletableUseCase<DeleteEvent.Params>(postExecutionThread) {
    /**
     * Inside run, eventId resolves against params. A null params skips the call and throws
     * IllegalArgumentException.
     */
    override fun buildCompletable(params: Params?): a_2 =
            params?.run {
                userRepository.markEventViewed(eventId)
            } ?: throw IllegalArgumentException("Params can't be null")

    data class Params(val eventId: String)
}
