package app.model2

/**
 * A carousel module of the home feed: its header fields and the modules it shows.
 */
data class CarouselModuleEntity(
    val filter: String,
    val date: String,
    val description: String,
    val name: String,
    val sponsorshipLogoImage: String,
    val subTitle: String,
    val title: String,
    val type: String,
    val content: List<EmptyPlaceholder>
) : EmptyPlaceholder()
