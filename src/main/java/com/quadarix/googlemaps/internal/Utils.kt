package com.quadarix.googlemaps.internal

import android.graphics.Color

internal object Utils {
    /** A colour such as "#3071D9" with the opacity (0 to 1) as its alpha; null if it can't be read. */
    @JvmStatic
    fun convertColorInt(color: String, opacity: Float): Int? {
        val rgb = try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val alpha = (opacity.coerceIn(0f, 1f) * 255).toInt()
        return Color.argb(alpha, Color.red(rgb), Color.green(rgb), Color.blue(rgb))
    }
}
