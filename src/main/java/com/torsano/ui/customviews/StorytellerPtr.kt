/*
 * Publishes how far the pull-to-refresh indicator has been dragged, as a 0..1 value through
 * dragState. After each layout it divides the bottom of the first ImageView child by
 * progressViewEndOffset. A zero is emitted from a coroutine, while any non-zero value cancels that
 * pending emission and is set directly.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class StorytellerPtr(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {

    internal val progressStateFlow = MutableStateFlow(0F)

    val dragState = progressStateFlow.asStateFlow()

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private var loadingManager: Job? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val targetOffset = progressViewEndOffset
        // With no ImageView child, the bottom counts as 0, which gives a ratio of 0.
        val startingViewBottom = children.firstOrNull { it is ImageView }?.let { it.top + it.height } ?: 0

        // Example: a bottom of 64 and an end offset of 128 give 0.5; values past the end offset
        // are capped at 1.
        val ratio = (startingViewBottom.toFloat() / targetOffset)
            .coerceAtMost(1F)
            .coerceAtLeast(0F)

        if (ratio == 0F) {
            loadingManager?.cancel()

            // This runs asynchronously on Dispatchers.Default, so a non-zero layout that follows
            // quickly can cancel it and the zero is never published.
            loadingManager = coroutineScope.launch {
                progressStateFlow.emit(ratio)
            }
        } else {
            loadingManager?.cancel()
            progressStateFlow.value = ratio
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops any pending zero emission once the view leaves the window.
        loadingManager?.cancel()
    }

    companion object
}
