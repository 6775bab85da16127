/*
 * Wraps one nullable status code string, which stays null when it is not given.
 */
package app.discovery2

data class EventStatusResponse(
    val code: String? = null,
)
