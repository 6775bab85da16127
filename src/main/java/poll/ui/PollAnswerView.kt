package poll.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline

/**
 * The views of one poll answer: its text, its percent bar and text, and its option image where
 * the layout has one.
 */
interface PollAnswerView {
    val root: View
    val answerText: AppCompatTextView
    val percentGuideline: Guideline
    val progressBar: View
    val optionImage: AppCompatImageView?
    val percentText: AppCompatTextView
}
