/*
 * A tap, a hover or a layout pass each reads the choice list that setChoices last stored.
 * setChoices turns the list into spanned text through ChoiceTextBuilder and makes a new
 * ChoiceAccessibilityHelper the view's accessibility delegate; until it runs, the helper is null
 * and hover events go to the default handling only. onTouchEvent maps the point where a finger
 * lifts to a ChoiceSpan in that text. onLayout reports truncation after every layout, so changing
 * isExpanded, which resets maxLines, leads to a fresh report.
 */
package com.torsano.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import app.pager.StringChoice
import app.player.Choice
import app.player.ChoiceAccessibilityHelper
import app.player.ChoiceSpan
import app.player.ChoiceTextBuilder

/**
 * Shows a list of choices as one comma-separated text. A tap on an enabled choice reaches the
 * choice listener. Collapsed, the text keeps to one line and ends in an ellipsis; the ellipsis
 * listener hears whether text is cut off.
 */
class ChoiceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun interface ChoiceListener {
        fun onChoiceClicked(choice: Choice)
    }

    private var choices: List<Choice> = emptyList()
    private var listener: ChoiceListener? = null
    private var ellipsisListener: ((Boolean) -> Unit)? = null
    private var accessibilityHelper: ChoiceAccessibilityHelper? = null

    val choiceListener: ChoiceListener?
        get() = listener

    var isExpanded: Boolean = false
        set(value) {
            field = value
            // Setting maxLines makes the TextView lay out again, so onLayout reports the new
            // cut-off state.
            maxLines = if (value) Int.MAX_VALUE else COLLAPSED_LINES
        }

    init {
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setChoices(choices: List<Choice>) {
        this.choices = choices
        text = ChoiceTextBuilder.buildChoicesText(choices)
        // A new helper is built for each list, so accessibility nodes always match the current
        // spans; it replaces any earlier delegate.
        accessibilityHelper = ChoiceAccessibilityHelper(this, choices).also {
            ViewCompat.setAccessibilityDelegate(this, it)
        }
    }

    fun setChoiceListener(listener: ChoiceListener?) {
        this.listener = listener
    }

    fun setEllipsisListener(listener: (Boolean) -> Unit) {
        ellipsisListener = listener
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val textLayout = layout ?: return
        val lastLine = textLayout.lineCount - 1
        // A positive ellipsis count on the last line means text was cut. Empty text gives
        // lineCount 0, so lastLine is -1 and cutOff is false.
        val cutOff = lastLine >= 0 && textLayout.getEllipsisCount(lastLine) > 0
        // Once expanded, the control stays available to collapse the text again.
        ellipsisListener?.invoke(cutOff || isExpanded)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val spanned = text as? Spanned
        val textLayout = layout
        if (event.action == MotionEvent.ACTION_UP && spanned != null && textLayout != null) {
            // Touch coordinates are relative to the view, so the padding is subtracted to reach
            // layout coordinates.
            val line = textLayout.getLineForVertical(event.y.toInt() - totalPaddingTop)
            val offset = textLayout.getOffsetForHorizontal(line, event.x - totalPaddingLeft)
            // A zero-length range returns the spans that cover that offset; only the first one
            // found is used.
            val span = spanned.getSpans(offset, offset, ChoiceSpan::class.java).firstOrNull()
            val choice = span?.choice
            // Only a StringChoice can be disabled; any other Choice counts as enabled. A
            // StringChoice with isEnabled false gives false != false, so the tap falls through to
            // the default handling.
            if (choice != null && (choice as? StringChoice)?.isEnabled != false) {
                listener?.onChoiceClicked(choice)
                return true
            }
        }
        // Claiming ACTION_DOWN keeps the gesture coming to this view, so the ACTION_UP that
        // selects a choice arrives even when super declines the touch.
        return super.onTouchEvent(event) || event.action == MotionEvent.ACTION_DOWN
    }

    /**
     * The helper sees hover events first, so touch exploration can land on a single choice.
     */
    override fun dispatchHoverEvent(event: MotionEvent): Boolean =
        accessibilityHelper?.dispatchHoverEvent(event) == true || super.dispatchHoverEvent(event)

    companion object {
        private const val COLLAPSED_LINES = 1
    }
}
