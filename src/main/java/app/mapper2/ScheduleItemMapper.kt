/*
 * Copies a CalendarEventsData record into ContactInfo field for field: type, title, phone, text
 * message, email and subject line.
 */
package app.mapper2

import app.model.ContactInfo
import app.model2.CalendarEventsData
import javax.inject.Inject

class ScheduleItemMapper @Inject constructor() {

    fun toDomain(entity: CalendarEventsData): ContactInfo =
        ContactInfo(
            type = entity.type,
            title = entity.title,
            phone = entity.phone,
            textMessage = entity.textMessage,
            email = entity.email,
            subjectLine = entity.subjectLine
        )
}
