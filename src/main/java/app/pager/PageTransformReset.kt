/*
 * Undoes BlurPageTransformer only on pages tagged "modified": it cancels the slide offset, clears
 * blur and fades alpha by distance from center.
 */
package app.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.inject.clearBlur
import kotlin.math.abs

class PageTransformReset : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (page.tag == "modified") {
            page.translationX = page.width * -position
            page.clearBlur()
            page.alpha = 1 - abs(position)
        }
    }
}
