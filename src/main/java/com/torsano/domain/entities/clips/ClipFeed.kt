package com.torsano.domain.entities.clips

/**
 * A clips collection as the feed endpoint returns it; isComplete tells that no further page
 * follows.
 */
data class ClipFeed(
    val id: String,
    val title: String?,
    val clips: List<Clip>,
    val isComplete: Boolean,
)
