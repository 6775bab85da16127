/*
 * Turns a feed and its clip list into page state: an empty list yields the shared PageSettling
 * instance, otherwise a SuccessState with the feed's id, title and clips.
 */
package com.torsano.pager

import com.torsano.domain.entities.clips.Clip
import com.torsano.domain.entities.clips.ClipFeed
import app.pager.PageSettling
import app.pager.SuccessState
import com.torsano.ui.pager.ClipPagerViewModel

class ClipListCombiner(
    val viewModel: ClipPagerViewModel,
) {
    suspend fun combine(clips: List<Clip>, clipsFeed: ClipFeed) = if (clips.isEmpty()) {
        PageSettling.instance
    } else SuccessState(clipsFeed.id, clipsFeed.title, clips)
}
