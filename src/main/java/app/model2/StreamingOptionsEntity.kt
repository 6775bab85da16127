/*
 * Describes one game's watch-and-listen choices, each Option carrying its own link, icon and text.
 */
package app.model2

/**
 * seasonYear is a Number, so reading it as an Int needs an explicit conversion such as toInt().
 */
data class StreamingOptionsEntity(
    val gameId: String,
    val seasonYear: Number,
    val watchAndListenImage: String,
    val streamingOptions: List<Option>
) {
    // Nested class for individual streaming options
    data class Option(
        val type: String,
        val title: String,
        val url: String,
        val icon: String,
        val description: String,
        val androidPlayStoreUrl: String,
        val area: String
    )
}
