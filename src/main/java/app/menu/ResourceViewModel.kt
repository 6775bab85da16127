/*
 * Wraps a string resource as a list row; rows match on resource id alone, whatever else the
 * resource holds.
 */
package app.menu

import app.ui.StringResource
import model.ListItem

class ResourceViewModel(val data: StringResource, override val itemId: Long) : ListItem() {
    override fun isSameItem(viewModel: ListItem): Boolean {
        return (viewModel is ResourceViewModel) && data.resourceId == viewModel.data.resourceId
    }
}
