/*
 * Holds an event's end time; flags default to false and strings to null.
 */
package app.discovery2

data class EventEndResponse(
    val approximate: Boolean = false,
    val dateTime: String? = null,
    val localDate: String? = null,
    val noSpecificTime: Boolean = false,
)
