/*
 * Installs debug drawables as the foreground of story, clip and video views. Each one is gated by
 * a boolean read from shared preferences on every call. Story and clip overlays share one flag and
 * video uses another. When the flag is off, the method returns before touching the view. Otherwise
 * it replaces whatever foreground the view had.
 */
package com.torsano.drawables

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.torsano.ui.pager.ClipPagerViewModel
import com.torsano.ui.pager.StoryPagerViewModel
import storyteller.prefs.PreferenceService
import storyteller.prefs.StorytellerPrefsStore


class DebugOverlayController constructor(
    val preferences: PreferenceService
) : Overlay {


    override fun showStoryOverlay(
        view: View,
        pagerViewModel: StoryPagerViewModel,
        viewPager2: ViewPager2,
        scope: LifecycleCoroutineScope,
    ) {
        // The flag defaults to false when absent, so the story overlay appears only after it has
        // been stored as true.
        if(!(preferences as StorytellerPrefsStore).sharedPrefs.getBoolean("StorytellerPrefs.PREFS_KEY_DEBUG_STORIES_CONSOLE", false)){
            return
        }

        view.foreground = DebugOverlay(
            pagerViewModel,
            viewPager2,
            scope,
        )


    }

    override fun showClipOverlay(
        view: FrameLayout,
        pagerViewModel: ClipPagerViewModel,
        viewPager: ViewPager2,
        scope: LifecycleCoroutineScope,
    ) {
        // Uses the same flag as the story overlay, so both pager overlays switch on and off
        // together.
        if(!(preferences as StorytellerPrefsStore).sharedPrefs.getBoolean("StorytellerPrefs.PREFS_KEY_DEBUG_STORIES_CONSOLE", false)){
            return
        }

        view.foreground = PagerDebugOverlay(pagerViewModel, viewPager, scope)



    }

    override fun showVideoOverlay(
        view: StyledPlayerView,
        playerInstance: com.google.android.exoplayer2.ExoPlayer?
    ) {
        if(!(preferences as StorytellerPrefsStore).sharedPrefs.getBoolean("StorytellerPrefs.PREFS_KEY_DEBUG_VIDEO_CONSOLE", false)){
            return
        }

        // With no player, the foreground is cleared so a stats drawable from an earlier player is
        // not left on the view.
        if(playerInstance == null) {
            view.foreground = null
        } else {
            view.foreground = StatsOverlay(
                playerInstance
            )
        }

    }
}
