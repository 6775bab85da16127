package adapters

/**
 * One option as a game-mode widget shows it: progressBar is its share of the votes in percent,
 * or null while no share is known.
 */
data class PredictionOption(
    val id: String,
    val description: String,
    val isCorrect: Boolean,
    val imageUrl: String?,
    val progressBar: Int?
)
