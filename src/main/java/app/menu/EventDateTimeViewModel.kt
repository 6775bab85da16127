/*
 * A list row that shows an event's date and labels. Each label getter branches on whether data is
 * a ChaseEventObject and reads the matching field. Any other Event is cast to
 * ChaseEventGameObject.
 */
package app.menu

import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.parseDateTime
import javax.inject.Inject
import model.ListItem

class EventDateTimeViewModel @Inject constructor(
    private val recylerID: Long,
    val data: Event
) : ListItem() {

    /**
     * Despite the name, this returns image fields: thumbnailImage for events, eventImg otherwise.
     */
    fun getPrimaryLabel(): String {
        return when(data) {
            is ChaseEventObject -> {
                getEvent().thumbnailImage
            }
            else -> {
                getGame().eventImg
            }
        }
    }

    fun getSecondaryLabel(): String {
        return when(data) {
            is ChaseEventObject -> {
                getEvent().subtitle
            }
            else -> {
                getGame().subTitle
            }
        }
    }

    fun getTertiaryLabel(): String {
        return when(data) {
            is ChaseEventObject -> {
                getEvent().title
            }
            else -> {
                getGame().title
            }
        }
    }


    private fun getEvent() = (data as ChaseEventObject)

    private fun getGame() = (data as ChaseEventGameObject)

    /**
     * The event date is parsed, then formatted as weekday, month, day, a bar, then a 12-hour time
     * with AM/PM marker.
     */
    fun getFormattedDateTime(): String = (formatDate(
            parseDateTime(data.eventDate),
            "EEEE, MMMM dd | hh:mm a"
        ))

    /**
     * Rows match by event id, so updated content for the same id counts as the same item.
     */
    override fun isSameItem(viewModel: ListItem): Boolean = viewModel is EventDateTimeViewModel && viewModel.data.id == data.id
    override val itemId: Long get() = recylerID
}
