package app.pager

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Sets a fixed duration on scroll methods.
 */
class FixedDurationScroller(
    context: Context,
    interpolator: Interpolator,
    flywheel: Boolean,
    private val duration: Int
) : Scroller(context, interpolator, flywheel) {

    /**
     * Every scroll uses the constructor duration, so short and long scrolls take equally long.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, duration)
    }

    override fun startScroll(
        startX: Int,
        startY: Int,
        dx: Int,
        dy: Int,
        duration: Int
    ) {
        // ignore the duration argument to this method
        super.startScroll(startX, startY, dx, dy, this.duration)
    }
}
