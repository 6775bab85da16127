/*
 * Holds an event's id, date and bookmark state, plus mutable label, detail, expansion and
 * selection values.
 */
package app.model

open class Event(
    val id: String,
    open val eventDate: String,
    isBookmarked: Boolean
) {
    var label = ""
    var detail = ""
    open var isBookmarked = isBookmarked
    var isExpanded = false
    var isSelected = false
}
