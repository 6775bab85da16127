package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * The poll or quiz that a page shows, by its id.
 */
@Serializable
data class EngagementUnit(
    val id: String,
)
