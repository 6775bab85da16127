/*
 * Wraps an EventEntry as a list entry: two entries match when their items are equal, and the id is
 * the uniqueId passed in.
 */
package app.viewmodel

import app.model.EventEntry
import model.ListItem

class GenericItemViewModel(
        private val item: EventEntry,
        private val uniqueId: Long) : ListItem() {
    override fun isSameItem(viewModel: ListItem): Boolean {
        return if (viewModel is GenericItemViewModel) {
            item == viewModel.item
        } else {
            false
        }
    }

    override val itemId: Long get() {
        return uniqueId
    }
}
