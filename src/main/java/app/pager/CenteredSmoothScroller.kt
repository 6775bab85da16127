/*
 * Smooth scroller aimed at a fixed adapter position that reports a constant duration for every
 * step.
 */
package app.pager

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenteredSmoothScroller(context: Context, position: Int) : LinearSmoothScroller(context) {
    private val scrollDuration: Int = 50

    init {
        targetPosition = position
    }

    /**
     * Ignores dx, so short and long distances are timed at the same 50 ms.
     */
    override fun calculateTimeForScrolling(dx: Int): Int {
        return scrollDuration
    }
}
