package com.torsano.domain.entities.clips

/**
 * A clip's like state: whether the user liked it, its count and the count as shown.
 */
data class ClipWithLikes(
    val id: String,
    val liked: Boolean,
    val likeCount: Int,
    val likeCountText: String,
)
