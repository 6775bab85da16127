/*
 * Nested data classes model an event list, where each event has an id, a title, a start time
 * string and images described by ratio, width and url.
 */
package com.dranotix.tickets.event_tickets.modules.next_home_game.model

data class EventSearchResults(
    val events: List<Event>
) {
    data class Event(
        val id: String,
        val title: String,
        val startDateTime: String,
        val images: List<Image>
    ) {
        data class Image(
            val ratio: String,
            val width: Int,
            val url: String
        )
    }
}
