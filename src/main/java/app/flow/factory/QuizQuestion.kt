package app.flow.factory

/**
 * Bundles one question's options with its answered and timeOut values, keyed by id.
 */
data class QuizQuestion(
    val id: String,
    val answers: List<QuizAnswer>,
    val answered: MutableStateFlow<String?>,
    val timeOut: MutableStateFlow<Boolean>
)
