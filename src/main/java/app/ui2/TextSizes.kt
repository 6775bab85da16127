/*
 * Maps between a size step of 1 to 4 and a text size of 14, 16, 20 or 24, gives a label for either
 * form, and converts dp or sp to pixels.
 */
package app.ui2

import android.content.res.Resources
import android.util.TypedValue

object TextSizes {
    /**
     * Null or any step outside 1 to 4 falls back to 16; for example, 3 gives 20.
     */
    fun valueToTextSize(progressOrValue: Int?): Int = when (progressOrValue) {
        1 -> 14 // Small
        2 -> 16 // Medium
        3 -> 20 // Large
        4 -> 24 // Extra large
        else -> 16 // Medium
    }

    /**
     * Any size not in the table gives 2, so textSizeToValue(valueToTextSize(n)) returns n only for
     * n from 1 to 4.
     */
    fun textSizeToValue(progressOrValue: Int): Int = when (progressOrValue) {
        14 -> 1 // Small
        16 -> 2 // Medium
        20 -> 3 // Large
        24 -> 4 // Extra large
        else -> 2 // Medium
    }

    /**
     * Accepts either a step or a size, since the two ranges do not overlap; 3 and 20 both give
     * Large.
     */
    fun getSizeLabel(progressOrValue: Int): String = when (progressOrValue) {
        1 -> "Small"
        2 -> "Medium"
        3 -> "Large"
        4 -> "Extra Large"
        14 -> "Small"
        16 -> "Medium"
        20 -> "Large"
        24 -> "Extra Large"
        else -> "Medium" // Med by default
    }


    fun dpToPx(dp: Int): Int {
        // Uses the system display metrics rather than an app context's, and toInt drops the
        // fraction.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }

    fun spToPx(sp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }
}
