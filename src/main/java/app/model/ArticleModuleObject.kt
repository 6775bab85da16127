package app.model

import app.util.convertDateFormat

/**
 * An article card of the home feed for display, with the article's content blocks.
 */
data class ArticleModuleObject(
    val filter: String,
    val contentId: String,
    val sponsorShipImgUrl: String,
    val bgImageUrl: String,
    val eventDate: String,
    val title: String,
    val subtitle: String,
    val eventId: String,
    val shareUrl: String,
    val shareEnable: Boolean,
    val author: String,
    val blocks: List<Any>
) {
    /** Only true picks the compact feed layout. */
    var minimized: Boolean? = null

    /** The event date in the same form as VideoModule's formattedDate. */
    val formattedDate: String
        get() = convertDateFormat(eventDate, "yyyy-MM-dd'T'HH:mm:ssXXX", "MMM d, yyyy • HH:mma")
}
