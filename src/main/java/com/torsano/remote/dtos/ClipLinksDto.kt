package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * The shareable link of a clip.
 */
@Serializable
data class ClipLinksDto(
    val link: String? = null,
)
