/*
 * Flattens a restaurant menu entity into one list of entries: each category with items contributes
 * a header followed by one item per product variation. Parity alternates by category position
 * after the filter, so dropping empty categories keeps the alternation even.
 */
package app.mapper2

import app.model.RestaurantMenu
import app.model2.RestaurantMenuEntity
import javax.inject.Inject

class SectionMapper @Inject constructor(
) {
    fun toDomain(entity: RestaurantMenuEntity): RestaurantMenu = RestaurantMenu(
        menuEntries = entity.categories
            .filter { it.items.isNotEmpty() } // skip categories that have no items
            .mapIndexed { i, category ->
                val parity = i % 2 == 0

                // Example: kept categories A, with products of 3 and 1 variations, and B, with one
                // single-variation product, give header A, four items, header B and one item. A's
                // entries get parity true and B's get false. A product with no variations adds
                // nothing, so a category can still show only its header.
                buildList {
                    this += RestaurantMenu.MenuEntry.MenuHeader(title = category.title, parity = parity)
                    category.items.forEach { product ->
                        product.variations.forEach { variation ->
                            this += RestaurantMenu.MenuEntry.MenuItem2(
                                category = category.title,
                                isAlcohol = product.alcohol,
                                imageUrl = product.imageUrl,
                                description = product.description,
                                price = variation.amount,
                                variationId = variation.id,
                                isInStock = variation.inStock,
                                title = variation.title,
                                parity = parity,
                            )
                        }
                    }
                }
            }
            .flatten()
    )
}
