/*
 * A list row carrying a title string resource.
 */
package app.menu

import app.ui.StringResource
import javax.inject.Inject
import model.ListItem

class TitleViewModel @Inject constructor(
    private val recylerID: Long,
    val title: StringResource
) : ListItem() {
    /**
     * Matches on resource id only, so format arguments are ignored.
     */
    override fun isSameItem(viewModel: ListItem): Boolean =
        viewModel is TitleViewModel && viewModel.title.resourceId == title.resourceId

    override val itemId: Long get() = recylerID
}
