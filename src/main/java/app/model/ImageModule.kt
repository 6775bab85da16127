package app.model

import app.util.convertDateFormat

/**
 * An image for display, from an image module or a photo gallery. Gallery photos carry no
 * sponsorship logo or event id.
 */
data class ImageModule(
    val filter: String,
    val src: String,
    val date: String,
    val sponsorshipLogoImg: String = "",
    val eventId: String = "",
    val caption: String,
    val photoCredit: String,
    val shareUrl: String,
    val title: String
) {
    /** Picks the compact feed layout, as on the other feed modules. */
    var isMinimized: Boolean = false

    /** The date in the same form as VideoModule's formattedDate. */
    val formattedDate: String
        get() = convertDateFormat(date, "yyyy-MM-dd'T'HH:mm:ssXXX", "MMM d, yyyy • HH:mma")
}
