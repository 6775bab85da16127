/*
 * Presents a restaurant as a list row and adds an inaccessible flag and description text rendered
 * from HTML.
 */
package app.menu

import com.daltafen.domain.model.RestaurantDetailsObject
import com.daltafen.ui.utils.fromHtml

import app.model.RestaurantsObject
import model.ListItem

import java.util.Locale

import javax.inject.Inject

class RestaurantViewModel @Inject constructor(override val itemId: Long, val data: RestaurantsObject.Restaurant, private val isArena: Boolean) : ListItem() {

    override fun isSameItem(viewModel: ListItem): Boolean {
        return if (viewModel is RestaurantViewModel) viewModel.data == data else false
    }

    /**
     * True only with exactly one arena location that supports mobile orders and whose status,
     * upper-cased in the US locale, equals the INACCESSIBLE name; null, empty or multiple
     * locations give false.
     */
    val isInaccessible : Boolean
        get() =
            data.arenaLocations?.singleOrNull()?.let { arena ->
                (arena.supportsMobileOrders && arena.status?.uppercase(Locale.US) == RestaurantDetailsObject.RestaurantStatus.INACCESSIBLE.name)
            } ?: false


    val addressText: CharSequence
        get() = fromHtml(data.description)
}
