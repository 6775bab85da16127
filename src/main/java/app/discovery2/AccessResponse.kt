/*
 * Holds optional start and end date-time text, each with an approximate flag.
 */
package app.discovery2

data class AccessResponse(
    var startDateTime: String? = null,
    var startApproximate: Boolean = false,
    var endDateTime: String? = null,
    var endApproximate: Boolean = false
)
