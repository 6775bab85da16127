/*
 * These three methods draw debug consoles over a story pager, a clip pager and a video player
 * view.
 */
package com.torsano.drawables

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.torsano.ui.pager.ClipPagerViewModel
import com.torsano.ui.pager.StoryPagerViewModel

/**
 * The debug consoles that the pagers and the player views can draw over themselves.
 */
interface Overlay {

    /**
     * The scope is a lifecycle coroutine scope, so any work launched in it is cancelled when the
     * owner is destroyed.
     */
    fun showStoryOverlay(
        view: View,
        pagerViewModel: StoryPagerViewModel,
        viewPager2: ViewPager2,
        scope: LifecycleCoroutineScope,
    )

    fun showClipOverlay(
        view: FrameLayout,
        pagerViewModel: ClipPagerViewModel,
        viewPager: ViewPager2,
        scope: LifecycleCoroutineScope,
    )

    /**
     * playerInstance may be null.
     */
    fun showVideoOverlay(view: StyledPlayerView, playerInstance: ExoPlayer?)
}
