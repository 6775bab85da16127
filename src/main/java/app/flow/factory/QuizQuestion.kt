package app.flow.factory

/**
 * Bundles one question's options with its answered and timeOut values, keyed by id.
 */
data class QuizQuestion(
    val id: String,
    val answers: List<QuizOption>,
    val answered: kotlinx.coroutines.flow.MutableStateFlow,
    val timeOut: kotlinx.coroutines.flow.MutableStateFlow
)
