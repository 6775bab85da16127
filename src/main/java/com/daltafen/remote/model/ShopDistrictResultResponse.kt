/*
 * Models the shopping district payload as Gson maps it: a hero image and a list of RetailStore
 * entries. Each RetailStore carries one DistrictLocation and a list of ArenaLocation. Both
 * location types share one shape, a dataType string plus a LocationData object, and
 * RetailStoreDetailsResponse reuses LocationData as well. All properties are nullable vals that
 * stay null when their key is absent. Each nested type overrides equals, hashCode and toString
 * over all of its fields, private ones included, so a RetailStore's equality cascades down through
 * its location objects to LocationData.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class ShopDistrictResultResponse {
    @SerializedName("shoppingHeroImage")
    val shoppingHeroImage: String? = null

    @SerializedName("retailStores")
    val retailStores: List<RetailStore>? = null

    class RetailStore {
        @SerializedName("businessId")
        val id: String? = null

        @SerializedName("contentId")
        val contentId: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("subtitle")
        val subtitle: String? = null

        @SerializedName("category")
        val category: String? = null

        @SerializedName("description")
        val description: String? = null

        @SerializedName("logo")
        val logo: String? = null

        @SerializedName("districtLocation")
        val districtLocation: DistrictLocation? = null

        /**
         * Private, so outside this class its contents show up only through equals, hashCode and
         * toString.
         */
        @SerializedName("arenaLocations")
        private val arenaLocations: List<ArenaLocation>? = null

        @SerializedName("webHomePreviewText")
        val webHomePreviewText: String? = null

        @SerializedName("heroImage")
        val heroImage: String? = null

        /**
         * Location fields compare through their own equals, down to LocationData. Example: two
         * stores that differ only in districtLocation.data.phone are unequal. arenaLocations
         * compares in list order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RetailStore) return false

            if (id != other.id) return false
            if (contentId != other.contentId) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (category != other.category) return false
            if (description != other.description) return false
            if (logo != other.logo) return false
            if (districtLocation != other.districtLocation) return false
            if (arenaLocations != other.arenaLocations) return false
            if (webHomePreviewText != other.webHomePreviewText) return false
            if (heroImage != other.heroImage) return false

            return true
        }

        /**
         * Folds in the nested location hashes as well, so any change deep in LocationData changes
         * the store's hash, matching equals.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (contentId?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (category?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (logo?.hashCode() ?: 0)
            result = 31 * result + (districtLocation?.hashCode() ?: 0)
            result = 31 * result + (arenaLocations?.hashCode() ?: 0)
            result = 31 * result + (webHomePreviewText?.hashCode() ?: 0)
            result = 31 * result + (heroImage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RetailStore(id=$id, contentId=$contentId, title=$title, subtitle=$subtitle, category=$category, description=$description, logo=$logo, districtLocation=$districtLocation, arenaLocations=$arenaLocations, webHomePreviewText=$webHomePreviewText, heroImage=$heroImage)"
        }
    }

    /**
     * Wraps the district location. dataType is private, and data is the readable LocationData.
     */
    class DistrictLocation {
        @SerializedName("dataType")
        private val dataType: String? = null

        @SerializedName("data")
        val data: LocationData? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DistrictLocation) return false

            if (dataType != other.dataType) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            var result = dataType?.hashCode() ?: 0
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DistrictLocation(dataType=$dataType, data=$data)"
        }
    }

    /**
     * Same shape as DistrictLocation, but both fields are private. Outside the class it can be
     * read only through equals, hashCode and toString.
     */
    class ArenaLocation {
        @SerializedName("dataType")
        private val dataType: String? = null

        @SerializedName("data")
        private val data: LocationData? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArenaLocation) return false

            if (dataType != other.dataType) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            var result = dataType?.hashCode() ?: 0
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ArenaLocation(dataType=$dataType, data=$data)"
        }
    }

    /**
     * Shared location details. The id is private but still takes part in equality and hashing.
     */
    class LocationData {
        @SerializedName("id")
        private val id: String? = null

        @SerializedName("locationDescription")
        val locationDescription: String? = null

        @SerializedName("mapImage")
        val mapImage: String? = null

        @SerializedName("phone")
        val phone: String? = null

        /**
         * Because id is compared, two objects with the same description, map image and phone but
         * different ids are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocationData) return false

            if (id != other.id) return false
            if (locationDescription != other.locationDescription) return false
            if (mapImage != other.mapImage) return false
            if (phone != other.phone) return false

            return true
        }

        /**
         * Example: if only phone is set, the three earlier steps stay 0 and the result equals
         * phone.hashCode().
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (locationDescription?.hashCode() ?: 0)
            result = 31 * result + (mapImage?.hashCode() ?: 0)
            result = 31 * result + (phone?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LocationData(id=$id, locationDescription=$locationDescription, mapImage=$mapImage, phone=$phone)"
        }
    }
}
