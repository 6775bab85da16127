/*
 * Shows one video search result as a list row, with its date parsed and reformatted once when the
 * row is built.
 */
package app.menu

import app.model.SearchObject
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.parseDateTime
import model.ListItem

import javax.inject.Inject

class VideoSearchRowViewModel @Inject constructor(override val itemId: Long, val data: SearchObject.Video) : ListItem() {
    var date: String = buildDateText()
        private set

    /**
     * The pattern writes the full month name, then a two-digit day and a four-digit year.
     */
    private fun buildDateText(): String = formatDate(parseDateTime(data.date), "MMMM dd, yyyy")

    override fun isSameItem(viewModel: ListItem): Boolean {
        return if (viewModel is VideoSearchRowViewModel) viewModel.data == data else false
    }
}
