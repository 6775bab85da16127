/*
 * Holds an article's metadata and a mutable list of untyped body items, with small nested value
 * types for headers, tweets, quotes and bylines. Shareability is fixed at construction, while the
 * date is parsed and reformatted on each call.
 */
package app.model

import app.util.formatZoned
import app.util.parseZonedDateTime

class ArticleContent(
    val contentId: String,
    val eventId: String,
    var data: List<Any>,
    val relatedArticles: List<String>,
    val title: String,
    val subTitle: String,
    val date: String,
    val heroImgUrl: String,
    val author: String,
    val shareUrl: String,
    val sponsorshipLogoImg: String) {

    /**
     * A share URL that is empty or only whitespace makes the article not shareable.
     */
    private val shareable = !shareUrl.isBlank()

    class Spacer

    data class HeaderImageAndTitle(
        val title: String,
        val subTitle: String,
        val date: String,
        val heroImgUrl: String,
        val sponsorshipLogoImg: String
    )

    data class Twitter(
        val title: String,
        val twitterId: Number
    )

    data class Quote(
        val quote: String,
        val src: String,
        val date: String
    )

    data class ByLine(
        val title: String,
        val body: String
    )

    /**
     * Parses the date string and formats it as abbreviated month, day and year, a bullet, then
     * 12-hour time with AM or PM.
     */
    fun getFormattedDate() = parseZonedDateTime(date).formatZoned("MMM dd, yyyy \u2022 h:mm a")

    val isShareable: Boolean get() = shareable

}
