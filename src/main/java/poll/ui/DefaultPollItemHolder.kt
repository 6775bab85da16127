/*
 * Adapts a DefaultPollItemBinding to PollItemView for the default poll layout. Simple views are
 * read from the binding on every access, whereas answerRows and answerViews are each produced once
 * by a factory given the binding and then reused. It has no spacers, and its selector animation
 * comes from the default animator resource.
 */
package poll.ui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.torsano.poll.PollAnswerRowsFactory
import com.torsano.poll.PollAnswerViewsFactory

import databinding.DefaultPollItemBinding

import resources.R.animator as PollAnimators

class DefaultPollItemHolder(
    val binding: DefaultPollItemBinding
) : PollItemView {

    override val rootView: ConstraintLayout
        get() = binding.root

    override val footerThanksText: AppCompatTextView
        get() = binding.storytellerPollItemFooterThanks

    /**
     * Computed from the binding on first read; later reads return the same list instance.
     */
    override val answerRows: List<@JvmSuppressWildcards View> by lazy(PollAnswerRowsFactory(binding))

    override val answerViews: List<@JvmSuppressWildcards PollAnswerView> by lazy(PollAnswerViewsFactory(binding))

    override val answerSelectorBackground: AppCompatImageView
        get() = binding.storytellerPollAnswerSelectorBackground

    override val seeResultsText: AppCompatTextView
        get() = binding.storytellerPollItemFooterSeeResults

    override val spacers: List<View>
        get() = emptyList()

    override val voteCountText: AppCompatTextView
        get() = binding.storytellerPollItemFooterVoteCount

    override val answerSelector: CardView
        get() = binding.storytellerPollAnswerSelector

    override val context: Context
        get() = binding.root.context

    /**
     * Each read inflates a fresh AnimatorSet, so keep the returned object to cancel or reverse it
     * later.
     */
    override val selectorAnimator: AnimatorSet
        get() = AnimatorInflater.loadAnimator(context, PollAnimators.selector_default) as AnimatorSet
}
