/*
 * Builds UserData from an events entity by passing each event, in order, through
 * EventFeedMapper.mapEvent.
 */
package app.mapper2

import app.model.UserData
import app.model2.EventsEntity
import javax.inject.Inject

class CalendarEventsListMapper @Inject constructor(
    private val calendarEventsMapper: EventFeedMapper
) {
    fun map(entity: EventsEntity): UserData {
        return UserData(entity.events.map {
            calendarEventsMapper.mapEvent(it)
        })
    }
}
