/*
 * Describes one image with a default for every field and derives a share flag and display date
 * when built.
 */
package app.model

import app.util.convertDateFormat

data class ImageModuleObject(
    val filter: String = "",
    val src: String = "",
    val date: String = "",
    val sponsorshipLogoImg: String = "",
    val eventId: String = "",
    val caption: String = "",
    val photoCredit: String = "",
    val shareUrl: String = "",
    val tags: List<String> = listOf(),
    val weight: Number = 0,
    val isMinimized: Boolean = false,
    val title: String = ""
) {
    /**
     * Body properties are left out of equals, hashCode and toString, and are computed once from
     * the constructor values.
     */
    var shareUrlPresent = shareUrl.isNotBlank()

    /**
     * Rewrites an offset timestamp as abbreviated month and year.
     */
    var formattedDate = convertDateFormat(date, "yyyy-MM-dd'T'HH:mm:ssXXX", "MMM, yyyy")
}
