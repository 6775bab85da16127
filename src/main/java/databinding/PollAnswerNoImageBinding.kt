package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torsano.R

/**
 * View binding of one poll answer without an option image: its text, percent text and the bar
 * that grows to its percent guideline.
 */
class PollAnswerNoImageBinding private constructor(
    private val rootView: ConstraintLayout,
    val storytellerPollAnswer: AppCompatTextView,
    val storytellerPollGuidelinePercent: Guideline,
    val storytellerPollProgressBar: View,
    val storytellerPollAnswerPercent: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Binds an inflated poll answer; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): PollAnswerNoImageBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return PollAnswerNoImageBinding(
                view as ConstraintLayout,
                find(R.id.storyteller_poll_answer),
                find(R.id.storyteller_poll_guideline_percent),
                find(R.id.storyteller_poll_progress_bar),
                find(R.id.storyteller_poll_answer_percent),
            )
        }
    }
}
