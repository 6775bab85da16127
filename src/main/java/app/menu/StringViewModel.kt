/*
 * Wraps plain text as a list row; rows with equal text match.
 */
package app.menu

import model.ListItem

class StringViewModel(val data: String, override val itemId: Long): ListItem() {
    override fun isSameItem(viewModel: ListItem): Boolean {
        return if (viewModel is StringViewModel) data == viewModel.data else false
    }
}
