package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * The three sizes of a thumbnail image, as URLs.
 */
@Serializable
data class ThumbnailsDto(
    val small: String = "",
    val medium: String = "",
    val large: String = "",
)
