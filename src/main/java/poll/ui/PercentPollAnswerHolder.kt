/*
 * Exposes the views of one poll answer from a PollAnswerBinding through PollAnswerView: answer
 * text, percent label, progress bar, percent guideline and option image. Every getter reads
 * straight from the binding, so each access returns the binding's view and nothing is cached here.
 */
package poll.ui

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import databinding.PollAnswerBinding

class PercentPollAnswerHolder(
    val binding: PollAnswerBinding
) : PollAnswerView {

    override val root: ConstraintLayout
        get() = binding.root

    override val answerText: AppCompatTextView
        get() = binding.storytellerPollAnswer

    override val percentGuideline: Guideline
        get() = binding.storytellerPollGuidelinePercent

    override val progressBar: View
        get() = binding.storytellerPollProgressBar

    override val optionImage: AppCompatImageView
        get() = binding.storytellerPollOptionImage

    override val percentText: AppCompatTextView
        get() = binding.storytellerPollAnswerPercent
}
