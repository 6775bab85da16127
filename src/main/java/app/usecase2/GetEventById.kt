/*
 * Use case that looks up EventDetails for one event id through the injected DaltaFenApi, rejecting
 * a missing id before any request is built.
 */
package app.usecase2

import app.model.EventDetails
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetEventById @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<EventDetails, GetEventById.Params>(postExecutionThread) {


    override fun buildSingle(params: Params?): Single<EventDetails> {
        // One check covers both a null Params and a null eventId, after which params.eventId is
        // smart-cast to a non-null String for getEventDetails.
        if (params?.eventId==null) throw IllegalArgumentException("Parameter eventId can't be null!")
        return userRepository.getEventDetails(params.eventId)
    }


    data class Params(val eventId: String?) {
        companion object {
            /**
             * Same as calling the constructor, and it accepts a null id, which buildSingle then
             * rejects.
             */
            fun create(eventId: String?) = Params(eventId)
        }
    }
}
