/*
 * Turns pager gestures into story navigation and pager state: taps move between pages and stories,
 * holds and drags toggle isGestureActive, an upward swipe runs the page action, and drags are
 * forwarded to navigationEvents.
 */
package com.torsano.pager

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import app.pager.PageDrag
import app.pager.PageDragVertical
import app.pager.PageReleased
import app.pager.PageSwipe
import app.pager.PageTapAction
import app.pager.PageTapped
import app.pager.PagerEvent
import storyteller.prefs.StorytellerPrefsStore

class StoryEventCollector(
    private val fragment: StoryFragment
) : suspend (PagerEvent) -> Unit {
    override suspend fun invoke(event: PagerEvent) {
        // Gestures are ignored while the onboarding can still be shown
        if (!(fragment.prefsService as StorytellerPrefsStore).userPrefs
                .getBoolean("StorytellerUserPref.PREFS_KEY_ONBOARDING", false) &&
            fragment.playbackMode != PlaybackMode.CLIP &&
            fragment.themeProvider.resolveTheme(fragment.requireContext()).instructions.show
        ) {
            // Reached only when onboarding is not marked done, playback is not CLIP and the theme
            // shows instructions, all three at once.
            return
        }

        when (event) {
            is PageTapped -> {
                if (event.nearLeftEdge) {
                    val navigator = fragment.storyViewModel.navigator
                    // When the move to a previous page returns false, the previous story is tried
                    // instead.
                    if (!navigator.goToPreviousPage(OpenedReason.TAP)) {
                        navigator.goToPreviousStory(OpenedReason.TAP)
                    }
                } else {
                    fragment.storyViewModel.navigator.advance(OpenedReason.TAP)
                }
            }

            // Matched by equality with the shared instance, as are PageReleased and the upward
            // swipe below.
            PageTapAction.instance -> {
                fragment.storyPagerViewModel.isGestureActive.value = true
            }

            PageReleased.instance -> {
                fragment.storyPagerViewModel.isGestureActive.value = false
            }

            PageSwipe(SwipeDirection.UP) -> {
                fragment.storyViewModel.performAction()
            }

            is PageDrag -> {
                fragment.storyPagerViewModel.navigationEvents.tryEmit(event)
                // Only vertical drags mark a gesture active; any other drag clears it.
                fragment.storyPagerViewModel.isGestureActive.value = event is PageDragVertical
            }

            else -> Unit
        }
    }
}
