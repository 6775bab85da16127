/*
 * Holds optional story and clip ad settings; a section missing from the payload decodes as null.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

@Serializable
data class AdConfigurationDto(
    val stories: StoryAdsConfigurationDto? = null,
    val clips: ClipAdsConfigurationDto? = null
)
