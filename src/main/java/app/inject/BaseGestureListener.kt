/*
 * Gesture listener base with a no-op show-press callback and a shared drag flag.
 */
package app.inject

import android.view.GestureDetector
import android.view.MotionEvent

abstract class BaseGestureListener : GestureDetector.OnGestureListener {
    var isDragging = false
    override fun onShowPress(event: MotionEvent) {}
}
