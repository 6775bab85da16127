/*
 * Maps a shopping district and its shops to the domain model, keeping the shops in order.
 */
package app.mapper2

import app.model.ShopDistrict
import javax.inject.Inject

class ShopDistrictEntityMapper @Inject constructor()
{
// <=============== Mappers =================>
// Map District
    fun mapSection(
        entity : app.model2.ShopDistrict
    ) : ShopDistrict {
        // Each shop item copies its own fields and also receives the district's shoppingHeroImage,
        // so every item carries the same district image next to its own heroImage.
        return ShopDistrict(
            shoppingHeroImage = entity.shoppingHeroImage,
            shops = entity.shops.map { item -> ShopDistrict.ShopDistrictItem(
                category = item.category,
                description = item.description,
                id = item.id,
                locationDescription = item.locationDescription,
                logo = item.logo,
                subtitle = item.subtitle,
                title = item.title,
                contentId = item.contentId,
                shoppingHeroImage = entity.shoppingHeroImage,
                webHomePreviewText = item.webHomePreviewText,
                heroImage = item.heroImage
            )}
        )
    }
}
