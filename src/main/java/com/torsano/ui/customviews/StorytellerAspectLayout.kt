/*
 * Lays out a FrameLayout's children at a fixed width-to-height ratio inside the space offered,
 * optionally resizing tagged TextViews in proportion to the content height. onMeasure chooses a
 * width- or height-driven size, sets the text sizes, measures the children exactly and stores a
 * centring offset. onLayout then lets FrameLayout place the children and moves the unclipped ones
 * back by that offset. The aspectRatio and scaleMode setters request a new layout, but
 * shiftCondition does not.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import app.player.MeasureUtils.isExactlyMeasured
import com.torsano.views.FrameLayoutParams
import androidx.annotation.IntDef
import com.torsano.R

class StorytellerAspectLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Width divided by height; any value of 0 or less leaves the measurement to FrameLayout.
     */
    var aspectRatio: Float = -1f
        set(value) {
            field = value
            requestLayout()
        }

    @ScaleMode
    var scaleMode: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Defaults to 1 when built in code, but becomes 0 when inflated from XML without the
     * attribute.
     */
    @ShiftCondition
    var shiftCondition: Int = 1

    var scaleNestedTextViews: Boolean = true
    /**
     * True only while text sizes are being set in onMeasure, so the layout requests those changes
     * trigger are dropped by requestLayout.
     */
    private var isLayingOut = false

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.StorytellerAspectLayout)

            aspectRatio = a.getFloat(R.styleable.StorytellerAspectLayout_st_aspectRatio, -1f)
            scaleMode = a.getInt(R.styleable.StorytellerAspectLayout_st_scaleMode, 0)
            shiftCondition = a.getInt(R.styleable.StorytellerAspectLayout_st_shiftCondition, 0)
            a.recycle()
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        // Every child must carry FrameLayoutParams, because onLayout casts to them to read
        // clipEnabled.
        return FrameLayoutParams()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return FrameLayoutParams(context, attrs)
    }

    private var offsetX: Int = 0

    private var offsetY: Int = 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        children.forEach {
            val layoutParams = it.layoutParams as FrameLayoutParams
            if (!layoutParams.clipEnabled) {
                // A positive offset moves the child left or up, and a negative offset moves it
                // right or down.
                it.layout(it.left - offsetX, it.top - offsetY, it.right - offsetX, it.bottom - offsetY)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The superclass measures first, so each early return below keeps FrameLayout's own
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Stands in for an UNSPECIFIED dimension, halved so that later sums and products stay
        // clear of overflow.
        val MAX_DIM = Int.MAX_VALUE / 2

        val suppliedWidth = if (isExactlyMeasured(widthMeasureSpec) || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            MAX_DIM
        }

        val suppliedHeight = if (isExactlyMeasured(heightMeasureSpec) || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            MAX_DIM
        }

        val hasWidthDimension = isExactlyMeasured(widthMeasureSpec)
        val hasHeightDimension = isExactlyMeasured(heightMeasureSpec)

        // Without usable space on both axes there is nothing to fit, and FrameLayout's measurement
        // stands.
        if (suppliedWidth == 0 || suppliedHeight == 0) {
            return
        }

        if (aspectRatio <= 0f || childCount <= 0) {
            return
        }

        val suppliedFrameAspectRatio = suppliedWidth.toFloat() / suppliedHeight.toFloat()

        // Fit (3) and fill (2) become width- or height-driven. For a 100x200 frame (ratio 0.5)
        // with aspect 1.0, fit picks width (100x100) and fill picks height (200x200, which
        // overflows the width).
        val effectiveMode = when (scaleMode) {
            3 -> {
                if (suppliedFrameAspectRatio < aspectRatio) {
                    0
                } else {
                    1
                }
            }
            2 -> {
                if (suppliedFrameAspectRatio < aspectRatio) {
                    1
                } else {
                    0
                }
            }
            else -> {
                scaleMode
            }
        }

        val declaredWidth: Int
        val declaredHeight: Int

        when (effectiveMode) {
            0 -> {
                declaredWidth = suppliedWidth
                // Truncating division; for example, 300px wide at a ratio of 1.5 gives 200px high.
                declaredHeight = (suppliedWidth.toFloat() / aspectRatio).toInt()
            }
            1 -> {
                declaredWidth = (suppliedHeight.toFloat() * aspectRatio).toInt()
                declaredHeight = suppliedHeight
            }
            else -> {
                throw IllegalStateException("Illegal value of scaleMode: $scaleMode")
            }
        }

        if (scaleNestedTextViews) {
            val textSizeScaleMap = mutableMapOf<View, Float>()

            fun collectScalableTextViews(v: ViewGroup) {
                v.children.forEach {
                    when (it) {
                        is TextView -> {
                            // A String tag is parsed once and written back as a Float, so later
                            // passes reuse the number.
                            val element = it.getTag(R.id.st_text_scale)

                            val scalableText = when (element) {
                                is String -> element.toFloat().also { v -> it.setTag(R.id.st_text_scale, v) }
                                is Float -> element
                                else -> null
                            }

                            if (scalableText != null) {
                                textSizeScaleMap[it] = scalableText
                            }
                        }
                        is ViewGroup -> {
                            // Recurses so that TextViews nested at any depth are collected; the
                            // map is rebuilt on every measure.
                            collectScalableTextViews(it)
                        }
                    }
                }
            }

            collectScalableTextViews(this)

            val measureScalableTextViews = {
                textSizeScaleMap.forEach { (view, scale) ->
                    (view as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, declaredHeight * scale)
                }
            }

            isLayingOut = true
            measureScalableTextViews()
            isLayingOut = false
        }

        // measureChildren skips GONE children and gives every other child exactly the declared
        // size.
        measureChildren(MeasureSpec.makeMeasureSpec(declaredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(declaredHeight, MeasureSpec.EXACTLY))

        val dWidth = declaredWidth - suppliedWidth
        val dHeight = declaredHeight - suppliedHeight

        when (shiftCondition) {
            1 -> {
                // Recentres only overflow: in the 200x200 content in a 100-wide frame, dWidth 100
                // gives offsetX 50, while smaller content keeps 0.
                offsetX = (dWidth / 2).coerceAtLeast(0)
                offsetY = (dHeight / 2).coerceAtLeast(0)
            }
            2 -> {
                // Negative offsets are allowed here, so content smaller than the frame is also
                // moved to the centre.
                offsetX = dWidth / 2
                offsetY = dHeight / 2
            }
            0 -> {
                offsetX = 0
                offsetY = 0
            }
        }

        // An exact spec keeps its size. Otherwise the declared size is capped by the supplied one,
        // and with UNSPECIFIED (MAX_DIM) the declared size is used as is.
        val responseWidth = if (hasWidthDimension) {
            suppliedWidth
        } else {
            declaredWidth.coerceAtMost(suppliedWidth)
        }

        val responseHeight = if (hasHeightDimension) {
            suppliedHeight
        } else {
            declaredHeight.coerceAtMost(suppliedHeight)
        }

        setMeasuredDimension(responseWidth, responseHeight)
    }

    override fun requestLayout() {
        // Requests made while isLayingOut is set are dropped rather than queued.
        if (!isLayingOut) {
            super.requestLayout()
        }
    }

    /** How the content is fitted to the frame: 0 by width, 1 by height, 2 fill, 3 fit. */
    @IntDef(0, 1, 2, 3)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScaleMode

    /** When the content is shifted back to centre: 0 never, 1 on overflow, 2 always. */
    @IntDef(0, 1, 2)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ShiftCondition

    companion object
}
