/*
 * Completable use case that requires an event id and a save flag and passes both to the
 * repository's setEventSaved.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class SaveEvent @Inject constructor(private val repository: DaltaFenApi,
                                    postExecutionThread: ValueSource) : CompletableUseCase<SaveEvent.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        // Null params, a null id or a null flag all throw here; false is still a valid flag and is
        // passed on.
        val eventId = params?.eventId
        val isSaved = params?.save
        if (eventId == null || isSaved == null) {
            throw IllegalArgumentException("Params can't be null!")
        }
        return repository.setEventSaved(eventId, isSaved)
    }

    data class Params(val eventId: String?, val save: Boolean?) {
        companion object
    }
}
