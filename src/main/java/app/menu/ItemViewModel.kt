/*
 * Wraps one shop district item as a list row; it matches another row only when that row holds
 * equal data.
 */
package app.menu

import app.model.ShopDistrict
import model.ListItem

import javax.inject.Inject

class ItemViewModel @Inject constructor(override val itemId: Long, val data: ShopDistrict.ShopDistrictItem) : ListItem() {
    override fun isSameItem(viewModel: ListItem): Boolean {
        return if (viewModel is ItemViewModel) viewModel.data == data else false
    }
}
