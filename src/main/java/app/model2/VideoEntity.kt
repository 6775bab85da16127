/*
 * Holds one video's twelve string fields, from playback and share URLs to orientation and text
 * track, as an EmptyPlaceholder subtype. Equality, hashing and printing all cover every field, so
 * two entities match only when all twelve strings are equal.
 */
package app.model2

class VideoEntity(
    val filter: String,
    val sponsorshipLogoImg: String,
    val eventId: String,
    val heroImgUrl: String,
    val url: String,
    val title: String,
    val date: String,
    val runtime: String,
    val shareUrl: String,
    val orientation: String,
    val subtitle: String,
    val textTrack: String
) : EmptyPlaceholder() {

    /**
     * Checks each string in declaration order and stops at the first difference, so any field,
     * even textTrack, makes two videos unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoEntity) return false

        if (filter != other.filter) return false
        if (sponsorshipLogoImg != other.sponsorshipLogoImg) return false
        if (eventId != other.eventId) return false
        if (heroImgUrl != other.heroImgUrl) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (date != other.date) return false
        if (runtime != other.runtime) return false
        if (shareUrl != other.shareUrl) return false
        if (orientation != other.orientation) return false
        if (subtitle != other.subtitle) return false
        if (textTrack != other.textTrack) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, so filter ends up weighted by 31
     * to the eleventh power, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = filter.hashCode()
        result = 31 * result + sponsorshipLogoImg.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + heroImgUrl.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + runtime.hashCode()
        result = 31 * result + shareUrl.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + textTrack.hashCode()
        return result
    }

    /**
     * The label reads VideoContentModuleEntity, not the class name VideoEntity.
     */
    override fun toString(): String {
        return "VideoContentModuleEntity(filter=$filter, sponsorshipLogoImg=$sponsorshipLogoImg, eventId=$eventId, heroImgUrl=$heroImgUrl, url=$url, title=$title, date=$date, runtime=$runtime, shareUrl=$shareUrl, orientation=$orientation, subtitle=$subtitle, textTrack=$textTrack)"
    }
}
