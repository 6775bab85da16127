package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Ad settings for stories and for clips.
 */
@Serializable
data class AdConfiguration(
    val storiesConfig: StoryAdsConfiguration? = null,
    val clipsConfig: ClipAdsConfiguration? = null
)
