/*
 * Loads the current page's thumbnail into the playcard view and waits for it, logging any
 * exception.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity

class StoryPlaycardLoader(private val activity: StoryPagerActivity) {

    suspend fun load() {
        try {
            val currentPage = activity.viewModel.currentPage
            val thumbnailUri = currentPage?.let { StoryPagerActivity.resolveThumbnailUri(activity, it) }

            activity.loadingManager.loadImage(
                activity.binding.storytellerStoryPagerPlaycard,
                thumbnailUri
            ).job.await()
        } catch (e: Exception) {
            activity.loggingService.error("Failed to load playcard image", e, "Storyteller")
        } finally {
            // Runs whether loading succeeds or fails, so the postponed enter transition still
            // resumes.
            activity.supportStartPostponedEnterTransition()
        }
    }
}
