package app.usecase2

import repository.UserRepository
import datasource.ValueSource
import rx.RxCompletable
import javax.inject.Inject
import usecase.CompletableUseCase

class RemoveEvent @Inject constructor(
    private val userRepository: UserRepository,
    postExecutionThread: ValueSource
) : CompletableUseCase<RemoveEvent.Params>(postExecutionThread) {

    /**
     * Null params throw before any repository call; otherwise eventId alone is passed to
     * cancelEventRsvp.
     */
    override fun execute(params: Params?): RxCompletable {
        return when (params) {
            null -> throw IllegalArgumentException("Params can't be null")
            else -> userRepository.cancelEventRsvp(params.eventId)
        }
    }

    data class Params(val eventId: String)
}
