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
) {
    companion object {
        /** A feed with no clips, used before the first fetch and after a failed one. */
        @JvmField
        val EMPTY = ClipFeed("", null, emptyList(), true)

        val empty: ClipFeed get() = EMPTY
    }
}
