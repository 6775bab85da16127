/*
 * Draws a cyan text panel describing clip pager state: the resume and interaction flags, the
 * selected clip's id, position and title, and the ViewPager2's current item and item count.
 * Collectors launched in the given scope redraw it whenever the selected clip, pager data or
 * events emit. A PageChangeCallback holding this drawable is also registered on the pager.
 */
package com.torsano.drawables

import android.graphics.Canvas
import android.graphics.Color
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2
import com.torsano.ui.pager.ClipPagerViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PagerDebugOverlay(
    val pagerViewModel: ClipPagerViewModel,
    val pager: ViewPager2,
    scope: LifecycleCoroutineScope,
) : TextOverlayDrawable() {

    /**
     * Each emission only invalidates; draw rereads the current values itself, and the collectors
     * run as long as scope does.
     */
    init {
        setTextColor(Color.CYAN)
        pagerViewModel.selectedClip
            .onEach { invalidateSelf() }
            .launchIn(scope)

        pagerViewModel.clipsPager
            .onEach { invalidateSelf() }
            .launchIn(scope)

        pagerViewModel.events
            .onEach { invalidateSelf() }
            .launchIn(scope)

        pager.registerOnPageChangeCallback(PageChangeCallback(this))
    }

    override fun draw(canvas: Canvas) {
        // Reset each frame because drawLine advances baseline; without this, lines would drift
        // down on every redraw.
        baseline = topPadding
        canvas.drawLine("Resumed  ${pagerViewModel.isResumed.value} ")
        canvas.drawLine("Transition  ${pagerViewModel.isInteracting.value} ")
        canvas.drawLine("Current id ${pagerViewModel.selectedClip.value.id}")
        pagerViewModel.clipsState.value.run {
            // indexOf gives -1 when the selected clip is absent, so the text reads 0/size; a clip
            // at index 2 of 5 reads 3/5.
            val text = "${indexOf(pagerViewModel.selectedClip.value) + 1}/$size"
            canvas.drawLine("Current idx $text")
        }
        canvas.drawLine("Current title ${pagerViewModel.selectedClip.value.title}")
        canvas.drawLine("Current pager idx ${pager.currentItem} ")
        canvas.drawLine("Current pager count ${pager.adapter?.itemCount}")
    }

    /**
     * In onBoundsChange these set topPadding to 80% of the bounds height and leftPadding to 5% of
     * the width.
     */
    override val widthFactor: Float = 0.8F
    override val paddingFactor: Float = 0.05F
}
