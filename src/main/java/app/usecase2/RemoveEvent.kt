/*
 * Cancels the RSVP for one event through the repository and completes when that call's Completable
 * does.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class RemoveEvent @Inject constructor(
    private val userRepository: DaltaFenApi,
    postExecutionThread: ValueSource
) : CompletableUseCase<RemoveEvent.Params>(postExecutionThread) {

    override fun buildCompletable(params: Params?): Completable {
        return when (params) {
            // Null params throws synchronously; the eventId string is passed on without an
            // emptiness check.
            null -> throw IllegalArgumentException("Params can't be null")
            else -> userRepository.cancelEventRsvp(params.eventId)
        }
    }

    data class Params(val eventId: String)
}
