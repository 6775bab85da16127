package com.torsano.feed

import com.torsano.domain.entities.clips.ClipFeed

/**
 * Joins the loaded clips feed with the feed that was set directly: the set feed wins once it has
 * clips, until then the loaded one shows.
 */
fun ClipFeedMerger(): suspend (ClipFeed, ClipFeed) -> ClipFeed = { loaded, set ->
    if (set.clips.isNotEmpty()) set else loaded
}
