/*
 * Describes an image module that links out to an external URL and is typed as an EmptyPlaceholder.
 */
package app.model2

/**
 * weight is a Number, so any numeric type fits.
 */
data class ImageLinkOutModuleEntity(
    val filter: String,
    val src: String,
    val sponsorshipLogoImg: String,
    val eventId: String,
    val extUrl: String,
    val tags: List<String>,
    val weight: Number,
    val enableVirtualPrideMarch: Boolean,
    val secondScreen: Boolean
):EmptyPlaceholder()
