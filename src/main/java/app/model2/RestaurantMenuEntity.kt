/*
 * Models a restaurant menu as a three-level tree, where categories hold items and items hold
 * variations.
 */
package app.model2

data class RestaurantMenuEntity(val categories: List<Category>) {
    data class Category(val items: List<Item>,
                        val title: String) {
        data class Item(val alcohol: Boolean,
                        val imageUrl: String,
                        val description: String,
                        val title: String,
                        val variations: List<Variation>) {
            /**
             * Each variation carries its own amount, id and stock flag, so availability is tracked
             * per variation rather than per item.
             */
            data class Variation(val amount: Double,
                                 val id: String,
                                 val inStock: Boolean,
                                 val title: String)
        }
    }
}
