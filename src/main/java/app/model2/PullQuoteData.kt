package app.model2

/**
 * An article's pull quote: the quoted text, its source and its date.
 */
data class PullQuoteData(
    val pullText: String,
    val pullTextSrc: String,
    val pullTextDate: String
) : EmptyPlaceholder()
