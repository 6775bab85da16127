package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * A page of a clips collection as the clips API sends it.
 */
@Serializable
data class ClipFeedDto(
    val id: String = "",
    val title: String? = null,
    val clips: List<ClipDto> = emptyList(),
    val isPersonalized: Boolean? = null,
    val isComplete: Boolean = true,
) {
    companion object {
        /** What a failed fetch maps to: no clips, nothing more to load. */
        val empty = ClipFeedDto()
    }
}
