/*
 * Adapts the image-less answer layout, PollAnswerNoImageBinding, to PollAnswerView so it can stand
 * wherever the image variant does. Text, percent label, progress bar and guideline come from the
 * binding on each read, while optionImage is always null, so callers must check for null before
 * loading an image into it.
 */
package poll.ui

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import databinding.PollAnswerNoImageBinding

class PercentPollAnswerNoImageHolder(
    val binding: PollAnswerNoImageBinding
) : PollAnswerView {

    override val root: ConstraintLayout
        get() = binding.root

    override val answerText: AppCompatTextView
        get() = binding.storytellerPollAnswer

    override val percentGuideline: Guideline
        get() = binding.storytellerPollGuidelinePercent

    override val progressBar: View
        get() = binding.storytellerPollProgressBar

    // This layout has no option image
    override val optionImage: AppCompatImageView?
        get() = null

    override val percentText: AppCompatTextView
        get() = binding.storytellerPollAnswerPercent
}
