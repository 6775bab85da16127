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
)
