package app.inject

import android.view.GestureDetector
import android.view.MotionEvent
import com.torsano.ui.BaseActivity2
import kotlin.math.abs

class SwipeDismissListener(val activity: BaseActivity2) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onFling(
        ev1: MotionEvent?, e2: MotionEvent,
        velocityX: Float, velocityY: Float
    ): Boolean {
        //we want to make sure the user is not scrolling up or down
        if (ev1 == null || abs(ev1.y - e2.y) > 250F) return false
        // Only a rightward drag over 120 px at over 200 px/s horizontally finishes the activity.
        if ((e2.x - ev1.x) > 120F && abs(velocityX) > 200F) {
            //go back
            activity.finish()
            return true
        }
        return false
    }
}
