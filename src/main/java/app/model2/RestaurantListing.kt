/*
 * Groups a restaurant list and a carousel list into one listing. Each Restaurant points to a
 * district Location2 and a list of arena Location2 entries. Its equality and hash use Location2's
 * own equals and hashCode for those fields, so value comparison works through the whole nesting.
 * RestaurantCarousel is a separate flat record keyed by id and promotion text. RestaurantListing
 * does not override equals, so two listings compare by reference.
 */
package app.model2

class RestaurantListing(
    val restaurants: List<Restaurant>,
    val carousalRestaurant: List<RestaurantCarousel>
) {

    class Restaurant(
        val businessId: String,
        val category: String,
        val description: String,
        val logo: String,
        val subtitle: String,
        val title: String,
        val districtLocation: Location2,
        val arenaLocations: List<Location2>,
        val heroImage: String,
        val webHomePreviewText: String
    ) {
        /**
         * Fields are checked in declaration order, and the first mismatch returns false. Equal
         * arenaLocations need the same Location2 values in the same order, because list equality
         * is positional.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Restaurant) return false

            if (businessId != other.businessId) return false
            if (category != other.category) return false
            if (description != other.description) return false
            if (logo != other.logo) return false
            if (subtitle != other.subtitle) return false
            if (title != other.title) return false
            if (districtLocation != other.districtLocation) return false
            if (arenaLocations != other.arenaLocations) return false
            if (heroImage != other.heroImage) return false
            if (webHomePreviewText != other.webHomePreviewText) return false

            return true
        }

        /**
         * Mixes all ten fields that equals compares, so equal Restaurants always hash the same.
         * The list's hash already depends on element order and on each Location2 hash.
         */
        override fun hashCode(): Int {
            var result = businessId.hashCode()
            result = 31 * result + category.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + logo.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + districtLocation.hashCode()
            result = 31 * result + arenaLocations.hashCode()
            result = 31 * result + heroImage.hashCode()
            result = 31 * result + webHomePreviewText.hashCode()
            return result
        }

        override fun toString(): String {
            return "Restaurant(businessId=$businessId, category=$category, description=$description, logo=$logo, subtitle=$subtitle, title=$title, districtLocation=$districtLocation, arenaLocations=$arenaLocations, heroImage=$heroImage, webHomePreviewText=$webHomePreviewText)"
        }

    }

    /**
     * One venue of a restaurant, with reservation, phone and status strings and a mobile-order
     * flag.
     */
    class Location2(
        val locationDescription: String,
        val reservationUrl: String,
        val phone: String,
        val supportsMobileOrders: Boolean,
        val status: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Location2) return false

            if (locationDescription != other.locationDescription) return false
            if (reservationUrl != other.reservationUrl) return false
            if (phone != other.phone) return false
            if (supportsMobileOrders != other.supportsMobileOrders) return false
            if (status != other.status) return false

            return true
        }

        /**
         * Folds each field as 31 times the previous result plus the field's hash. The Boolean
         * counts as 1 for true and 0 for false, so two locations that differ only in that flag end
         * up with hashes 31 apart.
         */
        override fun hashCode(): Int {
            var result = locationDescription.hashCode()
            result = 31 * result + reservationUrl.hashCode()
            result = 31 * result + phone.hashCode()
            result = 31 * result + (if (supportsMobileOrders) 1 else 0)
            result = 31 * result + status.hashCode()
            return result
        }

        /**
         * Prints with the label Location rather than Location2, so log text does not show the
         * class name.
         */
        override fun toString(): String {
            return "Location(locationDescription=$locationDescription, reservationUrl=$reservationUrl, phone=$phone, supportsMobileOrders=$supportsMobileOrders, status=$status)"
        }

    }

    /**
     * A flat carousel card that holds no nested locations, unlike Restaurant, only its own
     * mobile-order flag.
     */
    class RestaurantCarousel(
        val featuredPromotionImage: String,
        val featuredPromotionSubtitle: String,
        val id: String,
        val title: String,
        val supportsMobileOrders: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RestaurantCarousel) return false

            if (featuredPromotionImage != other.featuredPromotionImage) return false
            if (featuredPromotionSubtitle != other.featuredPromotionSubtitle) return false
            if (id != other.id) return false
            if (title != other.title) return false
            if (supportsMobileOrders != other.supportsMobileOrders) return false

            return true
        }

        /**
         * The flag is folded in last as 1 or 0, so cards that differ only in it have hashes one
         * apart.
         */
        override fun hashCode(): Int {
            var result = featuredPromotionImage.hashCode()
            result = 31 * result + featuredPromotionSubtitle.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (if (supportsMobileOrders) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "RestaurantCarousel(featuredPromotionImage=$featuredPromotionImage, featuredPromotionSubtitle=$featuredPromotionSubtitle, id=$id, title=$title, supportsMobileOrders=$supportsMobileOrders)"
        }

    }

}
