/*
 * Completable use case that requires an event id and an attending flag and passes both to the
 * repository's setAttendance.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class SetEventAttendance @Inject constructor(private val repository: DaltaFenApi,
                                             postExecutionThread: ValueSource) : CompletableUseCase<SetEventAttendance.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        // Null params, a null id or a null flag all throw here, while attending = false passes the
        // check and is forwarded as is.
        val eventId = params?.eventId
        val isAttending = params?.attending
        if (eventId == null || isAttending == null) {
            throw IllegalArgumentException("Params can't be null!")
        }
        return repository.setAttendance(eventId, isAttending)
    }

    data class Params(val eventId: String?, val attending: Boolean?) {
        companion object
    }
}
