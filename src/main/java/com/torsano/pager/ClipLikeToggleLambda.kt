package com.torsano.pager

import app.analytics2.ClipActivityTracker
import app.pager.ClipLikeViewModel
import app.analytics2.ClipActivityTracker.Companion.nullIfShared
import app.search.toQueryString
import com.torsano.domain.entities.UserActivity

/**
 * Lambda for handling like/unlike toggle
 */
class ClipLikeToggleLambda(private val fragment: ClipFragment) : () -> Unit {
    /**
     * Flips the current like state and records the matching event; isLiked must hold a Boolean or
     * the cast throws.
     */
    override operator fun invoke() {
        val viewModel = fragment.pagerStateViewModel
        val currentLikeState = viewModel.pagesState.value
        val setLiked = !currentLikeState
        
        // The new state picks the event: LIKED_CLIP when going from not-liked to liked, otherwise
        // UNLIKED_CLIP.
        if (setLiked) {
            viewModel.playbackLazy.value.deleteClip(viewModel.clip.id)
            trackLikeEvent(viewModel, UserActivity.EventType.LIKED_CLIP)
        } else {
            viewModel.storyLazy.value.cleanClips(viewModel.clip.id)
            trackLikeEvent(viewModel, UserActivity.EventType.UNLIKED_CLIP)
        }
    }

    // Records the like or unlike of the current clip as a user activity
    private fun trackLikeEvent(viewModel: ClipLikeViewModel, type: UserActivity.EventType) {
        val clipTracker = viewModel.clipTracker
        // The event uses the tracker's current clip, not the view model's clip.
        val clip = clipTracker.currentClipFlow.value
        val clipIndex = clipTracker.indexOfClip(clip)
        val collection = viewModel.scope.title
        val searchInput = clipTracker.searchInput
        val tracker = clipTracker.clipAnalyticsUseCases as ClipActivityTracker
        val action = clip.action
        // Optional fields stay null when the clip has no action or there is no search input; no
        // action URL is reported for a share action.
        tracker.logActivity(
            UserActivity(
                type = type,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = clipIndex,
                clipActionType = action?.type?.name,
                clipActionUrl = action?.url?.nullIfShared(clip),
                clipActionText = action?.text,
                contentLength = clip.duration.toLong(),
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.let { it.toQueryString() },
                categoryDetails = clip.categories,
                collection = collection,
            )
        )
    }
}
