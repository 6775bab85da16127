/*
 * Wraps an inflated four-answer poll layout so callers reach its views through typed fields.
 * inflate builds the view tree from the default layout and passes its root to bind. bind looks up
 * every required child, binds each answer row through PollAnswerBinding, and hands the results to
 * the private constructor, so a binding exists only when all views were found.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torsano.R

/**
 * View binding of the default poll layout (R.layout.storyteller_poll_item_default): 4 answer rows, the selector
 * that marks the chosen answer and the footer texts.
 */
class DefaultPollItemBinding private constructor(
    private val rootView: ConstraintLayout,
    val storytellerPollAnswerSelector: CardView,
    val storytellerPollAnswerSelectorBackground: AppCompatImageView,
    val storytellerPollAnswer1Container: CardView,
    val storytellerPollAnswer1: PollAnswerBinding,
    val storytellerPollAnswer2Container: CardView,
    val storytellerPollAnswer2: PollAnswerBinding,
    val storytellerPollAnswer3Container: CardView,
    val storytellerPollAnswer3: PollAnswerBinding,
    val storytellerPollAnswer4Container: CardView,
    val storytellerPollAnswer4: PollAnswerBinding,
    val storytellerPollItemFooterVoteCount: AppCompatTextView,
    val storytellerPollItemFooterSeeResults: AppCompatTextView,
    val storytellerPollItemFooterThanks: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * JvmOverloads also gives Java callers inflate(inflater, parent), which inflates without
         * attaching.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): DefaultPollItemBinding {
            // attachToRoot stays false even when attaching, so the returned view is the layout's
            // root rather than parent; the parent still supplies layout params for the root's
            // layout attributes.
            val root = inflater.inflate(R.layout.storyteller_poll_item_default, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Binds an inflated poll layout; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): DefaultPollItemBinding {
            // A missing id throws with its resource name. The answer rows reuse the same child
            // ids, so each PollAnswerBinding.bind must search only within its own row, which is
            // why each row's root is found first and passed in.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast throws ClassCastException when the layout's root is not a
            // ConstraintLayout.
            return DefaultPollItemBinding(
                view as ConstraintLayout,
                find(R.id.storyteller_poll_answer_selector),
                find(R.id.storyteller_poll_answer_selector_background),
                find(R.id.storyteller_poll_answer_1_container),
                PollAnswerBinding.bind(find(R.id.storyteller_poll_answer_1)),
                find(R.id.storyteller_poll_answer_2_container),
                PollAnswerBinding.bind(find(R.id.storyteller_poll_answer_2)),
                find(R.id.storyteller_poll_answer_3_container),
                PollAnswerBinding.bind(find(R.id.storyteller_poll_answer_3)),
                find(R.id.storyteller_poll_answer_4_container),
                PollAnswerBinding.bind(find(R.id.storyteller_poll_answer_4)),
                find(R.id.storyteller_poll_item_footer_vote_count),
                find(R.id.storyteller_poll_item_footer_see_results),
                find(R.id.storyteller_poll_item_footer_thanks),
            )
        }
    }
}
