/*
 * A titled, filtered module of events with tags and a sponsor logo image, extending
 * EmptyPlaceholder.
 */
package app.model2

data class UpcomingEventsModuleEntity(
    val title: String,
    val filter: String,
    val events: List<Event>,
    val tags: List<String>,
    val sponsorLogoImage: String,
) : EmptyPlaceholder() {
    /**
     * The event data is nullable, so an entry may carry only its id.
     */
    data class Event(
        val id: String,
        val data: CalendarEventEntity.CalendarEvent?
    )
}
