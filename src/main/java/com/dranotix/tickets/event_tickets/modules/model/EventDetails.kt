/*
 * Holds an event's attraction ids and venue ids, each wrapped in its own small data class.
 */
package com.dranotix.tickets.event_tickets.modules.model

data class EventDetails(
        val attractions: List<Attractions>,
        val venues: List<Venues>
) {

    data class Attractions(
            val id: String
    )

    data class Venues(
            val id: String
    )

}
