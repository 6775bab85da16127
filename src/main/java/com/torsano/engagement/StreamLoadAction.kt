/*
 * Prefetches the page's media by story and page id; the boolean is ignored.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.BasePageViewModel

class StreamLoadAction(private val model: BasePageViewModel) {
    suspend operator fun invoke(it: Boolean) {
        model.dataSource.player.prefetch(model.storyId, model.pageId)
    }
}
