/*
 * Holds one video entry's links, texts and display flags, and derives formatted date strings and a
 * share-URL flag from them. formattedDate and hasShareUrl are fixed when the object is built,
 * while shortFormattedDate reformats date on every read. equals and hashCode span every
 * constructor value, including the mutable minimize flag.
 */
package app.model

import app.util.convertDateFormat

class VideoModule(
    private val filter: String,
    val sponsorshipLogoImg: String,
    val heroImgUrl: String,
    val url: String,
    val title: String,
    val subtitle: String,
    val date: String,
    private val runtime: String,
    val shareUrl: String,
    val orientation: String,
    val textTrack: String,
    useMinimized: Boolean
) {

    /**
     * Reads date as a timestamp with a zone offset and renders month, day, year, 24-hour time and
     * an AM/PM marker; it is set only here, because the setter is private.
     */
    var formattedDate = convertDateFormat(date, "yyyy-MM-dd'T'HH:mm:ssXXX", "MMM d, yyyy • HH:mma")
        private set
    /**
     * Because isBlank is used, an empty or whitespace-only shareUrl gives false.
     */
    var hasShareUrl = !shareUrl.isBlank()
        private set
    /**
     * Differs from formattedDate by a period after the month, a 12-hour clock and a trailing
     * space.
     */
    val shortFormattedDate
        get() = convertDateFormat(date, "yyyy-MM-dd'T'HH:mm:ssXXX", "MMM. d, yyyy • hh:mma ")

    /**
     * Unlike the other values, this one can change after construction, and since equals and
     * hashCode read it, a change alters both.
     */
    var isUseMinimized = useMinimized

    /**
     * formattedDate and hasShareUrl are not compared, since they follow from date and shareUrl.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoModule) return false

        if (filter != other.filter) return false
        if (sponsorshipLogoImg != other.sponsorshipLogoImg) return false
        if (heroImgUrl != other.heroImgUrl) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (date != other.date) return false
        if (runtime != other.runtime) return false
        if (shareUrl != other.shareUrl) return false
        if (orientation != other.orientation) return false
        if (textTrack != other.textTrack) return false
        if (isUseMinimized != other.isUseMinimized) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filter.hashCode()
        result = 31 * result + sponsorshipLogoImg.hashCode()
        result = 31 * result + heroImgUrl.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + runtime.hashCode()
        result = 31 * result + shareUrl.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + textTrack.hashCode()
        // the flag contributes 1 or 0, not Boolean.hashCode()
        result = 31 * result + (if (isUseMinimized) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "VideoModuleObject(filter=$filter, sponsorshipLogoImg=$sponsorshipLogoImg, " +
            "heroImgUrl=$heroImgUrl, url=$url, title=$title, subtitle=$subtitle, date=$date, " +
            "runtime=$runtime, shareUrl=$shareUrl, orientation=$orientation, textTrack=$textTrack, " +
            "useMinimized=$isUseMinimized)"
    }
}
