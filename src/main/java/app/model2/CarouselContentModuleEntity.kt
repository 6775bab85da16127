/*
 * Describes a carousel module that is itself an EmptyPlaceholder and lists items of that same base
 * type, so modules can nest.
 */
package app.model2

data class CarouselContentModuleEntity(
    val filter: String,
    val date: String,
    val description: String,
    val name: String,
    val sponsorshipLogoImage: String,
    val subtitle: String,
    val title: String,
    val type: String,
    val content: List<EmptyPlaceholder> // carousel items
) : EmptyPlaceholder()
