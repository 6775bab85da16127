package com.torsano.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import resources.AspectLayoutAttrs

class FrameLayoutParams : FrameLayout.LayoutParams {
    var clipEnabled = false

    /**
     * Fills the parent in both directions with clipping off.
     */
    constructor() : super(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // With no attributes, clipEnabled stays false.
        attrs ?: return
        context.obtainStyledAttributes(attrs, AspectLayoutAttrs.frameStyleable).apply {
            clipEnabled = getBoolean(AspectLayoutAttrs.clipEnabledAttr, false)
            recycle()
        }
    }
}
