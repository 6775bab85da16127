/*
 * Converts a RestaurantListing into a RestaurantsObject whose restaurants are split by mobile
 * ordering support. mapGroups may emit up to two entries per restaurant. Each entry is built by
 * mapGroup and holds only the arena locations that match one flag value. Carousel entries are
 * copied as they are.
 */
package app.mapper2

import app.data3.booleanOrFalse
import app.data3.stringOrEmpty
import app.model.RestaurantsObject
import app.model2.RestaurantListing
import javax.inject.Inject

class TicketOptionMapper @Inject constructor() {

    /**
     * A null location still yields a Location2 built from the stringOrEmpty and booleanOrFalse
     * results.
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

    /**
     * districtLocation is null here. arenaLocations keeps only the locations whose
     * supportsMobileOrders equals mobileEnabled, each converted through mapOption.
     */
    private fun mapGroup(entity: RestaurantListing.Restaurant, mobileEnabled:Boolean):RestaurantsObject.Restaurant {
        return RestaurantsObject.Restaurant(
            businessId = entity.businessId,
            category = entity.category,
            description = entity.description,
            logo = entity.logo,
            subtitle = entity.subtitle,
            title = entity.title,
            heroImage = entity.heroImage,
            webHomePreviewText = entity.webHomePreviewText,
            districtLocation = null,
            arenaLocations = entity.arenaLocations.filter { it.supportsMobileOrders == mobileEnabled }.map { mapOption(it) }
        )
    }

    // a restaurant with both mobile and non-mobile locations is listed once per kind
    private fun mapGroups(entity:List<RestaurantListing.Restaurant>):List<RestaurantsObject.Restaurant> {
        val list = arrayListOf<RestaurantsObject.Restaurant>()
        for(item in entity) {
            // Example: locations A (mobile), B (not mobile) and C (mobile) give two entries, the
            // first with A and C and the second with B. A restaurant with no arena locations adds
            // nothing and is left out of the result.
            if(item.arenaLocations.any { it.supportsMobileOrders })
                list.add(mapGroup(item, mobileEnabled = true))
            if(item.arenaLocations.any { !it.supportsMobileOrders })
                list.add(mapGroup(item, mobileEnabled = false))
        }
        return list
    }

    fun map(entity: RestaurantListing): RestaurantsObject {
        return RestaurantsObject(
            restaurants = mapGroups(entity.restaurants),
            carousalRestaurant = entity.carousalRestaurant.map {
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
