package app.mapper

import app.model2.EventsEntity
import com.daltafen.remote.model.CalendarEventResponse
import com.daltafen.remote.model.EventsCarouselResponse
import javax.inject.Inject

internal class CalendarEventsCarouselMapper @Inject constructor(
    private val calendarEventsMapper: CalendarEventsMapper
) {

    /**
     * Every carousel entry must carry a CalendarEventResponse; other or null data throws
     * ClassCastException.
     */
    fun map(model: EventsCarouselResponse): EventsEntity {
        return EventsEntity(
            model.events.map { calendarEventsMapper.mapEvent(it.data as CalendarEventResponse) }
        )
    }

}
