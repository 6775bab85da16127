/*
 * Gives one event's details as the domain model, suspending until they are ready.
 */
package com.dranotix.tickets.transfer.inapp.details.domain.repository

import com.dranotix.tickets.transfer.inapp.details.domain.model.EventDetails

interface EventDetailsRepository {
    suspend fun getEventDetails(eventId: String): EventDetails
}
