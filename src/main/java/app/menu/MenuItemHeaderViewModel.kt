/*
 * Presents a menu header as a list row whose item id is derived from the header's title text.
 */
package app.menu

import app.model.RestaurantMenu
import app.util.toUuidHash
import model.ListItem

data class MenuItemHeaderViewModel(val data: RestaurantMenu.MenuEntry.MenuHeader) : ListItem() {
    override val itemId: Long
        get() = data.title.toUuidHash()

    override fun isSameItem(viewModel: ListItem): Boolean = true
}
