/*
 * Caches the poll's video through the view model's preload service, passing the page's ad flag,
 * and returns without work when the poll has no videoUri.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.PollViewModel
import kotlinx.coroutines.CoroutineScope

// Preloads the poll's video.
internal class PollVideoPrefetchCoroutine(
    private val viewModel: PollViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val videoUri = viewModel.poll.videoUri ?: return
        val ad = viewModel.page.isAd
        viewModel.videoPreloadService
            .cacheVideo(videoUri, viewModel, ad)
    }
}
