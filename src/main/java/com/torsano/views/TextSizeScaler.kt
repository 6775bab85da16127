/*
 * Sets each TextView's pixel text size to its base size times scale; base 12, scale 2 gives 24px.
 */
package com.torsano.views

import android.util.TypedValue
import android.widget.TextView

internal class TextSizeScaler(
    private val views: LinkedHashMap<TextView, Number>,
    private val scale: Int
) : () -> Unit {
    override fun invoke() {
        for ((textView, baseSize) in views) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize.toFloat() * scale)
        }
    }
}
