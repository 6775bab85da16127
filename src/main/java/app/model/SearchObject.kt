/*
 * Groups search results into articles, images, videos and events. The nested item classes default
 * every field to an empty string, so each one can be built when a field is absent.
 */
package app.model

data class SearchObject(
        val articles: List<ArticleSearchObjectItem>,
        val images: List<Any>,
        val videos: List<Video>,
        val events: EventGroups
) {

    data class ArticleSearchObjectItem(
            val contentId: String = "",
            val dataType: String = "",
            val date: String = "",
            val heroImage: String = "",
            val title: String = ""
    )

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
    ) {
        /**
         * Set once at construction, so an empty or whitespace-only shareUrl gives false. As a body
         * property it stays out of equals, and copy works it out again from the copied shareUrl.
         */
        var isShareable: Boolean = !shareUrl.isBlank()
    }
}
