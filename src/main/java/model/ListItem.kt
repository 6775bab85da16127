package model

/**
 * Base class for list items that can be compared with each other
 */
abstract class ListItem() {

    /**
     * Implementations define identity; a keyed item compares keys and rejects other types.
     */
    abstract fun isSameItem(viewModel: ListItem): Boolean
    abstract val itemId: Long
}
