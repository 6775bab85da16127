/*
 * Builds a RestaurantMenuEntity from an optional menu response by descending category, then item,
 * then variation, converting each level in turn. Nullable inputs at the upper levels still yield
 * entities, and zero-amount variations are dropped along the way.
 */
package app.mapper

import com.daltafen.remote.model.RestaurantMenuResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.RestaurantMenuEntity
import javax.inject.Inject

class MenuMapper @Inject constructor() {

    fun mapMenu(model: RestaurantMenuResponse?): RestaurantMenuEntity {
        return RestaurantMenuEntity(
            categories = model?.categories?.map(::mapCategory).listOrEmpty()
        )
    }

    /**
     * The parameter is nullable, so a null category element still produces a Category, built from
     * null title and items.
     */
    private fun mapCategory(model: RestaurantMenuResponse.Category?): RestaurantMenuEntity.Category {
        return RestaurantMenuEntity.Category(
            items = model?.items?.map(::mapCategoryItem).listOrEmpty(),
            title = model?.title.stringOrEmpty()
        )
    }

    private fun mapCategoryItem(model: RestaurantMenuResponse.Category.Item?): RestaurantMenuEntity.Category.Item {
        // Collected but not passed on to the mapped item
        val tags = mutableListOf<String>()
        model?.taxes?.forEach { tags.add(it.stringOrEmpty()) }
        // Variations are filtered on their defaulted amount before mapping, so a variation with
        // amount 0 never appears, while one with amount 3 is kept.
        return RestaurantMenuEntity.Category.Item(
            alcohol = model?.alcohol.booleanOrFalse(),
            imageUrl = model?.imageUrl.stringOrEmpty(),
            description = model?.description.stringOrEmpty(),
            title = model?.title.stringOrEmpty(),
            variations = model?.variations
                ?.filter { it.amount.numberOrZero() != 0 }
                ?.map(::mapVariation)
                .listOrEmpty()
        )
    }

    /**
     * The amount is converted to Double, so an amount of 5 becomes 5.0.
     */
    private fun mapVariation(model: RestaurantMenuResponse.Category.Item.Variation): RestaurantMenuEntity.Category.Item.Variation {
        return RestaurantMenuEntity.Category.Item.Variation(
            amount = model.amount.numberOrZero().toDouble(),
            id = model.id.stringOrEmpty(),
            inStock = model.inStock.booleanOrFalse(),
            title = model.title.stringOrEmpty()
        )
    }

}
