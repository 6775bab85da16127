package app.model2

/**
 * An article's embedded tweet: its title and the tweet's id.
 */
data class EmbedTwitterData(
    val title: String,
    val twitterId: Number
) : EmptyPlaceholder()
