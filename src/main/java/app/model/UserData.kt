package app.model

/**
 * The featured events for display, in the order the backend gives them.
 */
data class UserData(
    val events: List<Event>
)
