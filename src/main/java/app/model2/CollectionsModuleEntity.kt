/*
 * A collections module, itself an EmptyPlaceholder, wrapping items of that same type with sponsor,
 * weight and tag data.
 */
package app.model2

data class CollectionsModuleEntity(
    val contentId: String,
    val content: List<EmptyPlaceholder>,
    val sponsorshipLogoImage: String,
    val sponsorName: String,
    val weight: Number,
    val homeFeedFilter: String,
    val tags: List<String>
) : EmptyPlaceholder()
