package app.cache.memory

import app.model2.AppSettingsEntity
import app.model2.CalendarEventEntity
import app.model2.EventsEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The values that GswCacheRepository keeps in memory only: they last as long as this object, one
 * for the app's process.
 */
@Singleton
class GswMemoryCache @Inject constructor() {
    var featuredCalendarEventsEntity: EventsEntity? = null
    var calendarEventsEntity: CalendarEventEntity? = null
    var appSettingsEntity: AppSettingsEntity? = null
    var cachedKey: String? = null
}
