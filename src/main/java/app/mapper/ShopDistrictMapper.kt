/*
 * Turns a shop district response into a ShopDistrict holding the hero image and one Shop per
 * retail store.
 */
package app.mapper

import app.model2.ShopDistrict
import com.daltafen.remote.model.ShopDistrictResultResponse
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class ShopDistrictMapper @Inject constructor() {
    /**
     * A missing retailStores list maps to no shops. The hero image and
     * the shop fields use stringOrEmpty.
     */
    fun mapShopDistrict(model: ShopDistrictResultResponse): ShopDistrict {
        val shoppingHeroImage = model.shoppingHeroImage.stringOrEmpty()
        val shops = model.retailStores.orEmpty().map {
            // Arguments are positional, so this order must match the Shop constructor. The
            // location text comes from districtLocation.data.locationDescription, and a null at
            // any step of that chain is passed to stringOrEmpty.
            ShopDistrict.Shop(
                it.category.stringOrEmpty(),
                it.description.stringOrEmpty(),
                it.id.stringOrEmpty(),
                it.districtLocation?.data?.locationDescription.stringOrEmpty(),
                it.logo.stringOrEmpty(),
                it.subtitle.stringOrEmpty(),
                it.title.stringOrEmpty(),
                it.contentId.stringOrEmpty(),
                it.webHomePreviewText.stringOrEmpty(),
                it.heroImage.stringOrEmpty()
            )
        }
        return ShopDistrict(shoppingHeroImage, shops)
    }
}
