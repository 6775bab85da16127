/*
 * Turns ViewPager2's slide into a fade-and-blur. transformPage cancels each page's horizontal
 * offset, sets alpha from its position, and blurs the page through applyBlur. applyBlur uses
 * RenderEffect on Android 12 (S) and later, and the applyBlur view extension on older versions.
 * Pages more than one page away become invisible, and every transformed page is tagged "modified"
 * for PageTransformReset.
 */
package app.pager

import android.graphics.Bitmap
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.inject.applyBlur
import app.inject.clearBlur
import kotlin.math.abs

/**
 * Transformer providing blur effects and transparency.
 */
class BlurPageTransformer : ViewPager2.PageTransformer {

    private var blurBitmap: Bitmap? = null

    private fun applyBlur(view: View, position: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (position < 0) {
                view.setRenderEffect(null)
            } else {
                // Radius grows linearly as 20 × position and is raised to at least 1; for example
                // 0.5 gives 10, and 0.02 gives 0.4, which becomes 1.
                val radius = (MAX_BLUR_RADIUS * position).coerceIn(1f, 25f)
                if (blurBitmap == null || blurBitmap?.width != view.width || blurBitmap?.height != view.height) {
                    blurBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                }

                val blurEffect = RenderEffect.createBlurEffect(
                    radius,
                    radius,
                    Shader.TileMode.CLAMP
                )
                view.setRenderEffect(blurEffect)
            }
        } else {
            view.applyBlur(position)
        }
    }

    override fun transformPage(page: View, position: Float) {
        when {
            position < 0 && position >= -1 -> {
                page.alpha = 1 + position
                // Width × -position counters the pager's own shift, so the page stays in place and
                // only fades.
                page.translationX = page.width * -position
                applyBlur(page, abs(position))
            }

            position == 0f -> {
                page.alpha = 1 - position
                page.translationX = page.width * -position
                page.clearBlur()
            }

            position > 0 && position <= 1 -> {
                val alpha = 1 - position
                page.alpha = alpha
                page.translationX = page.width * -position
                // Blur strength comes from alpha, which is 1 - position; for example position 0.25
                // gives alpha 0.75 and a radius of 15.
                applyBlur(page, abs(alpha))
            }

            else -> {
                page.alpha = 0F
            }

        }
        page.tag = "modified"
    }

    companion object {
        private const val MAX_BLUR_RADIUS = 20f
    }
}
