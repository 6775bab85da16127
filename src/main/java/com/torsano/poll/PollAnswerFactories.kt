/*
 * Each class is a no-argument function over one layout's view binding that returns a fixed list of
 * answer containers or answer views. The view lists wrap every answer view in a
 * PercentPollAnswerHolder, so position i in a rows list and in a views list of the same layout is
 * the same answer. The default and spaced layouts give four rows and four views; the compact
 * layout gives only views, two of them.
 */
package com.torsano.poll

import android.view.View
import databinding.CompactPollItemBinding
import databinding.DefaultPollItemBinding
import databinding.SpacedPollItemBinding
import poll.ui.PercentPollAnswerHolder
import poll.ui.PollAnswerView

/*
 * The answer rows and answer views of each poll layout, in answer order; the poll holders build
 * them once, on first use.
 */

class PollAnswerRowsFactory(private val binding: DefaultPollItemBinding) : () -> List<View> {
    override fun invoke(): List<View> = with(binding) {
        listOf(
            storytellerPollAnswer1Container, storytellerPollAnswer2Container,
            storytellerPollAnswer3Container, storytellerPollAnswer4Container,
        )
    }
}

class PollAnswerViewsFactory(private val binding: DefaultPollItemBinding) : () -> List<PollAnswerView> {
    override fun invoke(): List<PollAnswerView> = with(binding) {
        // Each call wraps the views in new PercentPollAnswerHolder objects, so callers should keep
        // the list rather than invoke again.
        listOf(storytellerPollAnswer1, storytellerPollAnswer2, storytellerPollAnswer3, storytellerPollAnswer4)
            .map { PercentPollAnswerHolder(it) }
    }
}

class CompactAnswerViewsFactory(private val binding: CompactPollItemBinding) : () -> List<PollAnswerView> {
    /**
     * Only two entries, so a caller must not index this list past 1.
     */
    override fun invoke(): List<PollAnswerView> =
        listOf(binding.storytellerPollAnswer1, binding.storytellerPollAnswer2).map { PercentPollAnswerHolder(it) }
}

class SpacedAnswerRowsFactory(private val binding: SpacedPollItemBinding) : () -> List<View> {
    override fun invoke(): List<View> = with(binding) {
        listOf(
            storytellerPollAnswer1Container, storytellerPollAnswer2Container,
            storytellerPollAnswer3Container, storytellerPollAnswer4Container,
        )
    }
}

class SpacedAnswerViewsFactory(private val binding: SpacedPollItemBinding) : () -> List<PollAnswerView> {
    override fun invoke(): List<PollAnswerView> = with(binding) {
        listOf(storytellerPollAnswer1, storytellerPollAnswer2, storytellerPollAnswer3, storytellerPollAnswer4)
            .map { PercentPollAnswerHolder(it) }
    }
}
