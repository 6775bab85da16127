/*
 * Converts a RestaurantsResponse into a RestaurantListing that holds two independent lists:
 * restaurants and dining-carousel entries. Each restaurant also carries one district location and
 * any number of arena locations, and both kinds go through the same location conversion.
 */
package app.mapper

import com.daltafen.remote.model.RestaurantsResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.RestaurantListing
import javax.inject.Inject

class RestaurantMapper @Inject constructor() {

    /**
     * Each list is read through its wrapper's data; a missing wrapper or missing data yields an
     * empty list rather than a failure.
     */
    fun mapRestaurants(model: RestaurantsResponse): RestaurantListing {
        return RestaurantListing(
            restaurants = model.restaurants?.data.orEmpty().map(::mapRestaurant),
            carousalRestaurant = model.diningCarousel?.data.orEmpty().map(::mapCarousel)
        )
    }

    /**
     * The district location is always built, even when absent, because mapLocation accepts null
     * and returns a Location2 from null fields.
     */
    private fun mapRestaurant(data: RestaurantsResponse.Restaurant): RestaurantListing.Restaurant {
        return RestaurantListing.Restaurant(
            businessId = data.businessId.stringOrEmpty(),
            category = data.category.stringOrEmpty(),
            description = data.description.stringOrEmpty(),
            logo = data.logo.stringOrEmpty(),
            subtitle = data.subtitle.stringOrEmpty(),
            title = data.title.stringOrEmpty(),
            districtLocation = mapLocation(data.districtLocation?.data),
            arenaLocations = data.arenaLocations?.map {
                // Each arena entry is unwrapped to its data first; a null arenaLocations list
                // becomes an empty list.
                mapLocation(it.data)
            }.orEmpty(),
            heroImage = data.heroImage.stringOrEmpty(),
            webHomePreviewText = data.webHomePreviewText.stringOrEmpty()

        )
    }

    /**
     * A null location still yields a Location2, with every field taken from null input.
     */
    private fun mapLocation(data: RestaurantsResponse.Location?): RestaurantListing.Location2 {
        return RestaurantListing.Location2(
            locationDescription = data?.locationDescription.stringOrEmpty(),
            reservationUrl = data?.reservationUrl.stringOrEmpty(),
            phone = data?.phone.stringOrEmpty(),
            supportsMobileOrders = data?.supportsMobileOrders.booleanOrFalse(),
            status = data?.status.stringOrEmpty()

        )
    }

    /**
     * The parameter is nullable, so a null carousel element becomes an entry built from null
     * fields instead of being skipped.
     */
    private fun mapCarousel(data: RestaurantsResponse.RestaurantCarousel?): RestaurantListing.RestaurantCarousel {
        return RestaurantListing.RestaurantCarousel(
            featuredPromotionImage = data?.featuredPromotionImage.stringOrEmpty(),
            featuredPromotionSubtitle = data?.featuredPromotionSubtitle.stringOrEmpty(),
            id = data?.id.stringOrEmpty(),
            title = data?.title.stringOrEmpty(),
            supportsMobileOrders = data?.supportsMobileOrders.booleanOrFalse()
        )
    }
}
