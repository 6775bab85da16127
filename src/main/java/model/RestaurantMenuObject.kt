/*
 * Models a restaurant menu as one flat list in which header entries and menu item entries are
 * interleaved in the given order.
 */
package model

data class RestaurantMenuObject(
    val categories: List<Item>
) {
    /**
     * Each construction, including through copy, draws a new recyclerID from RecyclerIdGenerator,
     * which the subclasses' data equality ignores.
     */
    sealed class Item(val recyclerID: Long = RecyclerIdGenerator.nextId()) {

        data class ItemMenu(
            val alcohol: Boolean,
            val imageUrl: String,
            val description: String,
            val amount: Double,
            val id: String,
            val inStock: Boolean,
            val title: String,
            private val alt: Boolean,
            val category: String
        ) : Item()

        data class ItemHeader(
            val title: String,
            val alt: Boolean
        ) : Item()
    }
}
