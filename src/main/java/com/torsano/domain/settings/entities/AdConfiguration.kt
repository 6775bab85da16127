package com.torsano.domain.settings.entities

import ads.ClipAdsConfiguration
import ads.StoriesConfig
import kotlinx.serialization.Serializable

/**
 * Ad settings for stories and for clips.
 */
@Serializable
data class AdConfiguration(
    val storiesConfig: StoriesConfig? = null,
    val clipsConfig: ClipAdsConfiguration? = null
)
