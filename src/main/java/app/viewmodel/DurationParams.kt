/*
 * Immutable start and end time pair, with data-class equality and copy.
 */
package app.viewmodel

import org.threeten.bp.ZonedDateTime

data class DurationParams(
        val startTime: ZonedDateTime,
        val endTime: ZonedDateTime
)
