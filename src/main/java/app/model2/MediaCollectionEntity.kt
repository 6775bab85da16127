/*
 * Groups media lists for display: articles, images typed as EmptyPlaceholder items, videos, and
 * one calendar events object; the outer class is not a data class.
 */
package app.model2

class MediaCollectionEntity(
    val articles: List<ArticleItem>,
    val images: List<EmptyPlaceholder>,
    val videos: List<Video>,
    val events: CalendarEventEntity,
) {
    /**
     * Each field defaults to an empty string, so any subset can be given.
     */
    data class ArticleItem(
        val contentId: String = "",
        val dataType: String = "",
        val date: String = "",
        val heroImage: String = "",
        val title: String = ""
    )

    /**
     * Every field also defaults to an empty string.
     */
    data class Video(
        val sponsorshipLogoImg: String = "",
        val heroImgUrl: String = "",
        val src: String = "",
        val textTrack: String = "",
        val title: String = "",
        val date: String = "",
        val runtime: String = "",
        val shareUrl: String = "",
        val orientation: String = "",
        val subtitle: String = ""
    )
}
