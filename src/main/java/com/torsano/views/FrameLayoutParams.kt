/*
 * FrameLayout params with an extra clipEnabled flag, false by default and read from the
 * st_layout_clipEnabled attribute when inflated.
 */
package com.torsano.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torsano.R

class FrameLayoutParams : FrameLayout.LayoutParams {
    var clipEnabled = false

    /**
     * Programmatic use fills the parent in both dimensions.
     */
    constructor() : super(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Null attributes keep the default.
        attrs ?: return
        context.obtainStyledAttributes(attrs, R.styleable.StorytellerAspectLayout_Layout).apply {
            clipEnabled = getBoolean(R.styleable.StorytellerAspectLayout_Layout_st_layout_clipEnabled, false)
            recycle()
        }
    }
}
