/*
 * Matches only another KeyedListItem with an equal key; two null keys match.
 */
package model

class KeyedListItem : ListItem() {

    private var key: String? = null

    override fun isSameItem(viewModel: ListItem): Boolean =
        if (viewModel is KeyedListItem) key == viewModel.key
        else false

    override val itemId: Long
        get() = -1
}
