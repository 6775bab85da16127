/*
 * Completable use case that sets or clears a reminder for one event through setEventReminder on
 * the injected DaltaFenApi.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class SetEventReminder @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : CompletableUseCase<SetEventReminder.Params>(postExecutionThread) {


    override fun buildCompletable(params: Params?): Completable {
        // A null Params, eventID or remind each throws, and past this check both fields are
        // smart-cast to non-null for setEventReminder.
        if (params?.eventID==null||params.remind==null) throw IllegalArgumentException("Params can't be null!")
        return userRepository.setEventReminder(params.eventID, params.remind)
    }



    /**
     * Both fields are nullable, so a Params can be built with nulls, but buildCompletable only
     * accepts one with both values set.
     */
    data class Params(val eventID: String?, val remind: Boolean?) {
        companion object
    }

}
