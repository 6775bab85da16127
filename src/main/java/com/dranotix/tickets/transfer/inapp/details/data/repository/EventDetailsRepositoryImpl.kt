/*
 * Loads one event's details from the remote source and maps the JSON result to the domain
 * EventDetails.
 */
package com.dranotix.tickets.transfer.inapp.details.data.repository

import com.dranotix.tickets.transfer.inapp.details.data.mapper.mapToDomain
import com.dranotix.tickets.transfer.inapp.details.data.remote.EventDetailsRemote
import com.dranotix.tickets.transfer.inapp.details.domain.model.EventDetails
import com.dranotix.tickets.transfer.inapp.details.domain.repository.EventDetailsRepository
import kotlinx.coroutines.delay

class EventDetailsRepositoryImpl(
    private val remote: EventDetailsRemote
) : EventDetailsRepository {
    override suspend fun getEventDetails(eventId: String): EventDetails {
        // A fixed 300 ms pause, so every lookup takes at least that long; cancelling during it
        // skips the fetch.
        delay(300)
        val jsonEvent = remote.fetchEventDetails(eventId)
        return jsonEvent.mapToDomain()
    }
}
