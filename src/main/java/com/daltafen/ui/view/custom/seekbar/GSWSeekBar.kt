package com.daltafen.ui.view.custom.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar

/**
 * A stepped seek bar over the levels min..max (the settings' text-size levels 1 to 4). Listeners
 * hear every change, the release of the thumb, and the settled value after a release or a set.
 */
class GSWSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val min: Int = 1,
    max: Int = 4
) : FrameLayout(context, attrs) {

    interface OnProgressChangedListener {
        fun onProgressChanged(seekBar: GSWSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)
        fun onProgressSettled(seekBar: GSWSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)
        fun onProgressReleased(seekBar: GSWSeekBar, progress: Int, progressFloat: Float)
    }

    private val bar = SeekBar(context).apply { this.max = max - this@GSWSeekBar.min }
    private var listener: OnProgressChangedListener? = null

    val progressFloat: Float
        get() = (bar.progress + min).toFloat()

    var progress: Float
        get() = progressFloat
        set(value) {
            bar.progress = value.toInt() - min
        }

    init {
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                listener?.onProgressChanged(this@GSWSeekBar, value + min, progressFloat, fromUser)
                // A value set from code settles at once; a dragged one when the thumb is released.
                if (!fromUser) listener?.onProgressSettled(this@GSWSeekBar, value + min, progressFloat, false)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onProgressReleased(this@GSWSeekBar, seekBar.progress + min, progressFloat)
                listener?.onProgressSettled(this@GSWSeekBar, seekBar.progress + min, progressFloat, true)
            }
        })
    }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener?) {
        this.listener = listener
    }
}
