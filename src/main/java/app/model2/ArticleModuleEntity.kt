/*
 * Immutable article module record extending EmptyPlaceholder; all strings are non-null, and
 * relatedContent holds further EmptyPlaceholder values.
 */
package app.model2

data class ArticleModuleEntity(
    val filter: String,
    val contentId: String,
    val sponsorshipLogoImg: String,
    val heroImgUrl: String,
    val author: String,
    val date: String,
    val title: String,
    val subTitle: String,
    val eventId: String,
    val shareUrl: String,
    val relatedContent: List<EmptyPlaceholder>
) : EmptyPlaceholder()
