/*
 * Reads the current zoned time from the injected Clock on every access, so a fixed Clock makes now
 * repeatable; it also combines local date-times with zones.
 */
package app.ui

import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class TimeProvider @Inject constructor(private val clock: Clock) {
    val now: ZonedDateTime
        get() = ZonedDateTime.now(clock)

    fun zonedDateTimeOf(localDateTime: LocalDateTime, zoneId: ZoneId): ZonedDateTime {
        return ZonedDateTime.of(localDateTime, zoneId)
    }
}
