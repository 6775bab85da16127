/*
 * Wraps a stored card and its card type as a list row; two rows count as the same item when their
 * card data are equal.
 */
package app.menu

import app.model.StoredCards
import model.ListItem

import javax.inject.Inject

class CardViewModel @Inject constructor(override val itemId: Long, val data: StoredCards.StoredCard, val cardType: String): ListItem() {
    var title: String? = null
        private set

    override fun isSameItem(viewModel: ListItem): Boolean {
        return if (viewModel is CardViewModel) viewModel.data == data else false
    }
}
