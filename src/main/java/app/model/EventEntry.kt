package app.model

/**
 * Adds nothing to Event. All three values go straight to its constructor.
 */
class EventEntry  constructor(
        eventId:String = "",
        eventDate: String = "",
        isBookmarked: Boolean = false

) : Event(eventId,eventDate,isBookmarked)
