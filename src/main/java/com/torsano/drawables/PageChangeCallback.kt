package com.torsano.drawables

import android.graphics.drawable.Drawable
import androidx.viewpager2.widget.ViewPager2

/**
 * Redraws a debug overlay whenever its pager settles on another page.
 */
class PageChangeCallback(private val overlay: Drawable) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        overlay.invalidateSelf()
    }
}
