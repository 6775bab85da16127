/*
 * Wraps the repository lookup in a cold flow that reports loading, then a success or an error.
 */
package com.dranotix.tickets.transfer.inapp.details.domain.interactors

import com.dranotix.tickets.transfer.inapp.details.domain.repository.EventDetailsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetEventDetails(private val repository: EventDetailsRepository) {

    operator fun invoke(inviteId: String): Flow<EventDetailsResult> {
        // The flow is cold, so each collector runs the fetch again from the start.
        return flow {
            emit(EventDetailsResult.Loading)

            try {
                val details = repository.getEventDetails(inviteId)
                emit(EventDetailsResult.Success(details))
            } catch (e: Throwable) {
                // The message is the throwable's toString, so it includes the class name as well
                // as the message.
                emit(EventDetailsResult.Error("$e"))
            }

        }
    }

}
