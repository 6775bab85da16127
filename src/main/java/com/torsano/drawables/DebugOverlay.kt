/*
 * Draws yellow debug text over the pager. It shows the gesture flag, the current story and page
 * ids, their numbers, and the pager's current item and item count. The overlay redraws when the
 * current story, the story state or the gesture flag emits. It also registers a page-change
 * callback with the pager. Collection runs in the lifecycle scope it is given.
 */
package com.torsano.drawables

import android.graphics.Canvas
import android.graphics.Color
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2
import com.torsano.ui.pager.StoryPagerViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DebugOverlay(
        private val pagerViewModel: StoryPagerViewModel,
        private val viewPager: ViewPager2,
        scope: LifecycleCoroutineScope,
) : TextOverlayDrawable() {

    private val storiesDataModel = pagerViewModel.storyState

    init {
        textColor = Color.YELLOW
        storiesDataModel.currentStory
                .onEach { invalidateSelf() }
                .launchIn(scope)
        storiesDataModel.storyStateFlow
                .onEach { invalidateSelf() }
                .launchIn(scope)
        pagerViewModel.isGestureActive
                .onEach { invalidateSelf() }
                .launchIn(scope)
        viewPager.registerOnPageChangeCallback(PageChangeCallback(this))
    }

    /**
     * widthFactor is 0.02 and paddingFactor is 0.5, taken from the constants below.
     */
    override val widthFactor: Float
        get() = topOffset
    override val paddingFactor: Float
        get() = bottomOffset

    override fun draw(canvas: Canvas) {
        // Each draw starts its lines again at the top padding.
        baseline = topPadding
        canvas.drawLine("Transition  ${pagerViewModel.isGestureActive.value} ")
        // Ids are cut to their first six characters, and a missing story or page shows as null.
        canvas.drawLine(
                "Current ids ${storiesDataModel.currentStory.value?.id?.take(6)}/${pagerViewModel.currentPage?.id?.take(6)}"
        )
        canvas.drawLine(
                "Current idx ${storiesDataModel.currentStory.value?.let { storiesDataModel.getStoryNumber(it) }}/${pagerViewModel.currentPage?.let { storiesDataModel.getPageNumber(it) }}"
        )
        // Shows the pager's own position, next to the model's indices above.
        canvas.drawLine("Current pager idx ${viewPager.currentItem}")
        canvas.drawLine("Current pager count ${viewPager.adapter?.itemCount}")
    }

    companion object {
        private const val bottomOffset = 0.5f
        private const val topOffset = 0.02f
    }
}
