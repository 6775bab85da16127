/*
 * A RecyclerView that can stop the video players in its attached rows and keep their playback
 * state. pauseAllVideos goes through the rows on screen and hands each one to pauseHolder. For
 * holders that are VideoPlayerControllers, pauseHolder stores the current config in
 * savedPlaybackStates under the layout position, then stops the player. The screen size is read
 * once, when the view is built.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoPlayerController
import app.tickets.VideoConfig

class VideoRecyclerView : RecyclerView {

    private var screenWidth = 0

    private var screenHeight = 0

    private lateinit var appContext: Context

    private var playingIndex = -1

    private var previousIndex = -2
    private var nextIndex = -4
    private var fallbackIndex = -5

    var autoPlay = true
    private var scrollPlayEnabled = true
    /**
     * Keyed by layout position. A later save for the same position replaces the earlier one.
     */
    private val savedPlaybackStates: MutableMap<Int, VideoConfig> = mutableMapOf()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWindowMetrics(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initWindowMetrics(context)
    }

    private fun initWindowMetrics(context: Context) {
        appContext = context.applicationContext
        // This is the display size in pixels. It is set only here, so it is not updated if the
        // size changes later.
        val size = Point().also { point ->
            (getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(
                point
            )
        }
        screenWidth = size.x
        screenHeight = size.y
        addOnChildAttachStateChangeListener(object : OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }

    // Saves the holder's playback state by position, then stops its player
    private fun pauseHolder(pause: Boolean, holder: RecyclerView.ViewHolder) {
        if (holder is VideoPlayerController) {
            // If the config is null, nothing is saved and any state already stored for that
            // position stays.
            holder.config?.let { savedPlaybackStates[holder.layoutPosition] = it }
            holder.stopPlayer(pause)
        }
    }

    fun pauseAllVideos(pause: Boolean) {
        // Only children attached right now are visited. Rows that were recycled off screen are
        // skipped.
        for (i in 0 until childCount) {
            val holder = getChildViewHolder(getChildAt(i))
            pauseHolder(pause, holder)
        }
    }
}
