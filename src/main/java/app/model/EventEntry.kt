package app.model

/**
 * Adds nothing to Event2. All three values go straight to its constructor.
 */
class EventEntry  constructor(
        eventId:String = "",
        eventDate: String = "",
        isBookmarked: Boolean = false

) : Event2(eventId,eventDate,isBookmarked)
