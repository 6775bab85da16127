/*
 * Wraps a DefaultEvent as a list entry: two entries match when their events are equal, and the id
 * is the uniqueId passed in.
 */
package app.viewmodel

import app.model.DefaultEvent
import model.ListItem

class DataItemViewModel(
        val data: DefaultEvent,
        private val uniqueId: Long
) : ListItem() {

    override fun isSameItem(viewModel: ListItem): Boolean {
        return if (viewModel is DataItemViewModel) {
            data == viewModel.data
        } else {
            false
        }
    }

    override val itemId: Long get() {
        return uniqueId
    }
}
