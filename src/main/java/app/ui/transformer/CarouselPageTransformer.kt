package app.ui.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Pages within one page-width of centre shrink and fade; pages farther out are hidden with alpha
 * 0.
 */
class CarouselPageTransformer() : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {

        val pageWidth: Int = view.width
        val pageHeight = view.height
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.alpha = 0f
        } else if (position <= 1) {
            // Scale the page down to (between MIN_SCALE and 1)
            var scaleFactor = MIN_SCALE.coerceAtLeast(1 - abs(position))

            // Shift the page horizontally to make up for the space freed by scaling
            val vertMargin: Float = pageHeight * (1 - scaleFactor) / 2
            val horzMargin: Float = pageWidth * (1 - scaleFactor) / 2
            view.translationX = if (position < 0) {
                (horzMargin - vertMargin / 2)
            } else {
                (-horzMargin + vertMargin / 2)
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor

            // Fade the page relative to its size.
            view.alpha =
                (MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1f - MIN_ALPHA))
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0f
        }
    }

    companion object {
        /**
         * Scale is 1 - |position| floored here, so it bottoms out once |position| >= 0.15.
         * Example: position 0.1 gives scale 0.9 and alpha 0.5 + 0.05 / 0.15 * 0.5 ≈ 0.67.
         */
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }

}
