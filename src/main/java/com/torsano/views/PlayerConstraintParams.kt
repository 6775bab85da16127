/*
 * ConstraintLayout params that also read a size dimension, an alignment choice spread over four
 * flags, and a wrapContent flag from layout XML.
 */
package com.torsano.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.torsano.R

class PlayerConstraintParams(context: Context, attrs: AttributeSet) :
    ConstraintLayout.LayoutParams(context, attrs) {

    val size: Float
    var alignStart = false
    var alignEnd = false
    var alignCenter = false
    var alignStretch = false
    val wrapContent: Boolean

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.StorytellerPlayerLayout_Layout
        )
        // Defaults to 0f when the attribute is absent.
        size = array.getDimension(R.styleable.StorytellerPlayerLayout_Layout_st_layout_size, 0f)
        // Here at most one flag becomes true; the default 0 or any value outside 1 to 4 leaves all
        // four false.
        array.getInt(R.styleable.StorytellerPlayerLayout_Layout_st_layout_align, 0).let { align ->
            when (align) {
                1 -> alignStart = true
                2 -> alignEnd = true
                3 -> alignCenter = true
                4 -> alignStretch = true
            }
        }
        wrapContent = array.getBoolean(R.styleable.StorytellerPlayerLayout_Layout_st_layout_wrapContent, false)
        // Recycled only after every read.
        array.recycle()
    }
}
