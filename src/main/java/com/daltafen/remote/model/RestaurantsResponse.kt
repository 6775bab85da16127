/*
 * Holds the restaurant listing payload as Gson maps it from JSON. The top-level object carries a
 * restaurant list and a dining carousel list, each wrapped in BaseGSWResponse.ResponseClass, and
 * the nested Restaurant, Location and RestaurantCarousel types describe the entries. Every
 * property is a nullable val that defaults to null. Gson runs the no-argument constructor and then
 * sets the backing fields by reflection, so any key missing from the JSON leaves its property
 * null. The nested types override equals, hashCode and toString over all of their fields, so
 * entries compare and hash by content rather than by identity.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class RestaurantsResponse {
    /**
     * The annotation fixes the JSON key apart from the property name, so renaming the Kotlin
     * property does not change what Gson reads.
     */
    @SerializedName("restaurants")
    val restaurants: BaseGSWResponse.ResponseClass<List<Restaurant>>? = null
    @SerializedName("diningCarousel")
    val diningCarousel: BaseGSWResponse.ResponseClass<List<RestaurantCarousel>>? = null

    /**
     * One restaurant entry. Its two location properties hold Location objects inside ResponseClass
     * wrappers, so reading a location goes through the wrapper first.
     */
    class Restaurant {

        @SerializedName("businessId")
        val businessId: String? = null

        @SerializedName("category")
        val category: String? = null

        @SerializedName("description")
        val description: String? = null

        @SerializedName("logo")
        val logo: String? = null

        @SerializedName("subtitle")
        val subtitle: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("districtLocation")
        val districtLocation: BaseGSWResponse.ResponseClass<Location>? = null

        /**
         * Each arena location is wrapped on its own. A missing key gives null, while a present
         * empty array gives an empty list, and equals treats these two cases as different.
         */
        @SerializedName("arenaLocations")
        val arenaLocations: List<BaseGSWResponse.ResponseClass<Location>>? = null

        @SerializedName("heroImage")
        val heroImage: String? = null

        @SerializedName("webHomePreviewText")
        val webHomePreviewText: String? = null

        /**
         * Compares fields in declaration order and returns false at the first mismatch; two nulls
         * count as equal. Lists compare element by element in order, so the same arena locations
         * in a different order make two restaurants unequal. The wrapped locations are compared
         * with ResponseClass's own equals.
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
         * Folds each field into the result with a multiplier of 31, and a null field adds 0. It
         * uses the same fields as equals, so equal restaurants hash alike. For example, a
         * restaurant with every field null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = businessId?.hashCode() ?: 0
            result = 31 * result + (category?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (logo?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (districtLocation?.hashCode() ?: 0)
            result = 31 * result + (arenaLocations?.hashCode() ?: 0)
            result = 31 * result + (heroImage?.hashCode() ?: 0)
            result = 31 * result + (webHomePreviewText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Restaurant(businessId=$businessId, category=$category, description=$description, logo=$logo, subtitle=$subtitle, title=$title, districtLocation=$districtLocation, arenaLocations=$arenaLocations, heroImage=$heroImage, webHomePreviewText=$webHomePreviewText)"
        }
    }

    /**
     * Details of one restaurant location: description, reservation link, phone, mobile-order
     * support and status.
     */
    class Location {
        @SerializedName("locationDescription")
        val locationDescription: String? = null

        @SerializedName("reservationUrl")
        val reservationUrl: String? = null

        @SerializedName("phone")
        val phone: String? = null

        /**
         * Boxed Boolean, so it has three states: true, false, or null when the key is absent.
         */
        @SerializedName("supportsMobileOrders")
        val supportsMobileOrders: Boolean? = null

        @SerializedName("status")
        val status: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Location) return false

            if (locationDescription != other.locationDescription) return false
            if (reservationUrl != other.reservationUrl) return false
            if (phone != other.phone) return false
            if (supportsMobileOrders != other.supportsMobileOrders) return false
            if (status != other.status) return false

            return true
        }

        /**
         * Example: if only status is set, every earlier step stays 31 * 0 + 0 = 0, so the result
         * equals status.hashCode().
         */
        override fun hashCode(): Int {
            var result = locationDescription?.hashCode() ?: 0
            result = 31 * result + (reservationUrl?.hashCode() ?: 0)
            result = 31 * result + (phone?.hashCode() ?: 0)
            result = 31 * result + (supportsMobileOrders?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Location(locationDescription=$locationDescription, reservationUrl=$reservationUrl, phone=$phone, supportsMobileOrders=$supportsMobileOrders, status=$status)"
        }
    }

    /**
     * One card in the dining carousel. It stands apart from Restaurant and shares only the title
     * and supportsMobileOrders keys with it.
     */
    class RestaurantCarousel {

        @SerializedName("featuredPromotionImage")
        val featuredPromotionImage: String? = null

        @SerializedName("featuredPromotionSubtitle")
        val featuredPromotionSubtitle: String? = null

        @SerializedName("id")
        val id: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("supportsMobileOrders")
        val supportsMobileOrders: Boolean? = null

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
         * Example: with only supportsMobileOrders set to true, the earlier terms stay 0 and the
         * result is 31 * 0 + 1231 = 1231, because Boolean.TRUE hashes to 1231.
         */
        override fun hashCode(): Int {
            var result = featuredPromotionImage?.hashCode() ?: 0
            result = 31 * result + (featuredPromotionSubtitle?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (supportsMobileOrders?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RestaurantCarousel(featuredPromotionImage=$featuredPromotionImage, featuredPromotionSubtitle=$featuredPromotionSubtitle, id=$id, title=$title, supportsMobileOrders=$supportsMobileOrders)"
        }
    }
}
