/*
 * Holds a titled list of HTML sections with a date string; getFormattedDate parses that string as
 * a zoned date-time and renders it with full month name, unpadded day and four-digit year.
 */
package app.model

import app.util.formatZoned
import app.util.parseZonedDateTime

class HtmlContent(
    val dataType: String,
    val title: String,
    val subTitle: String,
    val date: String,
    val url: String,
    var content: List<HTMLContentData>
) {
    fun getFormattedDate() = parseZonedDateTime(date).formatZoned("MMMM d, yyyy")

    data class HTMLContentData(val title: String, val body: String)
}
