package poll.ui

import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

/**
 * The views of a poll layout (default, compact or spaced): its answers and their rows, the
 * selector that marks the chosen answer, and the footer texts.
 */
interface PollItemView {
    val rootView: View
    val footerThanksText: AppCompatTextView
    val answerRows: List<View>
    val answerViews: List<PollAnswerView>
    val answerSelectorBackground: AppCompatImageView
    val seeResultsText: AppCompatTextView
    val spacers: List<View>
    val voteCountText: AppCompatTextView
    val answerSelector: CardView
    val context: Context
    val selectorAnimator: AnimatorSet
}
