/*
 * Measures a story item whose content width is derived from its height. Outside a grid it turns
 * the height spec into an exact one and takes the text lines off it to get the width, while inside
 * a GridLayoutManager list it defers to the superclass. onAttachedToWindow sets the flag that
 * chooses between the two paths.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.math.roundToInt
import app.inject.dpToPixels

class StoryRoundItemConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : StoryItemConstraintLayout(context, attrs) {

    /**
     * Set once the view is attached with GridLayoutManager params and never cleared here, so the
     * grid path stays chosen after that.
     */
    private var usesGridLayout = false

    override fun measureContent(widthMeasureSpec: Int, heightMeasureSpec: Int): Size {
        if (usesGridLayout) {
            return super.measureContent(widthMeasureSpec, heightMeasureSpec)
        }

        // Without a height from the parent, fall back to the preferred height.
        val ensureExactMeasure =
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                MeasureSpec.makeMeasureSpec(preferredHeight.toInt(), MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }

        val minHeight = minHeight
        val maxHeight = maxHeight
        // An AT_MOST height is clamped into minHeight..maxHeight and made exact, so the result can
        // exceed the parent's limit when minHeight is larger than it.
        val maxMeasureSpec = if (MeasureSpec.getMode(ensureExactMeasure) == MeasureSpec.AT_MOST) {
            val size = MeasureSpec.getSize(ensureExactMeasure)
            val height = MathUtils.clamp(size, minHeight, maxHeight)
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        } else {
            ensureExactMeasure
        }

        // The content is as wide as the height left after two text lines and a 3dp gap.
        val parentHeight = MeasureSpec.getSize(maxMeasureSpec).toFloat()
        // Example: a 200px height, a 20px lineHeight and 3dp = 6px at density 2 give 200 - 40 - 6
        // = 154px of content width.
        val bodyHeight = parentHeight - (2 * lineHeight)
        val fontSize = dpToPixels(context, 3).toFloat()
        val contentHeight = bodyHeight - fontSize
        val maxWidth = contentHeight.roundToInt()

        val maxContentMeasureSpec =
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)

        // Both members of the returned Size are measure specs, not pixel sizes: the exact
        // content-width spec first, then the height spec.
        return Size(maxContentMeasureSpec, maxMeasureSpec)
    }

    /**
     * Recomputed on every read from the resolved theme's tile title line height, taken as dp and
     * converted to pixels.
     */
    private val lineHeight: Float
        get() {
            val fontScale = uiTheme.resolve(context, uiStyle).tiles.title.lineHeight
            return dpToPixels(context, fontScale).toFloat()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (layoutParams is GridLayoutManager.LayoutParams) {
            usesGridLayout = true
        }
    }
}
