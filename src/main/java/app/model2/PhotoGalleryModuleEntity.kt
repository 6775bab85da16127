/*
 * A photo gallery module that subclasses EmptyPlaceholder, so it can sit in the content lists of
 * ArticleEntity and TeamAboutEntity.
 */
package app.model2

data class PhotoGalleryModuleEntity(
    val filter: String,
    val title: String,
    val subtitle: String,
    val eventId: String,
    val shareUrl: String,
    val content: List<PhotoGalleryItem>,
    val weight: Number,
    val tags: List<String>,
    val sponsorLogoImage: String,
) : EmptyPlaceholder() {
    /**
     * Each item keeps its own filter string beside the module-level filter.
     */
    data class PhotoGalleryItem(
        val filter: String,
        val src: String,
        val caption: String,
        val date: String,
        val photoCredit: String,
    )
}
