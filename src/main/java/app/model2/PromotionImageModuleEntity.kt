/*
 * Describes a promotional image module, typed as an EmptyPlaceholder.
 */
package app.model2

/**
 * weight is a String here, unlike the Number used by the image modules.
 */
data class PromotionImageModuleEntity(
    val contentId: String,
    val filter: String,
    val src: String,
    val weight : String,
    val tags: List<String>
) : EmptyPlaceholder()
