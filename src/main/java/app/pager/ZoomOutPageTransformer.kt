/*
 * Shrinks and shifts ViewPager2 pages as they move away from the centre, and leaves pages more
 * than one position away untouched.
 */
package app.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(
        view: View,
        position: Float,
    ) {
        val paddingFactor = 1.2f
        if (position < -1f || position > 1f) return // ignore pages out of sight
        val pageHeight = view.height.toFloat()
        // Equals abs(position) only within 0.05 of the centre; everywhere else it is 0.05, so the
        // margins are 2.5% of the page size.
        val scale = 1 - max(0.95f, (1 - abs(position)))
        val sign = 0
        val vertMargin = pageHeight * scale / 2
        val horzMargin = view.width * scale / 2
        view.pivotY = pageHeight * 0.5f

        if (position < sign) {
            // adjust horizontal offset to unhide the prev page
            view.translationX = horzMargin - vertMargin / paddingFactor
        } else {
            view.translationX = -horzMargin + vertMargin / paddingFactor
        }
        // adjust scale of page
        view.scaleX = 1.0f - abs(position) / 4.5f
        // Both axes use the same factor, which falls linearly with distance: position 0.5 gives
        // about 0.889 and position 1 gives about 0.778.
        view.scaleY = 1.0f - abs(position) / 4.5f
    }

    companion object
}
