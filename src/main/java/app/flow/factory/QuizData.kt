/*
 * Groups a quiz's questions by key, the pages built from the quiz and a flow signalled when
 * answers arrive, and scores the answers.
 */
package app.flow.factory

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.MutableSharedFlow

data class QuizData(
    val questions: Map<String, QuizQuestion>,
    val pagesFromQuiz: List<Page>,
    val onAnswerProvided: MutableSharedFlow<Unit>
) {
    val questionCount: Int
        get() = questions.size
    fun countCorrectAnswers(): Int {
        return questions.filter {
            // Counts questions whose answered value equals the id of their first correct answer. A
            // question without any correct answer throws IllegalStateException.
            checkNotNull(it.value.answers.find { ans ->
                ans.isCorrect
            }) { "isCorrect answers.find { it.isCorrect } does not contain correct answer" }.id == it.value.answered.value
        }.size
    }

    companion object {
        @JvmField
        val EMPTY = QuizData(emptyMap(), emptyList(), MutableSharedFlow())
    }
}
