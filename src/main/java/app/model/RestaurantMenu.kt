package app.model

/**
 * A restaurant's menu for display: one header per category, each followed by that category's
 * items, one item per product variation. parity alternates from one category to the next.
 */
data class RestaurantMenu(
    val menuEntries: List<MenuEntry>
) {
    sealed class MenuEntry {
        data class MenuHeader(
            val title: String,
            val parity: Boolean
        ) : MenuEntry()

        data class MenuItem2(
            val category: String,
            val isAlcohol: Boolean,
            val imageUrl: String,
            val description: String,
            val price: Double,
            val variationId: String,
            val isInStock: Boolean,
            val title: String,
            val parity: Boolean
        ) : MenuEntry()
    }
}
