/*
 * Wraps a mutable calendar event list that callers may edit in place.
 */
package app.model2

class EventsEntity(
    val events: MutableList<CalendarEventEntity.CalendarEvent>
)
