/*
 * Wraps a text label as a list row; two rows match when their strings are equal.
 */
package app.menu

import model.ListItem

import javax.inject.Inject

class LabelViewModel @Inject constructor(override val itemId: Long, val data: String) : ListItem() {
    override fun isSameItem(viewModel: ListItem): Boolean {
        return if (viewModel is LabelViewModel) viewModel.data == data else false
    }
}
