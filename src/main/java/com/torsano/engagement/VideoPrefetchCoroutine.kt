/*
 * Reads the page's uri and ad flag each time it runs, then hands them with the view model to the
 * loading manager's video preload service for caching.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.VideoViewModel
import kotlinx.coroutines.CoroutineScope

// Preloads the video of the view model's page.
internal class VideoPrefetchCoroutine(
    private val viewModel: VideoViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loadingManager = viewModel.loadingManager
        val uri = viewModel.page.uri
        val ad = viewModel.page.isAd
        loadingManager.videoPreloadService.cacheVideo(uri, viewModel, ad)
    }
}
