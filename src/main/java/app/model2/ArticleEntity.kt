/*
 * Immutable value holder for one article: its text fields, a tags list, a relatedArticles string
 * list and a content list of EmptyPlaceholder items.
 */
package app.model2

/**
 * As a data class, equality and copy() cover every field, including the three lists.
 */
data class ArticleEntity(
    val id: String,
    val contentId: String,
    val title: String,
    val subTitle: String,
    val heroImgUrl: String,
    val author: String,
    val date: String,
    val location: String,
    val sponsorshipLogoImg: String,
    val content: List<EmptyPlaceholder>,
    val tags: List<String>,
    val relatedArticles: List<String>,
    val shareUrl: String
)
