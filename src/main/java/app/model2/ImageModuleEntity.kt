/*
 * Describes an image module with caption, photo credit, share URL and title, typed as an
 * EmptyPlaceholder.
 */
package app.model2

/**
 * Every field is required and non-null, unlike the user entity, which defaults every field.
 */
data class ImageModuleEntity(
    val filter: String,
    val src: String,
    val date: String,
    val sponsorshipLogoImg: String,
    val eventId: String,
    val caption : String,
    val photoCredit : String,
    val shareUrl : String,
    val tags: List<String>,
    val weight: Number,
    val blurImage : Boolean,
    val title : String
) : EmptyPlaceholder()
