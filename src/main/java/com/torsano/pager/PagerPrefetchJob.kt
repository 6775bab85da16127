/*
 * Resolves the view model's lazy story provider, then asks the resulting holder to refresh its
 * status.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryPagerViewModel

class PagerPrefetchJob (private val model: StoryPagerViewModel) {
    suspend fun run() {
        val lazy = model.lazyStoryProvider
        val holder = lazy.value
        holder.refreshStatus()
    }
}
