/*
 * Asks the page preloader to preload every page of the view model's story, one call per page in
 * story order.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryViewModel
import app.preload.PagePreloader

class StoryPrefetchCoroutine(@JvmField val viewModel: StoryViewModel) {

    fun invokeSuspend() {
        val imagePreloader = viewModel.loadingManager
        val story = viewModel.storyData.story
        val preloader = imagePreloader.imagePreloadService as PagePreloader
        for (page in story.pages) {
            preloader.preloadPage(page, viewModel)
        }
    }
}
