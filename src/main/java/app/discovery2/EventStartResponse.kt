/*
 * Carries an event's start as optional date and time strings, plus flags for a date or time that
 * is undecided or unannounced; all default to null or false.
 */
package app.discovery2

data class EventStartResponse(
    val dateTime: String? = null,
    val localDate: String? = null,
    val localTime: String? = null,
    val dateTBD: Boolean = false,
    val dateTBA: Boolean = false,
    val timeTBA: Boolean = false,
    val noSpecificTime: Boolean = false
)
