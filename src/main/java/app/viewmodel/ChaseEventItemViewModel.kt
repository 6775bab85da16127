package app.viewmodel

import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import app.ui.TimeProvider
import app.util.formatZoned
import app.util.parseZonedDateTime
import com.daltafen.ui.utils.parseDateTime
import model.ListItem

class ChaseEventItemViewModel(val event: Event, private val uniqueId: Long, private val dateProvider: TimeProvider) : ListItem() {

    override val itemId: Long get() {
        return uniqueId
    }

    /**
     * The cast throws unless event has this concrete type; the same holds for eventObject.
     */
    val gameEvent get() = event as ChaseEventGameObject

    val eventObject get() = event as ChaseEventObject

    fun getFormattedTime(): String {
        // ChaseEventObject uses "at" and an unpadded hour. Other events use "|" and a two-digit
        // hour.
        val format = if (event is ChaseEventObject) "EEE, MMM dd 'at' h:mm a" else ("EEE, MMM dd '|' hh:mm a")
        return parseZonedDateTime(event.eventDate).formatZoned(format)
    }

    fun hasStarted(): Boolean {
        val now = dateProvider.now
        // True only when the start is strictly before now, per dateProvider.
        val startDate = parseDateTime(event.eventDate)
        return startDate.isBefore(now)
    }

    override fun isSameItem(viewModel: ListItem): Boolean {
        if (viewModel is ChaseEventItemViewModel) {
            // The check uses this item's event type, and the other item's event is cast to that same
            // type.
            return if (event is ChaseEventGameObject) {
                event == viewModel.event as? ChaseEventGameObject
            } else {
                event == viewModel.event as? ChaseEventObject
            }
        }
        return false
    }

}
