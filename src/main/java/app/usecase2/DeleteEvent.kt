/*
 * Completable use case that hands the event id from its Params to the repository's markEventViewed
 * call and returns that Completable unchanged.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class DeleteEvent @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : CompletableUseCase<DeleteEvent.Params>(postExecutionThread) {
    /**
     * A null params object throws IllegalArgumentException from this build step itself, not as an
     * error emitted through the Completable.
     */
    override fun buildCompletable(params: Params?): Completable =
            params?.run {
                userRepository.markEventViewed(eventId)
            } ?: throw IllegalArgumentException("Params can't be null")

    data class Params(val eventId: String)
}
