/*
 * Binds the quiz summary layout. inflate builds it detached from the parent, adds it when asked,
 * and passes its root to bind, which looks up the score text, the share card and the next button
 * by id.
 */
package app.quiz.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torsano.R

/**
 * View binding of the quiz summary (R.layout.storyteller_quiz_summary): the final score, the share
 * card and the next button.
 */
class QuizSummaryBinding private constructor(
    private val rootView: LinearLayout,
    val storytellerQuizFinalScore: TextView,
    val storytellerQuizSummaryShareContainer: CardView,
    val nextButton: AppCompatButton,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): QuizSummaryBinding {
            val root = inflater.inflate(R.layout.storyteller_quiz_summary, parent, false)
            // parent?. skips the add when parent is null, so attachToParent true with no parent
            // leaves the root unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Binds an inflated summary layout; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): QuizSummaryBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root must be a LinearLayout or the cast throws ClassCastException; each find
            // call throws NullPointerException with the id's resource name when that child is
            // missing.
            return QuizSummaryBinding(
                view as LinearLayout,
                find(R.id.storyteller_quiz_final_score),
                find(R.id.storyteller_quiz_summary_share_container),
                find(R.id.next_button),
            )
        }
    }
}
