/*
 * Lays items out in a horizontal grid where each item is as wide as an equal share of the view's
 * inner width. Every path that makes layout params sizes them through spanLayoutSize. Vertical
 * scrolling is always off, and horizontal scrolling is off until the owner turns it on.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollableGridLayoutManager(
    context: Context,
    rows: Int = 1,
    reverseLayout: Boolean = false,
    private val visibleColumns: Int
) : GridLayoutManager(context, rows, HORIZONTAL, reverseLayout) {
    private var scrollHorizontallyEnabled = false

    fun setHorizontalScrollEnabled(enabled: Boolean) {
        scrollHorizontallyEnabled = enabled
        // Turning scrolling off also moves back to the first item, so the view does not stay
        // scrolled part way along.
        if (!enabled) scrollToPosition(0)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return super.generateLayoutParams(c, attrs).spanLayoutSize()
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).spanLayoutSize()
    }

    /**
     * This is the view's width without its left and right padding, read each time it is used.
     */
    private val horizontalSpace: Int
        get() = width - paddingRight - paddingLeft

    // Each item takes an equal share of the available width
    private fun RecyclerView.LayoutParams.spanLayoutSize(): RecyclerView.LayoutParams {
        // For example, a width of 1080 with 20 padding on each side leaves 1040, so 4 visible
        // columns give 260 per item. Integer division drops any remainder.
        width = horizontalSpace / visibleColumns
        return this
    }

    override fun canScrollHorizontally() = scrollHorizontallyEnabled
    override fun canScrollVertically() = false

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().spanLayoutSize()
    }
}
