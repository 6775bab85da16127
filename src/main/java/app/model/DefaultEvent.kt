/*
 * An Event whose id, date and bookmark flag default to empty and false.
 */
package app.model

class DefaultEvent(
    eventId: String = "",
    eventDate: String = "",
    isBookmarked: Boolean = false
) : Event(eventId, eventDate, isBookmarked)
