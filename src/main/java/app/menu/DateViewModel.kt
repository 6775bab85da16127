/*
 * A list row wrapping an article search item. Each read of formattedDate parses the item's date
 * string again and reformats it with the "MMMM dd, yyyy" pattern.
 */
package app.menu

import app.model.SearchObject.ArticleSearchObjectItem
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.parseDateTime
import javax.inject.Inject
import model.ListItem

class DateViewModel @Inject constructor(
    private val recylerID: Long,
    val data: ArticleSearchObjectItem
) : ListItem() {

    val formattedDate
        get() = formatDate(
            parseDateTime(data.date),
            "MMMM dd, yyyy"
        )

    override fun isSameItem(viewModel: ListItem): Boolean {
        // The safe cast gives null for any other row type, and null never equals the non-null
        // data, so mixed rows never match.
        return (viewModel as? DateViewModel)?.data == data
    }

    override val itemId: Long get() = recylerID
}
