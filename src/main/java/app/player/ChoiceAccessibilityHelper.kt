/*
 * Exposes each choice in a ChoiceTextView as its own accessibility node, so a screen reader can
 * focus and click choices that are only spans of one text. Node ids are positions in the choices
 * list. A touch is mapped to the span under it, node bounds come from the span's place in the
 * layout, and a click passes the choice to the view's listener.
 */
package app.player

import android.graphics.Rect
import android.os.Bundle
import android.text.Spanned
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import app.pager.StringChoice
import com.torsano.ui.customviews.ChoiceTextView

// Implement the accessibility helper
class ChoiceAccessibilityHelper(
    private val textView: ChoiceTextView,
    private val choices: List<Choice>
) : ExploreByTouchHelper(textView) {

    /**
     * Turns the touch into a line and a character offset in the current layout. It then returns
     * the position of the first choice whose display name matches that of the span covering the
     * offset.
     */
    override fun getVirtualViewAt(x: Float, y: Float): Int {
        val text = textView.text
        if (text !is Spanned) return INVALID_ID

        val currentLayout = textView.layout
        val line = currentLayout.getLineForVertical(y.toInt())
        val offset = currentLayout.getOffsetForHorizontal(line, x)

        val spans = text.getSpans(0, text.length, ChoiceSpan::class.java)
        spans.forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            // The range includes end, so the offset just after a name, before its comma, still
            // hits that choice. With duplicate names the first listed one wins.
            if (offset in start..end) {
                // Find the index of the choice
                return choices.indexOfFirst {
                    (it as StringChoice).displayName == (span.choice as StringChoice).displayName
                }
            }
        }
        return INVALID_ID
    }

    /**
     * Reports one id per choice, from 0 to size minus 1. An empty list reports none.
     */
    override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
        for (i in choices.indices) {
            virtualViewIds.add(i)
        }
    }

    override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
        val choice = choices.getOrNull(virtualViewId) ?: return

        val boundsInParent = Rect()
        val textView = textView
        val text = textView.text
        if (text is Spanned) {
            val spans = text.getSpans(0, text.length, ChoiceSpan::class.java)
            val span = spans.find { it.choice == choice }

            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val currentLayout = textView.layout
            val startLine = currentLayout.getLineForOffset(start)
            val endLine = currentLayout.getLineForOffset(end)

            // Bounds are the span's layout coordinates plus the view's padding. For example, a
            // one-line span from x 10 to 60 with 8 px left padding gives left 18 and right 68. A
            // span that wraps runs to the view's width and also adds bottom padding. Text that is
            // not Spanned leaves an empty rect.
            boundsInParent.left = currentLayout.getPrimaryHorizontal(start).toInt() + textView.paddingLeft
            boundsInParent.top = currentLayout.getLineTop(startLine) + textView.paddingTop
            boundsInParent.bottom = currentLayout.getLineBottom(endLine) + textView.paddingTop
            boundsInParent.right = if (startLine == endLine) {
                currentLayout.getPrimaryHorizontal(end).toInt() + textView.paddingLeft
            } else {
                boundsInParent.bottom += textView.paddingBottom
                textView.width + textView.paddingLeft
            }
        }

        node.text = (choice as StringChoice).displayName
        node.isEnabled = choice.isEnabled
        node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        node.setBoundsInParent(boundsInParent)
    }

    override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
            val choice = choices.getOrNull(virtualViewId) ?: return false
            // Only enabled choices notify the listener
            if ((choice as StringChoice).isEnabled) {
                textView.choiceListener?.onChoiceClicked(choice)
            }
            // A click on a valid id is consumed even for a disabled choice. Other ids and actions
            // return false.
            return true
        }
        return false
    }
}
