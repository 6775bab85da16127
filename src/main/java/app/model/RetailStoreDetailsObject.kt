package app.model

/**
 * A retail store's details for display: description, contact, images, opening hours per weekday
 * and its content carousel.
 */
data class RetailStoreDetailsObject(
    val businessId: String,
    val title: String,
    val subtitle: String,
    val category: String,
    val description: String,
    val locationDescription: String,
    val logo: String,
    val phone: String,
    val website: String,
    val heroImage: String,
    val mapImage: String,
    val location: String,
    val locationType: String,
    val hours0: String,
    val hours1: String,
    val hours2: String,
    val hours3: String,
    val hours4: String,
    val hours5: String,
    val hours6: String,
    val moduleIncludedInMobile: CarouselObject,
    val shareUrl: String,
    val contentId: String,
    val webHomePreviewText: String
) {
    /** Neither a phone number nor a website: the details screen hides the contact divider. */
    val isContactEmpty: Boolean get() = phone.isEmpty() && website.isEmpty()

    /** No description: the details screen hides the divider above it. */
    val isBlankDetails: Boolean get() = description.isEmpty()

    /** No opening hours on any weekday: the details screen hides the hours block. */
    val isAllHoursEmpty: Boolean
        get() = listOf(hours0, hours1, hours2, hours3, hours4, hours5, hours6).all { it.isEmpty() }
}
