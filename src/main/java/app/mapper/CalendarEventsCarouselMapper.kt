package app.mapper

import app.model2.EventsEntity
import com.daltafen.remote.model.CalendarEventResponse
import com.daltafen.remote.model.EventsCarouselResponse
import javax.inject.Inject

class CalendarEventsCarouselMapper @Inject constructor(
    private val calendarEventsMapper: CalendarEventMapper
) {

    /**
     * Each carousel entry's event goes through CalendarEventMapper; an entry without data maps
     * to an event with empty fields.
     */
    fun map(model: EventsCarouselResponse): EventsEntity {
        return EventsEntity(
            model.content.orEmpty().map { calendarEventsMapper.mapCalendarEvent(it.data) }.toMutableList()
        )
    }

}
