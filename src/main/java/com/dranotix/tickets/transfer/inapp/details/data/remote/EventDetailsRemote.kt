/*
 * Suspends until the given event's details are available as a data model.
 */
package com.dranotix.tickets.transfer.inapp.details.data.remote

import com.dranotix.tickets.transfer.inapp.details.data.model.EventDetailsDataModel

interface EventDetailsRemote {
    suspend fun fetchEventDetails(eventId: String): EventDetailsDataModel
}
