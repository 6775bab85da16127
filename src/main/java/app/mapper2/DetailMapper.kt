/*
 * Turns a RestaurantListing into a RestaurantsObject, mapping each restaurant one to one and each
 * carousel entry to a RestaurantCarousel. Only the district location is converted, through
 * mapOption, and arena locations are set to null.
 */
package app.mapper2

import app.data3.booleanOrFalse
import app.data3.stringOrEmpty
import app.model.RestaurantsObject
import app.model2.RestaurantListing
import javax.inject.Inject

class DetailMapper @Inject constructor() {

    /**
     * Accepts null: each field is read with a safe call, so a missing location still yields a
     * Location2 built from the stringOrEmpty and booleanOrFalse results.
     */
    private fun mapOption(data:RestaurantListing.Location2?): RestaurantsObject.Location2 {
        return RestaurantsObject.Location2(
            locationDescription = data?.locationDescription.stringOrEmpty(),
            reservationUrl = data?.reservationUrl.stringOrEmpty(),
            phone = data?.phone.stringOrEmpty(),
            supportsMobileOrders = data?.supportsMobileOrders.booleanOrFalse(),
            status = data?.status.stringOrEmpty()
        )
    }

    fun map(entity:RestaurantListing): RestaurantsObject {
        return RestaurantsObject(
            restaurants = entity.restaurants.map {
                RestaurantsObject.Restaurant(
                    businessId = it.businessId,
                    category = it.category,
                    description = it.description,
                    logo = it.logo,
                    subtitle = it.subtitle,
                    title = it.title,
                    heroImage = it.heroImage,
                    webHomePreviewText = it.webHomePreviewText,
                    districtLocation = mapOption(it.districtLocation),
                    arenaLocations = null
                )
            },
            carousalRestaurant = entity.carousalRestaurant.map {
                // The arguments are positional, so their order must match the order of the
                // RestaurantCarousel constructor's parameters.
                RestaurantsObject.RestaurantCarousel(
                    it.featuredPromotionImage,
                    it.featuredPromotionSubtitle,
                    it.id,
                    it.title,
                    it.supportsMobileOrders
                )
            }
        )
    }
}
