/*
 * Reacts to story-level open-state events by writing or reading the tracker's pending page-open
 * key. A valid story change stores a fresh key for the new story's active page. BeforeFirst and
 * AfterLast, moving past either end, read that key and emit previous, skipped, completed and
 * dismissed events chosen by the opened reason. Both boundary branches do nothing when the pending
 * holder is absent or its key is null or empty, and any other event type is ignored.
 */
package com.torsano.analytics

import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.OpenedReason
import app.flow.factory.AfterLast
import app.flow.factory.BeforeFirst
import app.flow.factory.OpenStateBase
import app.flow.factory.StoryData
import app.flow.factory.ValidStoryChangeRequest
import app.analytics2.PageOpenKey
import app.analytics2.StoryViewTracker

class PlaybackEventHandler(
    private val viewModel: StoryViewTracker
) : suspend (OpenStateBase) -> Unit {

    override suspend fun invoke(event: OpenStateBase) {
        when (event) {
            is ValidStoryChangeRequest -> {
                val story = event.story
                val pendingJob = viewModel.pendingJob
                // The key is recorded only when a pending holder exists.
                if (pendingJob != null) {
                    val storyState = viewModel.storyState
                    // The map reference is taken under the storyState lock, and the lookup below
                    // uses that reference.
                    val storiesData = synchronized(storyState) { storyState.storiesData }
                    // A story with no entry falls back to StoryData.EMPTY, and that empty data's
                    // active page goes into the key.
                    val storyData = storiesData[story.id] ?: StoryData.EMPTY
                    pendingJob.value = PageOpenKey(story, storyData.activePage.value, event.openedReason)
                }
            }

            is BeforeFirst -> {
                val openedReason: OpenedReason = event.openedReason
                val pageOpenKey = viewModel.pendingJob?.value
                if (pageOpenKey != null && !pageOpenKey.isEmpty) {
                    when (openedReason) {
                        OpenedReason.TAP -> {
                            viewModel.trackPreviousPage(pageOpenKey)
                            viewModel.trackPreviousStory(pageOpenKey)
                        }
                        OpenedReason.STORY_CLIP_NAVIGATION -> {
                            viewModel.trackPreviousStory(pageOpenKey)
                        }
                        else -> {}
                    }
                    // GESTURE_FIRST dismissal is sent for every non-empty key, whatever the
                    // reason, even when the block above logged nothing.
                    viewModel.trackDismissed(pageOpenKey, ClosedReason.GESTURE_FIRST.serializedValue)
                }
            }

            is AfterLast -> {
                val openedReason: OpenedReason = event.openedReason
                val pageOpenKey = viewModel.pendingJob?.value
                if (pageOpenKey != null && !pageOpenKey.isEmpty) {
                    // Unlike BeforeFirst, dismissal here is sent only for these three reasons; any
                    // other reason logs nothing.
                    when (openedReason) {
                        OpenedReason.STORY_AUTO_PLAYBACK -> {
                            viewModel.trackPageCompleted(pageOpenKey)
                            viewModel.trackDismissed(pageOpenKey, ClosedReason.COMPLETED_LAST.serializedValue)
                        }

                        OpenedReason.TAP -> {
                            viewModel.trackSkippedPage(pageOpenKey)
                            viewModel.trackSkippedStory(pageOpenKey)
                            viewModel.trackDismissed(pageOpenKey, ClosedReason.SKIPPED_LAST.serializedValue)
                        }

                        OpenedReason.STORY_CLIP_NAVIGATION -> {
                            viewModel.trackSkippedStory(pageOpenKey)
                            viewModel.trackDismissed(pageOpenKey, ClosedReason.GESTURE_LAST.serializedValue)
                        }
                        else -> {}
                    }
                }
            }

            else -> {}
        }
    }
}
