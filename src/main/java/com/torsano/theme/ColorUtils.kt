/*
 * Holds top-level color helpers that Java sees as the ColorUtils class.
 */
@file:JvmName("ColorUtils")

package com.torsano.theme

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost

@ColorInt
fun parseColor(colorCode: String): Int = Color.parseColor(colorCode)

@ColorInt
fun Int.scaleAlpha(
    @FloatRange(from = 0.0, to = 1.0) ratio: Double
): Int {
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)

    // Alpha 200 with ratio 0.5 gives 100, capped at 255; red, green and blue stay unchanged.
    val newAlpha = (Color.alpha(this) * ratio).roundToInt().coerceAtMost(255)

    return Color.argb(newAlpha, red, green, blue)
}
