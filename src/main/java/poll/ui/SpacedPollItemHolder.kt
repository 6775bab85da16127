/*
 * Adapts a SpacedPollItemBinding to PollItemView for the spaced poll layout, the only one of these
 * holders with non-empty spacers. Answer rows and answer views are each built once from the
 * binding by their factories on first read; every other view is fetched from the binding on each
 * access. Its selector animation is inflated from the spaced animator resource.
 */
package poll.ui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.widget.Space

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.torsano.poll.SpacedAnswerRowsFactory
import com.torsano.poll.SpacedAnswerViewsFactory

import databinding.SpacedPollItemBinding

import resources.R.animator as PollAnimators

class SpacedPollItemHolder(
    val binding: SpacedPollItemBinding
) : PollItemView {

    override val rootView: ConstraintLayout
        get() = binding.root

    override val footerThanksText: AppCompatTextView
        get() = binding.storytellerPollItemFooterThanks

    override val answerViews: List<@JvmSuppressWildcards PollAnswerView> by lazy(SpacedAnswerViewsFactory(binding))

    /**
     * Built by the factory on first read and cached, so later reads return the same list.
     */
    override val answerRows: List<@JvmSuppressWildcards View> by lazy(SpacedAnswerRowsFactory(binding))

    override val answerSelectorBackground: AppCompatImageView
        get() = binding.storytellerPollAnswerSelectorBackground

    override val seeResultsText: AppCompatTextView
        get() = binding.storytellerPollItemFooterSeeResults

    /**
     * Returns the four Space views, Space1 to Space4 in order, as a new list on each read; the
     * narrower List<Space> type is a legal override because List is covariant.
     */
    override val spacers: List<Space>
        get() = listOf(
            binding.storytellerPollSpace1,
            binding.storytellerPollSpace2,
            binding.storytellerPollSpace3,
            binding.storytellerPollSpace4,
        )

    override val voteCountText: AppCompatTextView
        get() = binding.storytellerPollItemFooterVoteCount

    override val answerSelector: CardView
        get() = binding.storytellerPollAnswerSelector

    override val context: Context
        get() = binding.root.context

    override val selectorAnimator: AnimatorSet
        get() = AnimatorInflater.loadAnimator(context, PollAnimators.selector_spaced) as AnimatorSet
}
