/*
 * A LinearLayout that follows a drag and dismisses its dialog when dragged far enough vertically.
 * Each intercepted event either records a start point, moves the layout by the offset from that
 * point, or ends the drag and animates the layout back to 0,0. It always returns false, so child
 * views still receive every event.
 */
package app.binding

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.widget.LinearLayout
import com.daltafen.ui.utils.dpToPx

class SwipeDismissLayout(context: Context, val dialog: Dialog?) : LinearLayout(context) {
    var firstTouch = false
    var firstX = 0f
    var firstY = 0f
    var lastTouchInX = 0f
    var lastTouchInY = 0f
    /**
     * 300dp in pixels, so the dismiss distance is the same on any density; at density 2 it is
     * 600px.
     */
    val scaled = dpToPx(context, 300f)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // Whatever event comes first after a reset, whatever its action, becomes the drag's
            // start point.
            if (!firstTouch) {
                firstTouch = true
                firstX = ev.rawX
                firstY = ev.rawY
                lastTouchInX = ev.rawX
                lastTouchInY = ev.rawY
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val newX = ev.rawX
                val newY = ev.rawY
                val xDiff = newX - firstX
                val yDiff = newY - firstY

                // Dragged vertically past the threshold: dismiss the dialog
                if (yDiff > scaled || yDiff < -scaled) {
                    dialog?.onBackPressed()
                }

                lastTouchInX = ev.rawX
                lastTouchInY = ev.rawY
                // Duration 0 makes the layout jump straight to the offset, so it tracks the finger
                // with no lag.
                animate()?.x(xDiff)?.y(yDiff)?.setDuration(0)?.start()
            } else {
                // Any other action ends the drag and moves the layout back
                firstTouch = false
                animate()?.x(0f)?.setDuration(500)?.start()
                animate()?.y(0f)?.setDuration(500)?.start()
            }

        }
        return false
    }
}
