/*
 * Adapts a CompactPollItemBinding to PollItemView so shared poll code can drive the compact layout
 * without knowing its binding type. Most members are getters that read the binding afresh on each
 * access, while answerViews is built once, on first read. This layout offers two answer rows and
 * no spacers.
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

import com.torsano.poll.CompactAnswerViewsFactory

import databinding.CompactPollItemBinding

import resources.R.animator as PollAnimators

public class CompactPollItemHolder(
    public val binding: CompactPollItemBinding
) : PollItemView {

    override val rootView: ConstraintLayout
        get() = binding.root

    override val footerThanksText: AppCompatTextView
        get() = binding.storytellerPollItemFooterThanks

    /**
     * Built on first read by calling the factory made from the binding, then cached for the
     * holder's lifetime.
     */
    override val answerViews: List<@JvmSuppressWildcards PollAnswerView> by lazy(CompactAnswerViewsFactory(binding))

    override val answerRows: List<CardView>
        get() = listOf(
            binding.storytellerPollAnswer1Container,
            binding.storytellerPollAnswer2Container,
        )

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
     * Inflates a new AnimatorSet on every read, so a caller that starts and later cancels it must
     * keep that instance; the cast fails if the resource's root is not a set.
     */
    override val selectorAnimator: AnimatorSet
        get() = AnimatorInflater.loadAnimator(context, PollAnimators.selector_compact) as AnimatorSet
}
