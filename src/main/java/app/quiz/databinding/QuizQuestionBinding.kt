/*
 * Turns an inflated quiz question layout into typed fields. inflate builds the layout and hands
 * its root to bind, which looks up each child by id in constructor order. The four answer slots
 * become nested QuizAnswerBinding objects, each bound from the view found under its own answer id,
 * so that answer's text and tags are read from inside that view.
 */
package app.quiz.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torsano.R

/**
 * View binding of a quiz question (R.layout.storyteller_quiz_question): four answer slots, each a
 * spacer and a card holding the answer, and the question count footer.
 */
class QuizQuestionBinding private constructor(
    private val rootView: LinearLayout,
    val spacer1: View,
    val spacer2: View,
    val spacer3: View,
    val spacer4: View,
    val answerContainer1: CardView,
    val answerContainer2: CardView,
    val answerContainer3: CardView,
    val answerContainer4: CardView,
    val answer1: QuizAnswerBinding,
    val answer2: QuizAnswerBinding,
    val answer3: QuizAnswerBinding,
    val answer4: QuizAnswerBinding,
    val storytellerQuizFooterQuestionCountOf: TextView,
    val storytellerQuizFooterQuestionCount: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates with attachToParent fixed to false, so the inflater returns the question
         * layout's own root and not the parent; when asked, the root is then added by hand.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): QuizQuestionBinding {
            val root = inflater.inflate(R.layout.storyteller_quiz_question, parent, false)
            // With a null parent the add is skipped even when attachToParent is true, and bind
            // still runs on the detached root.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Binds an inflated question layout; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): QuizQuestionBinding {
            // Each lookup is cast to the view type of the field it fills; a missing id throws with
            // the id's resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return QuizQuestionBinding(
                view as LinearLayout,
                find(R.id.spacer1),
                find(R.id.spacer2),
                find(R.id.spacer3),
                find(R.id.spacer4),
                find(R.id.answer_container1),
                find(R.id.answer_container2),
                find(R.id.answer_container3),
                find(R.id.answer_container4),
                QuizAnswerBinding.bind(view.findViewById(R.id.answer1)),
                QuizAnswerBinding.bind(view.findViewById(R.id.answer2)),
                QuizAnswerBinding.bind(view.findViewById(R.id.answer3)),
                QuizAnswerBinding.bind(view.findViewById(R.id.answer4)),
                find(R.id.storyteller_quiz_footer_question_count_of),
                find(R.id.storyteller_quiz_footer_question_count),
            )
        }
    }
}
