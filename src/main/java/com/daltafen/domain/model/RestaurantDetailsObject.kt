/*
 * Holds one restaurant's details and derives display values once, at construction. Each of the
 * seven hours strings gets a display form with "Closed" for empty values. Phone-based flags read
 * primaryLocation, which is the first arena location or else the district location. The nested
 * types hold status values and per-venue data.
 */
package com.daltafen.domain.model

import app.model.CarouselObject

data class RestaurantDetailsObject(
    val businessId: String, val title: String, val description: String,
    val category: String, val website: String, val hours_0: String,
    val hours_1: String, val hours_2: String, val hours_3: String,
    val hours_4: String, val hours_5: String, val hours_6: String,
    val heroImage: String, val nutritionFactsFile: String,
    val mapImage: String, val location: String, val locationType: String,
    val content: CarouselObject, val shareUrl: String,
    val districtLocation: VenueLocation, val arenaLocations: List<VenueLocation>,
    val webHomePreviewText: String, val websiteUrl: String, val logo: String,
) {
    enum class RestaurantStatus {
        CLOSED, PHYSICAL, INACCESSIBLE, ACTIVE, BUSY,
    }

    /**
     * isBlank treats a whitespace-only URL like "  " as absent, giving false.
     */
    private var hasShareUrl: Boolean = !shareUrl.isBlank()

    /**
     * False when arenaLocations is empty, since any finds no match.
     */
    val anyArenaSupportsMobileOrders: Boolean =
        arenaLocations.any { it.supportsMobileOrders }

    val hasLogo: Boolean = logo.isNotEmpty()
    /**
     * Only an empty string becomes "Closed"; a whitespace-only value is shown as it stands.
     */
    val displayHours6: String = hours_6.ifEmpty { "Closed" }
    val displayHours0: String = hours_0.ifEmpty { "Closed" }
    val displayHours1: String = hours_1.ifEmpty { "Closed" }
    val displayHours2: String = hours_2.ifEmpty { "Closed" }
    val displayHours3: String = hours_3.ifEmpty { "Closed" }
    val displayHours4: String = hours_4.ifEmpty { "Closed" }
    val displayHours5: String = hours_5.ifEmpty { "Closed" }
    /**
     * True only when all seven strings are empty; one whitespace-only day makes it false.
     */
    val noHours: Boolean =
        hours_6.isEmpty() && hours_0.isEmpty() && hours_1.isEmpty() && hours_2.isEmpty() && hours_3.isEmpty() && hours_4.isEmpty() && hours_5.isEmpty()

    // The first arena location if there is one, otherwise the district location
    val primaryLocation: VenueLocation
        get() = if (arenaLocations.isNotEmpty()) arenaLocations.first() else districtLocation

    /**
     * Only primaryLocation's phone is checked, so with two arenas where only the second has a
     * phone, an empty websiteUrl still gives true.
     */
    val noPhoneAndNoWebsite: Boolean =
        primaryLocation.phone.isEmpty() && websiteUrl.isEmpty()

    // True when there is no phone, no opening hours and no website at all
    val ready: Boolean = primaryLocation.phone.isEmpty() && noHours && websiteUrl.isEmpty()

    data class VenueLocation(
        val locationDescription: String,
        val reservationUrl: String,
        val phone: String,
        val id: String,
        val status: String,
        val locationName: String,
        val mapImage: String,
        val supportsMobileOrders: Boolean,
    ) {
        // Printing a venue or using it in a string template yields just its locationName.
        override fun toString(): String = locationName
    }
}
