package app.model2

/**
 * A titled block of HTML text from an article, a bio or a transit page.
 */
data class BioHtmlModel(
    val title: String,
    val body: String
) : EmptyPlaceholder()
