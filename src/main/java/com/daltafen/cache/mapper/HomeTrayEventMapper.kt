/*
 * Stores a CalendarEvent in the home tray cache as Gson JSON under the fixed moduleType 3. The
 * event's own eventId becomes the row id, so writing the same event twice gives the same id.
 */
package com.daltafen.cache.mapper

import app.cache.entity.HomeTrayEntity
import app.model2.CalendarEventEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

//maps a calendar event to a home tray cache entity and back
class HomeTrayEventMapper @Inject constructor() {
    fun toEntity(cacheEntity: HomeTrayEntity): CalendarEventEntity.CalendarEvent {
        // The stored moduleType is not checked here, so only rows written by toCacheEntity below
        // parse as a CalendarEvent.
        val upcomingEvent: Type? = object : TypeToken<CalendarEventEntity.CalendarEvent>() {}.type
        return Gson().fromJson(cacheEntity.moduleEntity, upcomingEvent)
    }

    fun toCacheEntity(entity: CalendarEventEntity.CalendarEvent): HomeTrayEntity {
        return HomeTrayEntity(
            eventId = entity.eventId,
            moduleEntity = Gson().toJson(entity),
            moduleType = 3
        )
    }
}
