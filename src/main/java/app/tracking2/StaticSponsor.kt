/*
 * Wraps a sponsor URL as a list item; isSameItem returns false for any argument.
 */
package app.tracking2

import model.ListItem

data class StaticSponsor(val url: String, override val itemId: Long): ListItem() {
    override fun isSameItem(viewModel: ListItem): Boolean = false
}
