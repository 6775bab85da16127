/*
 * Groups a titled list of upcoming events, each pairing an optional id with app.model.Event data.
 */
package model

data class UpcomingEventsObject(
    val title: String,
    private val filter: String,
    val events: List<Event>,
    private val tags: List<String>?,
    val sponsorLogoImage: String
) {
    data class Event(
        private val id: String?,
        val eventData: app.model.Event
    )
}
