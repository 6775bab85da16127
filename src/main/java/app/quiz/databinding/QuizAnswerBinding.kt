package app.quiz.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torsano.R

/**
 * View binding of one quiz answer (R.layout.storyteller_quiz_answer): its background, its text
 * and the correct and incorrect tags.
 */
class QuizAnswerBinding private constructor(
    private val rootView: FrameLayout,
    val answerBackground: FrameLayout,
    val answerText: TextView,
    val storytellerQuizCorrectTag: TextView,
    val storytellerQuizIncorrectTag: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Binds an inflated answer layout; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): QuizAnswerBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return QuizAnswerBinding(
                view as FrameLayout,
                view,
                find(R.id.answer_text),
                find(R.id.storyteller_quiz_correct_tag),
                find(R.id.storyteller_quiz_incorrect_tag),
            )
        }
    }
}
