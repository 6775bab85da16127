package app.tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ui.StringResource
import com.belravel.nba.warriors.R
import app.model.RestaurantMenu
import org.threeten.bp.ZonedDateTime

/**
 * The food and drink cart of one restaurant order: one entry per menu item with its quantity.
 * Changed on the main thread, so the counts read right after a change include it.
 */
class CartEvents {
    data class CartItemEntry(val item: RestaurantMenu.MenuEntry.MenuItem2, val quantity: Int)

    val items = MutableLiveData<List<CartItemEntry>>(emptyList())

    /** The order button's label, with the number of items in the cart. */
    val buttonText: LiveData<StringResource> = items.map { entries ->
        StringResource(R.string.u3_view_order, entries.sumOf { it.quantity })
    }

    /** When the first item went into the now non-empty cart. */
    var timeCartStarted: ZonedDateTime = ZonedDateTime.now()
        private set

    val itemCount: Int
        get() = items.value.orEmpty().sumOf { it.quantity }

    val alcoholCount: Int
        get() = items.value.orEmpty().filter { it.item.isAlcohol }.sumOf { it.quantity }

    /** Puts the entry in the cart, in place of an earlier entry of the same item. */
    fun addItem(entry: CartItemEntry) {
        val current = items.value.orEmpty()
        if (current.isEmpty()) timeCartStarted = ZonedDateTime.now()
        items.value = current.filterNot { it.item.variationId == entry.item.variationId } + entry
    }

    fun removeItem(itemId: String) {
        items.value = items.value.orEmpty().filterNot { it.item.variationId == itemId }
    }

    fun clear() {
        items.value = emptyList()
    }
}
