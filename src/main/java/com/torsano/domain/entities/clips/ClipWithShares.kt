package com.torsano.domain.entities.clips

/**
 * A clip's share count and the count as shown.
 */
data class ClipWithShares(
    val id: String,
    val shareCount: Int,
    val shareCountText: String,
)
