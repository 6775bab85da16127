/*
 * Holds one quiz answer together with its bound answer views and card container.
 */
package app.quiz.ui

import androidx.cardview.widget.CardView
import app.quiz.databinding.QuizAnswerBinding
import com.torsano.domain.entities.quiz.QuizAnswer

data class AnswerSelection(
    val answer: QuizAnswer,
    val answerBinding: QuizAnswerBinding,
    val answerContainer: CardView
)
